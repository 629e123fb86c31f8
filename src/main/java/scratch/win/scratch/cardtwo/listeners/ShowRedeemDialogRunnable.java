package scratch.win.scratch.cardtwo.listeners;

import scratch.win.scratch.cardtwo.redeem;

/**
 * Shows the redeem interstitial and dismisses the loading dialog when one exists.
 */
public class ShowRedeemDialogRunnable implements Runnable {
    public final redeem redeemActivity;

    public ShowRedeemDialogRunnable(redeem redeemActivity) {

        this.redeemActivity = redeemActivity;
    }

    @Override
    public void run() {
        redeemActivity.getInterstitialAd().show();
        if(redeemActivity.getLoadingDialog() != null)
            redeemActivity.getLoadingDialog().dismiss();
    }
}
