/*
 * Tests TransactionDbHelper's reward roll and its daily count. The roll is checked statistically:
 * 3000 rolls for each balance must span from 1 up to that band's maximum, and balances on the band
 * edges must roll only 0. The count test writes a row straight into _transaction so that one row
 * is dated a year back.
 */
package scratch.win.scratch.cardtwo.listeners;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class TransactionDbHelperTest {

    /** Lowest and highest of many rolls. */
    private static int[] rollRange(boolean isBonus, int balance) {
        // Starting at the extremes lets the first roll set both bounds.
        int min = Integer.MAX_VALUE, max = Integer.MIN_VALUE;
        // Enough rolls that both ends of each band are expected to appear.
        for (int i = 0; i < 3000; i++) {
            int roll = TransactionDbHelper.rollReward(isBonus, balance);
            min = Math.min(min, roll);
            max = Math.max(max, roll);
        }
        return new int[] {min, max};
    }

    private static void assertBand(boolean isBonus, int balance, int max) {
        int[] range = rollRange(isBonus, balance);
        // The lowest roll must be 1 and the highest must be the band's top; the message names the
        // balance that failed.
        assertEquals("balance " + balance, 1, range[0]);
        assertEquals("balance " + balance, max, range[1]);
    }

    @Test
    public void rollRewardBandsAndEdges() throws Exception {
        // Every roll is 0 in a second that is a multiple of ten: start well inside another one.
        while (Calendar.getInstance().get(Calendar.SECOND) % 10 == 0
                || Calendar.getInstance().get(Calendar.SECOND) % 10 == 9) {
            // Waits in short steps until the last digit of the second is between 1 and 8, which
            // leaves at least a second for all the rolls.
            Thread.sleep(50);
        }
        // Bands: 0 to 999 tops out at 50, 1001 at 30, 2999 at 20, 3001 to 4499 at 10 and 4999 at
        // 5; a bonus roll tops out at 29 even at a very large balance.
        assertBand(false, 0, 50);
        assertBand(false, 999, 50);
        assertBand(false, 1001, 30);
        assertBand(false, 2999, 20);
        assertBand(false, 3001, 10);
        assertBand(false, 4499, 10);
        assertBand(false, 4999, 5);
        assertBand(true, 100000, 29);
        // A negative balance and each exact band edge roll only 0.
        for (int balance : new int[] {-1, 1000, 2000, 3000, 4000, 4500, 5000}) {
            assertEquals("balance " + balance, 0, rollRange(false, balance)[1]);
        }
    }

    @Test
    public void todaysUnsharedCountSkipsSharedRowsAndOtherDays() {
        TransactionDbHelper db = new TransactionDbHelper(RuntimeEnvironment.getApplication());
        db.insertTransaction(5, 0);
        db.insertTransaction(6, 0);
        db.insertTransaction(7, 1);
        Calendar lastYear = Calendar.getInstance();
        lastYear.add(Calendar.YEAR, -1);
        ContentValues old = new ContentValues();
        // Calendar's own field values, with only the year moved back one, so this row differs from
        // today's rows only by its date.
        old.put("_DATE", lastYear.get(Calendar.DATE));
        old.put("_MONTH", lastYear.get(Calendar.MONTH));
        old.put("_YEAR", lastYear.get(Calendar.YEAR));
        old.put("Shared", 0);
        old.put("Amount", 8);
        db.getWritableDatabase().insert("_transaction", null, old);

        // The 5 and 6 rows count; the 7 row is shared and the 8 row is from last year.
        assertEquals(2, db.getTodaysUnsharedCount());
    }
}
