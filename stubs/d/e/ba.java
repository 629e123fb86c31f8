// Stand-in for the push-notification service (no reachable registry serves it): it keeps the
// settings that the app applies, with no server and nothing sent.
package d.e;

import android.content.Context;

public class ba {

    public enum h { Notification }

    private static a_2 current;

    /** Starts the service's set-up and returns its builder. */
    public static a_2 e(Context context) {
        current = new a_2();
        return current;
    }

    /** The current settings. */
    public static a_2 i() {
        return current;
    }

    public static class a_2 {
        /** How a notification is displayed. */
        public h i;
        public boolean f;
        public boolean h_3;

        /** Applies these settings: they become the service's current ones. */
        public void a() {
            current = this;
        }
    }
}
