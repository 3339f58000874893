/*
 * Implements Audience Network's AdListener with every callback empty, so a caller can subclass it
 * and override only what it needs.
 */
package com.example.quizapplication.helper;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

public class FbBannerAd implements AdListener{


    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
