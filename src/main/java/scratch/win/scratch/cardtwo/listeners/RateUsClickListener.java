/*
 * Click handler for the rate-us dialog's rate button: it dismisses the dialog and opens this app's
 * listing through a market: URI built from the package name.
 */
package scratch.win.scratch.cardtwo.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import scratch.win.scratch.cardtwo.Home_Activity;

public class RateUsClickListener implements View.OnClickListener {
    public final Home_Activity activity;
    public final Dialog dialog;

    public RateUsClickListener(Home_Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            dialog.dismiss();
            Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
            activity.startActivity(market);
        } catch (ActivityNotFoundException e) {
            // Reached when no app handles market: URIs, and opens the web version of the same
            // listing; the dialog was already dismissed in the try block before startActivity
            // threw.
            dialog.dismiss();
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }
}
