/*
 * Shows the interstitial returned by redeem's static accessor for the held activity, then
 * dismisses that activity's loading dialog when the accessor returns one.
 */
package scratch.win.scratch.cardtwo.listeners;

import scratch.win.scratch.cardtwo.redeem;

public class ShowRedeemDialogRunnable implements Runnable {
    public final redeem redeemActivity;

    public ShowRedeemDialogRunnable(redeem redeemActivity) {

        this.redeemActivity = redeemActivity;
    }

    @Override
    public void run() {
        redeem.getInterstitialAd(redeemActivity).show();
        if(redeem.getLoadingDialog(redeemActivity) != null)
            redeem.getLoadingDialog(redeemActivity).dismiss();
    }
}
