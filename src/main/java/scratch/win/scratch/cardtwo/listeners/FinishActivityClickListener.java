/*
 * Dialog button handler that finishes the held activity whichever button fires it; Home_Activity
 * uses it for the OK button of the no-internet alert.
 */
package scratch.win.scratch.cardtwo.listeners;

import android.content.DialogInterface;

import scratch.win.scratch.cardtwo.Home_Activity;

public class FinishActivityClickListener implements DialogInterface.OnClickListener {
    public final Home_Activity activity;

    public FinishActivityClickListener(Home_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.finish();
    }
}
