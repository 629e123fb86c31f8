/*
 * Ad listener that, when the interstitial closes, first asks the activity to load a fresh
 * interstitial and then starts the stored intent; Home_Activity passes it the intent for
 * UserInterface.
 */
package scratch.win.scratch.cardtwo.listeners;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

import scratch.win.scratch.cardtwo.Home_Activity;

public class OpenIntentOnAdClosedListener extends AdListener {
    public final Home_Activity activity;
    public final Intent intent;

    public OpenIntentOnAdClosedListener(Home_Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onAdClosed() {
        activity.reloadInterstitial();
        activity.startActivity(intent);
    }
}
