/*
 * Scratch-progress callback for one card on a UserInterface screen: past the threshold it either
 * reports the daily limit or stores earnedAmount in the transaction table, then hides the card.
 */
package scratch.win.scratch.cardtwo.listeners;

import android.view.View;
import android.widget.Toast;

import e.a.a.b_2;

import scratch.win.scratch.cardtwo.UserInterface;

public class ScratchProgressListener implements b_2.a_2 {

    public final UserInterface userInterface;
    public final b_2 scratchCard;

    public ScratchProgressListener(UserInterface userInterface, b_2 scratchCard) {

        this.userInterface = userInterface;
        this.scratchCard = scratchCard;
    }

    /**
     * Acts once more than 30% of the card is scratched, then stops listening to the card, so
     * scratching on past that point stores nothing more.
     */
    @Override
    public void a(b_2 scratchView, float percent) {
        if (percent > 0.30) {
            // With no coupons remaining nothing is stored; the toast and the Limit Over label are
            // the only effects.
            if(UserInterface.readRemainingCoupons(userInterface) == 0){
                Toast.makeText(userInterface, "आपके आजकी स्क्रॅच कार्ड की लिमिट समाप्त हो गई है.", Toast.LENGTH_LONG).show();
                userInterface.txtearnRs.setText("Limit Over");
            }else {
                // At or above DAILY_COUPON_LIMIT the row gets Shared = 1, which
                // getTodaysUnsharedCount skips, and couponCountBonus drops by one; below the limit
                // the row gets Shared = 0.
                if (UserInterface.DAILY_COUPON_LIMIT <= UserInterface.readTotalCoupons(userInterface)) {
                    userInterface.db.insertTransaction(userInterface.earnedAmount, 1);
                    userInterface.couponCountBonus--;
                } else {
                    userInterface.db.insertTransaction(userInterface.earnedAmount, 0);
                }
            }
            scratchCard.setVisibility(View.GONE);
            scratchCard.setOnScratchListener(null);
        }
    }
}
