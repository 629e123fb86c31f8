/*
 * Robolectric tests of the scratch screen and its progress listener. Each test seeds today's
 * transactions through TransactionDbHelper before starting the screen. It then takes the card view
 * from the container and either scratches it with synthetic touches or calls the listener
 * directly. It checks the balance, the count of cards left and the rows stored in _transaction.
 * The amount earned is rolled at random, so the checks compare against ui.earnedAmount rather than
 * a fixed number.
 */
package scratch.win.scratch.cardtwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import e.a.a.b_2;
import scratch.win.scratch.cardtwo.listeners.ScratchProgressListener;
import scratch.win.scratch.cardtwo.listeners.TransactionDbHelper;

@RunWith(RobolectricTestRunner.class)
public class UserInterfaceTest {

    /**
     * Inserts one unshared row for each amount before the screen starts, so the screen reads them
     * as today's balance and card count.
     */
    private static UserInterface open(int... storedAmounts) throws Exception {
        for (int amount : storedAmounts) {
            new TransactionDbHelper(Screens.app()).insertTransaction(amount, 0);
        }
        return Screens.start(new Intent(Screens.app(), UserInterface.class));
    }

    private static b_2 card(UserInterface ui) {
        // The card is the container's last child; the tests expect there to be only one.
        return (b_2) ui.scratchCardContainer.getChildAt(ui.scratchCardContainer.getChildCount() - 1);
    }

    /** Rows of _transaction as "Amount/Shared". */
    private static List<String> stored(UserInterface ui) {
        List<String> rows = new ArrayList<>();
        // Reads through the screen's own helper, so rows inserted by the test and rows stored by
        // the screen both appear, in storage order.
        try (Cursor c = ui.db.getReadableDatabase().rawQuery("SELECT Amount, Shared FROM _transaction", null)) {
            while (c.moveToNext()) {
                rows.add(c.getInt(0) + "/" + c.getInt(1));
            }
        }
        return rows;
    }

    /** Two strokes across the card, at a quarter and at three quarters of its height. */
    private static void scratch(View card) {
        // All events share one timestamp; the card's touch handling reads only coordinates and
        // actions.
        long t = SystemClock.uptimeMillis();
        float w = card.getWidth(), h = card.getHeight();
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, h / 4, 0));
        for (float y : new float[] {h / 4, h * 3 / 4}) {
            // Points every tenth of the width along each row; the card fills the gaps between
            // consecutive points.
            for (float x = 0; x <= w; x += w / 10) {
                card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
            }
        }
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, w, h * 3 / 4, 0));
    }

    private static String remaining(UserInterface ui) {
        String text = ui.txtDayRemaining.getText().toString();
        // Keeps the last word of the text, which is the number of cards left.
        return text.substring(text.lastIndexOf(' ') + 1);
    }

    @Test
    public void scratchScreenShowsBalanceRollCouponsAndCard() throws Exception {
        UserInterface ui = open(5, 7);

        assertEquals("Welcome Back Enjoy !!", ShadowToast.getTextOfLatestToast());
        // 5 + 7 stored today gives a balance of 12.
        assertEquals("₹. 12", ui.txtBalance.getText().toString());
        assertEquals(ui.earnedAmount == 0 ? "Better Luck Next time" : "₹ " + ui.earnedAmount, ui.txtearnRs.getText().toString());
        // With nothing stored the count reads 10 (see the bonus test), so two rows leave 8.
        assertEquals("8", remaining(ui));
        assertEquals(1, ui.scratchCardContainer.getChildCount());
        assertTrue(card(ui).isShown());
    }

    @Test
    public void scratchingPastAThirdStoresTheRollOnceAndHidesTheCard() throws Exception {
        UserInterface ui = open();
        b_2 card = card(ui);
        // The strokes are scaled to the card's size, so the card must already be laid out.
        assertTrue(card.getWidth() > 0);
        scratch(card);

        // Exactly one row, although the listener is called after every touch event past the
        // threshold, so the screen stores the roll only once.
        assertEquals(List.of(ui.earnedAmount + "/0"), stored(ui));
        assertEquals(View.GONE, card.getVisibility());
    }

    @Test
    public void scratchProgressFollowsTheCouponLimits() throws Exception {
        // Ten rows today reach the daily limit.
        UserInterface ui = open(1, 1, 1, 1, 1, 1, 1, 1, 1, 1);
        b_2 card = card(ui);
        // A separate listener on the same card lets the test pass chosen fractions without any
        // touches.
        ScratchProgressListener listener = new ScratchProgressListener(ui, card);

        // Under 30 % nothing happens.
        listener.a(card, 0.29f);
        assertEquals(10, stored(ui).size());
        assertEquals(View.VISIBLE, card.getVisibility());

        // Today's count at the limit and no bonus coupon: nothing is stored.
        listener.a(card, 0.5f);
        assertEquals("आपके आजकी स्क्रॅच कार्ड की लिमिट समाप्त हो गई है.", ShadowToast.getTextOfLatestToast());
        assertEquals("Limit Over", ui.txtearnRs.getText().toString());
        assertEquals(10, stored(ui).size());
        assertEquals(View.GONE, card.getVisibility());

        // A bonus coupon pays for one more card, stored as shared.
        ui.couponCountBonus = 1;
        ui.earnedAmount = 4;
        listener.a(card, 0.5f);
        // The eleventh row, index 10, holds the amount just set with Shared 1, a kind of row that
        // today's unshared count leaves out.
        assertEquals("4/1", stored(ui).get(10));
        // The bonus coupon is used up.
        assertEquals(0, ui.couponCountBonus);
    }

    @Test
    public void getRenewsTheCardAndTheThirdPressShowsTheAd() throws Exception {
        UserInterface ui = open();
        b_2 first = card(ui);
        // The first two presses only swap the card for a new one.
        ui.btnGet.performClick();
        ui.btnGet.performClick();
        assertEquals(1, ui.scratchCardContainer.getChildCount());
        assertNotSame(first, card(ui));
        // click_count holds the number of presses since the last ad.
        assertEquals(2, ui.click_count);

        // Inserted behind the screen's back; the balance shows it only after the third press
        // refreshes it.
        new TransactionDbHelper(ui).insertTransaction(9, 0);
        b_2 shown = card(ui);
        ui.btnGet.performClick();
        assertTrue(ui.loadingDialog.isShowing());
        // While the loading dialog shows, the card has not been replaced yet.
        assertSame(shown, card(ui));

        // After 1500 ms the ad has shown and closed, which reloads the ad, renews the card and the
        // balance, and resets the press count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertFalse(ui.loadingDialog.isShowing());
        assertTrue(ui.interstitialAd.isLoaded());
        assertEquals("₹. 9", ui.txtBalance.getText().toString());
        assertEquals(1, ui.scratchCardContainer.getChildCount());
        assertNotSame(shown, card(ui));
        assertEquals(0, ui.click_count);
    }

    @Test
    public void okResultForTheBonusRequestAddsACoupon() throws Exception {
        UserInterface ui = open();
        // Distinct actions let each result be matched to its request code, 1 or 2.
        Intent bonus = new Intent("bonus"), other = new Intent("other");
        ui.startActivityForResult(bonus, 1);
        ui.startActivityForResult(other, 2);
        assertEquals("10", remaining(ui));

        // Request code 1 with RESULT_OK adds one coupon, so 10 becomes 11.
        shadowOf(ui).receiveResult(bonus, Activity.RESULT_OK, null);
        assertEquals("अभिनंदन!\nआपके खाते मे एक कुपन बढाया गया है", ShadowToast.getTextOfLatestToast());
        assertEquals("11", remaining(ui));

        // Any other request code shows a different toast and leaves the count at 11.
        shadowOf(ui).receiveResult(other, Activity.RESULT_OK, null);
        assertEquals("प्लिज शेअर किजिए", ShadowToast.getTextOfLatestToast());
        assertEquals("11", remaining(ui));

        int toasts = ShadowToast.shownToastCount();
        // A cancelled bonus result shows no toast and adds nothing.
        shadowOf(ui).receiveResult(bonus, Activity.RESULT_CANCELED, null);
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals("11", remaining(ui));
    }
}
