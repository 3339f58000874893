// Stand-in for AdMob (see AdRequest): no ad fills, so nothing calls these.
package com.google.android.gms.ads;

public class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
