/*
 * Click handler that dismisses its dialog and then finishes its activity; Home_Activity attaches
 * it to the rate-us dialog's cancel button, which makes it the way out of the home screen.
 */
package scratch.win.scratch.cardtwo.listeners;

import android.app.Dialog;
import android.view.View;

import scratch.win.scratch.cardtwo.Home_Activity;

public class DismissAndFinishClickListener implements View.OnClickListener {
    public final Home_Activity activity;
    public final Dialog dialog;

    public DismissAndFinishClickListener(Home_Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.finish();
    }
}
