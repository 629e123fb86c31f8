/*
 * Robolectric tests of the redeem screen, reached the way a user reaches it: through the scratch
 * screen's redeem button, started with Screens. With the network on, back shows a loading dialog
 * and the ad, and the screen finishes about 1500 ms later. With the network off, back finishes it
 * at once.
 */
package scratch.win.scratch.cardtwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RedeemTest {

    @Test
    public void redeemShowsItsMessageAndBackShowsTheAdBeforeClosing() throws Exception {
        UserInterface ui = Screens.start(new Intent(Screens.app(), UserInterface.class));
        ui.btnReedom.performClick();
        redeem screen = Screens.startNext(ui);

        // Counting toasts keeps this check independent of toasts that earlier screens showed.
        int toasts = ShadowToast.shownToastCount();
        screen.oPayTm.performClick();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertFalse(ShadowToast.getTextOfLatestToast().isEmpty());

        screen.onBackPressed();
        assertTrue(screen.loadingDialog.isShowing());
        assertFalse(screen.isFinishing());
        // The delayed steps run only when the main looper is idled; 1500 ms covers the dialog and
        // the ad.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertFalse(screen.loadingDialog.isShowing());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backWithoutAnAdClosesAtOnce() throws Exception {
        Screens.networkOff();
        // Started directly by its own intent, which the manifest must still resolve.
        redeem screen = Screens.start(new Intent(Screens.app(), redeem.class));
        screen.onBackPressed();

        assertFalse(screen.loadingDialog.isShowing());
        assertTrue(screen.isFinishing());
    }
}
