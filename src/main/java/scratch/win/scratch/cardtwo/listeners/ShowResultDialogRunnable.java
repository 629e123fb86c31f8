/*
 * Shows the interstitial of the owner's UserInterface, read through a static accessor, then
 * dismisses that screen's loading dialog when one is returned.
 */
package scratch.win.scratch.cardtwo.listeners;

import scratch.win.scratch.cardtwo.UserInterface;

public class ShowResultDialogRunnable implements Runnable {
    public final UserInterface.ScratchClickListener owner;

    public ShowResultDialogRunnable(UserInterface.ScratchClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        UserInterface.getInterstitialAd(owner.userInterface).show();
        if(UserInterface.getLoadingDialog(owner.userInterface) != null)
            UserInterface.getLoadingDialog(owner.userInterface).dismiss();
    }
}
