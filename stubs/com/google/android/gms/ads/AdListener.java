// Stand-in for the ad service's listener (the ads SDK is not reachable here).
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
