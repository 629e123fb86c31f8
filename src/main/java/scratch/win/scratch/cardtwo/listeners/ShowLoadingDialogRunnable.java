/*
 * Posted by Home_Activity's get-money click only after isLoaded() returned true; it shows the
 * interstitial, then dismisses the loading dialog if one exists.
 */
package scratch.win.scratch.cardtwo.listeners;

import scratch.win.scratch.cardtwo.Home_Activity;

public class ShowLoadingDialogRunnable implements Runnable {
    public final Home_Activity activity;

    public ShowLoadingDialogRunnable(Home_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.getInterstitialAd().show();
        if (activity.getLoadingDialog() != null) {
            activity.getLoadingDialog().dismiss();
        }
    }
}
