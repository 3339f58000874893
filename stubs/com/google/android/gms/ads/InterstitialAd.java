// Stand-in for AdMob's interstitial (see AdRequest): it never loads, so it never shows and no
// listener is called.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    /**
     * Empty here, whereas AdMob's show displays a loaded interstitial.
     */
    public void show() {
    }

    public void setAdListener(AdListener listener) {
    }
}
