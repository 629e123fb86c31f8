/*
 * Ad listener that, when the interstitial closes, calls triggerAdRequest, triggerBalanceRefresh
 * and triggerScratchSetup on the owner's UserInterface in that order, then sets its click count to
 * 0.
 */
package scratch.win.scratch.cardtwo.listeners;

import com.google.android.gms.ads.AdListener;

import scratch.win.scratch.cardtwo.UserInterface;

public class ResultAdClosedListener extends AdListener {
    public final UserInterface.ScratchClickListener owner;

    public ResultAdClosedListener(UserInterface.ScratchClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClosed() {
        UserInterface.triggerAdRequest(owner.userInterface);
        UserInterface.triggerBalanceRefresh(owner.userInterface);
        UserInterface.triggerScratchSetup(owner.userInterface);
        UserInterface.setClickCount(owner.userInterface, 0);
    }
}
