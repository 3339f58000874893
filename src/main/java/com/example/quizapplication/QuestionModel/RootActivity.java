/*
 * Base activity that subclasses extend to get a content layout plus AdMob and Audience Network ads
 * that step aside once the remove-ads product is bought. onCreate inflates the layout from
 * getContentLayoutId and creates both interstitials and the BillingProcessor. It then calls
 * initView and loads the banner. onResume requests interstitials only while the app is not
 * purchased. The showAddAndMove methods show whichever interstitial is ready and start the next
 * activity when it closes. Purchases reach onProductPurchased, which sets the preference flag that
 * isAppPurchased reads. onDestroy releases the billing and ad objects.
 */
package com.example.quizapplication.QuestionModel;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.Constants;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.example.quizapplication.R;
import com.example.quizapplication.helper.AppConstants;
import com.example.quizapplication.helper.FbInterstitialAd;
import com.facebook.ads.Ad;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public abstract class RootActivity extends AppCompatActivity implements BillingProcessor.IBillingHandler {

    /**
     * Null when the subclass layout has no R.id.adView, which loadBannerAd checks for.
     */
    private AdView admobView;
    private com.google.android.gms.ads.InterstitialAd interstitialAdmmob;
    private InterstitialAd fbInterstitial;
    /**
     * Public and shared with subclasses; it is created in onCreate and released in onDestroy.
     */
    public BillingProcessor billingProcessorObject;
    LinearLayout fbContainer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they would find nothing.
        setContentView(getContentLayoutId());
        AudienceNetworkAds.isInAdsProcess(this);

        AdSettings.addTestDevice("f99b8443-a0e2-47a4-9528-899414bd3351");

        // Each interstitial is created once per activity instance and then reused by onResume and
        // every showAddAndMove call.
        if (interstitialAdmmob == null) {
            interstitialAdmmob = new com.google.android.gms.ads.InterstitialAd(this);
            interstitialAdmmob.setAdUnitId(getString(R.string.admob_interstitial_ad));
        }

        if (fbInterstitial == null) {
            fbInterstitial = new InterstitialAd(this, getString(R.string.placement_interstitial_ad));
        }

        admobView = findViewById(R.id.adView);
        fbContainer = findViewById(R.id.fbContainer);

        // Passing this as the handler routes the billing callbacks below to this activity; it is
        // created before initView, so subclasses can use it there.
        billingProcessorObject = new BillingProcessor(this, getString(R.string.ads_billing_key),this);
        initView();
        loadBannerAd();
    }

    public abstract int getContentLayoutId();
    public abstract void initView();

    /**
     * The null check lets a subclass layout leave out the banner view entirely.
     */
    public void loadBannerAd(){

        if (admobView!=null) {
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            admobView.loadAd(adRequest);
            admobView.setAdListener(new AdListener(){
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // The banner becomes visible only after an ad has loaded, so the layout's own
                    // visibility applies until then.
                    admobView.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Ads are requested only when both checks fail: the billing library does not report
        // productId as owned and the stored preference flag is false.
        if (!billingProcessorObject.isPurchased(AppConstants.productId) && !isAppPurchased()){

            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAdmmob.loadAd(adRequest);

            if (!interstitialAdmmob.isLoaded()) {
                AdRequest adRequest1 = new AdRequest.Builder().build();
                interstitialAdmmob.loadAd(adRequest1);
            }

            // The Audience Network ad is reloaded when it is not loaded or has been invalidated;
            // any Throwable from loadAd is caught and printed, so a failed load never stops
            // onResume.
            if (!fbInterstitial.isAdLoaded() || fbInterstitial.isAdInvalidated()) {
                if (fbInterstitial != null) {
                    try {
                        fbInterstitial.loadAd();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * The AdMob ad wins when loaded; otherwise a loaded Audience Network ad is used; otherwise the
     * target starts at once. For example, with AdMob not loaded and Audience Network loaded, the
     * Audience Network ad shows and the activity starts on dismissal.
     */
    public void showAddAndMove(final Class activity){
        final Intent intent = new Intent(this,activity);
        if (interstitialAdmmob.isLoaded()) {
            interstitialAdmmob.show();
            interstitialAdmmob.setAdListener(new AdListener(){
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    startActivity(intent);
                }
            });
        } else if (fbInterstitial.isAdLoaded() && !interstitialAdmmob.isLoaded()) {
            fbInterstitial.show();
            fbInterstitial.setAdListener(new FbInterstitialAd(){
                @Override
                public void onInterstitialDismissed(Ad ad) {
                    super.onInterstitialDismissed(ad);
                    startActivity(intent);
                }
            });
        } else {
            startActivity(intent);
        }
    }

    /**
     * Same as the Class overload, but the Audience Network fallback also requires that the ad is
     * not invalidated.
     */
    public void showAddAndMove(final Intent intent) {
        if (interstitialAdmmob.isLoaded()) {
            interstitialAdmmob.show();
            interstitialAdmmob.setAdListener(new AdListener(){
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    startActivity(intent);
                }
            });
        } else if (fbInterstitial.isAdLoaded() && !fbInterstitial.isAdInvalidated()) {
            fbInterstitial.show();
            fbInterstitial.setAdListener(new FbInterstitialAd(){
                @Override
                public void onInterstitialDismissed(Ad ad) {
                    super.onInterstitialDismissed(ad);
                    startActivity(intent);
                }
            });
        } else {
            startActivity(intent);
        }
    }

    /**
     * AdMob only; if its interstitial is not loaded, navigation happens immediately.
     */
    public void showAddAndMoveWithAdmob(final Intent intent) {
        if (interstitialAdmmob.isLoaded()) {
            interstitialAdmmob.show();
            interstitialAdmmob.setAdListener(new AdListener(){
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    startActivity(intent);
                }
            });
        } else {
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the billing processor and destroys the banner and the Audience Network
        // interstitial, each guarded against null.
        super.onDestroy();

        if (billingProcessorObject != null) {
            billingProcessorObject.release();
        }
        if (admobView != null) {
            admobView.destroy();
        }
        if (fbInterstitial != null) {
            fbInterstitial.destroy();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The billing processor sees activity results first; only results it does not handle go on
        // to the superclass.
        if (!billingProcessorObject.handleActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBillingInitialized() {

    }

    @Override
    public void onProductPurchased(@NonNull String productId, @Nullable TransactionDetails details) {
        // Only the productId from AppConstants sets the flag; purchases of any other product are
        // ignored here.
        if (AppConstants.productId.equals(productId)) {
            setAppPurchased();
        }
    }

    @Override
    public void onPurchaseHistoryRestored() {

    }

    @Override
    public void onBillingError(int errorCode, @Nullable Throwable error) {

        // Codes not listed here show no toast; ITEM_UNAVAILABLE reuses the cancel message.
        switch (errorCode) {
            case Constants.BILLING_RESPONSE_RESULT_OK:
                showToast("Successful purchase this item!");
                break;
            case Constants.BILLING_RESPONSE_RESULT_USER_CANCELED:
                showToast("Transaction cancel!");
                break;
            case Constants.BILLING_RESPONSE_RESULT_SERVICE_UNAVAILABLE:
                showToast("Network connection is down!");
                break;
            case Constants.BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE:
                showToast("This version is not supported for purchase this item!");
                break;
            case Constants.BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE:
                showToast("Transaction cancel!");
                break;
            case Constants.BILLING_RESPONSE_RESULT_DEVELOPER_ERROR:
                showToast("Developer error!");
                break;
            case Constants.BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED:
                showToast("This item is already purchase!");
                break;
        }
    }

    public boolean isAppPurchased(){

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        // Defaults to false when the key was never written, so a fresh install counts as not
        // purchased.
        return pref.getBoolean(AppConstants.appPurchasedKey,false);
    }
    private void setAppPurchased(){

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = pref.edit();
        // apply writes to disk in the background, but later getBoolean calls already see true.
        editor.putBoolean(AppConstants.appPurchasedKey,true).apply();

    }

    private void showToast(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }
}
