/*
 * Robolectric tests that drive the home screen the way a user would: each starts it from the
 * package's launch intent through Screens, taps a button or presses back, and checks the toasts,
 * dialogs and started intents that follow. The network state chooses the ad path. With the network
 * on, the interstitial ad loads, so Get Money first shows a loading dialog and the ad, then opens
 * the scratch screen. With Screens.networkOff() called before launch, the ad never loads and the
 * tests expect the immediate paths. The rate tests install a view handler first, because only
 * intents with a handler can start.
 */
package scratch.win.scratch.cardtwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import d.e.ba;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Store-app link for this package; the back-dialog test registers a handler for it so that the
     * rate button's intent resolves.
     */
    static final String MARKET = "market://details?id=scratch.win.scratch.cardtwo";
    /**
     * Web listing link; the share text must contain it, and the rate button opens it when no
     * store-app handler is installed.
     */
    static final String WEB = "https://play.google.com/store/apps/details?id=scratch.win.scratch.cardtwo";

    /**
     * Resolves the launcher intent through the manifest, so each test also checks that the home
     * screen is the launch activity.
     */
    private Home_Activity launch() throws Exception {
        return Screens.start(Screens.app().getPackageManager().getLaunchIntentForPackage(Screens.app().getPackageName()));
    }

    @Test
    public void appStartsOnHomeWithNotificationsSetUp() throws Exception {
        assertTrue(Screens.app() instanceof My_Application);
        // ba.i() returns the settings most recently built by ba.e or applied by a(), so this reads
        // what the application set up while starting.
        assertEquals(ba.h.Notification, ba.i().i);
        assertFalse(ba.i().f);

        Home_Activity home = launch();
        assertTrue(home.getMoneyButton.isShown() && home.shareButton.isShown() && home.rateUsButton.isShown());
        // With the network on, the ad loads during start-up, so the button tests that follow take
        // the ad path.
        assertTrue(home.interstitialAd.isLoaded());
        assertTrue(home.adView.isShown());
    }

    @Test
    public void withoutNetworkTheInfoAlertClosesHome() throws Exception {
        // Must come before launch: the ad checks the connection when it loads, so switching the
        // network off later would leave a loaded ad.
        Screens.networkOff();
        Home_Activity home = launch();

        assertEquals("No Internet connection!", ShadowToast.getTextOfLatestToast());
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Info", shadowOf(alert).getTitle());
        assertFalse(home.interstitialAd.isLoaded());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dialog handles the click through a message on the main looper; idling runs it so
        // that the finish can be seen.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void getMoneyWithoutAdOpensScratchScreenAtOnce() throws Exception {
        Screens.networkOff();
        Home_Activity home = launch();
        home.getMoneyButton.performClick();

        // No ad is loaded, so no loading dialog appears and the next activity is already queued.
        assertFalse(home.loadingDialog.isShowing());
        assertTrue(Screens.startNext(home) instanceof UserInterface);
    }

    @Test
    public void getMoneyWithAdShowsLoadingThenAdThenScratchScreen() throws Exception {
        Home_Activity home = launch();
        home.getMoneyButton.performClick();

        assertTrue(home.loadingDialog.isShowing());
        DotsProgressBar dots = home.loadingDialog.findViewById(R.id.dotsProgressBar);
        int dot = dots.activeDot;
        // 400 ms is enough for the dots to advance at least once, while the ad is still not shown
        // and nothing has started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertNotEquals(dot, dots.activeDot);
        assertTrue(shadowOf(home).peekNextStartedActivity() == null);

        // 400 + 1100 = 1500 ms after the click the dialog is gone; the shown ad closes at once,
        // and closing it starts the scratch screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertFalse(home.loadingDialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // After the dialog closes the dots must stop: an 800 ms wait leaves the active dot
        // unchanged.
        dot = dots.activeDot;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertEquals(dot, dots.activeDot);
        // show() clears the loaded flag, so a loaded ad here means home requested a new one after
        // the ad closed.
        assertTrue(home.interstitialAd.isLoaded());
        assertTrue(Screens.startNext(home) instanceof UserInterface);
    }

    @Test
    public void shareOffersTheStoreLinkThroughAChooser() throws Exception {
        Home_Activity home = launch();
        home.shareButton.performClick();

        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(home.getString(R.string.app_name), share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(WEB));
    }

    @Test
    public void rateUsFallsBackToTheWebListingWithoutAStoreApp() throws Exception {
        Home_Activity home = launch();
        // Only the web link has a handler, so the store-app intent cannot start and the button
        // must fall back to the web link.
        Screens.installHandlerFor(WEB);
        home.rateUsButton.performClick();

        assertEquals(WEB, shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void backShowsRateDialogWhoseButtonsRateOrClose() throws Exception {
        Home_Activity home = launch();
        // Registered after launch; checkActivities makes any start that cannot be resolved fail,
        // so the rate button depends on this handler.
        Screens.installHandlerFor(MARKET);

        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_rateus).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(MARKET, shadowOf(home).getNextStartedActivity().getDataString());
        // Rating leaves home open; only the cancel button finishes it.
        assertFalse(home.isFinishing());

        // The first dialog was dismissed, so a second back press must show a new one.
        home.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(home.isFinishing());
    }
}
