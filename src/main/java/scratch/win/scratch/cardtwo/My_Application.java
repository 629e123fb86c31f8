/*
 * On start, obtains a setup object from ba.e(this), sets a flag on ba.i() to false, assigns two
 * fields of the setup object, then calls its a().
 */
package scratch.win.scratch.cardtwo;

import android.app.Application;

import d.e.ba;

public class My_Application extends Application {
    private static final String TAG = My_Application.class.getSimpleName();

    @Override
    public void onCreate() {
        super.onCreate();

        ba.a_2 notificationSetup = ba.e(this);
        ba.i().h_3 = false;

        notificationSetup.i = ba.h.Notification;
        notificationSetup.f = false;
        notificationSetup.a();

    }
}
