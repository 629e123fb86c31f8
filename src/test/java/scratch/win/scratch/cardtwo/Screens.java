/*
 * Helpers shared by the screen tests. They resolve intents through the package manager and build
 * activities with Robolectric, follow the intent a screen started, turn the network off, and
 * register handlers for view links. app() returns the single test application that the helpers and
 * the tests all use.
 */
package scratch.win.scratch.cardtwo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts the app's screens as Android does: an intent, resolved through the manifest. */
final class Screens {

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        // An activity missing from the manifest leaves info null, so the next line fails with a
        // NullPointerException.
        ResolveInfo info = app().getPackageManager().resolveActivity(intent, 0);
        Class<T> type = (Class<T>) Class.forName(info.activityInfo.name);
        // setup() runs create, start, post-create, resume and makes the activity visible, so its
        // views are laid out when this returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static <T extends Activity> T startNext(Activity from) throws ClassNotFoundException {
        // getNextStartedActivity removes the intent it returns, so each started intent is followed
        // only once; if nothing was started it returns null and start fails.
        return start(shadowOf(from).getNextStartedActivity());
    }

    static void networkOff() {
        // A null active network makes every later ad request report no connection.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Only intents that an installed app handles start; this installs one for the given link. */
    static void installHandlerFor(String link) {
        // From here on, startActivity throws for any intent that nothing resolves.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo handler = new ResolveInfo();
        handler.activityInfo = new ActivityInfo();
        handler.activityInfo.packageName = "handler";
        handler.activityInfo.name = "handler.Main";
        // Matches only a VIEW intent whose data is exactly this link.
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), handler);
    }
}
