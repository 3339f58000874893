// Stand-in for AdMob (com.google.android.gms:play-services-ads, not served): there is no ad
// server here, so a request carries nothing and no ad ever fills.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
