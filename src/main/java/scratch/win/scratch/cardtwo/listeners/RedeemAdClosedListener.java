/*
 * Ad listener that finishes the held redeem activity once the interstitial it is registered on
 * reports being closed.
 */
package scratch.win.scratch.cardtwo.listeners;

import com.google.android.gms.ads.AdListener;

import scratch.win.scratch.cardtwo.redeem;

public class RedeemAdClosedListener extends AdListener {
    public final redeem redeemActivity;

    public RedeemAdClosedListener(redeem redeemActivity) {
        this.redeemActivity = redeemActivity;
    }

    @Override
    public void onAdClosed() {
        redeemActivity.finish();
    }
}
