/*
 * Tests the home screen, which is built fresh before each test. The tests check its six labelled
 * cards, where each card leads, and the remove-ads purchase flow. Cards are clicked, and the next
 * started intent is read from the shadow activity. The navigation test relies on no ad ever
 * filling, so each tap starts its screen at once.
 */
package com.example.quizapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    private MainActivity home;

    @Before
    public void start() {
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Intent tap(int card) {
        home.findViewById(card).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void showsSixLabelledCardsUnderTheActionBar() {
        // The application object must be FpscQuiz.
        assertTrue(home.getApplication() instanceof FpscQuiz);
        assertTrue(home.getSupportActionBar().isShowing());
        int[] cards = {R.id.btn_start_quiz, R.id.btn_add, R.id.btn_more_apps, R.id.btn_jobs,
                R.id.btn_privacy_policy, R.id.btn_no_ads};
        String[] labels = {"Start Quiz", "Add MCQs", "More Apps", "Jobs", "Privacy Policy", "Remove Ads"};
        for (int i = 0; i < cards.length; i++) {
            CardView card = home.findViewById(cards[i]);
            assertTrue(card.isShown());
            // Each card's first child is its label.
            assertEquals(labels[i], ((TextView) card.getChildAt(0)).getText().toString());
        }
    }

    @Test
    public void cardsGoStraightOnToTheirScreensWhenNoAdFills() {
        // The quiz and add cards both go to the subject screen; only the flag extra differs.
        Intent quiz = tap(R.id.btn_start_quiz);
        assertEquals(CategoriesActivity.class.getName(), quiz.getComponent().getClassName());
        assertEquals("StartMCQS", quiz.getStringExtra("flag"));
        Intent add = tap(R.id.btn_add);
        assertEquals(CategoriesActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("AddMCQS", add.getStringExtra("flag"));
        assertEquals(WebActivity.class.getName(), tap(R.id.btn_jobs).getComponent().getClassName());
    }

    @Test
    public void moreAppsFallsBackToTheWebStoreAndPolicyOpensInTheBrowser() {
        // Robolectric does not check activities by default, so the market search intent starts as
        // it is.
        assertEquals("market://search?q=pub:ExamplePublisher", tap(R.id.btn_more_apps).getDataString());

        String web = "http://play.google.com/store/apps/developer?id=ExamplePublisher";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web store URL now resolves to an activity, and checkActivities(true) makes an
        // unresolvable intent fail. The market link therefore fails, and the card falls back to
        // the web URL.
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(home.getApplication()).checkActivities(true);
        assertEquals(web, tap(R.id.btn_more_apps).getDataString());

        // Turned off again so that the policy link starts without needing a resolver.
        shadowOf(home.getApplication()).checkActivities(false);
        Intent policy = tap(R.id.btn_privacy_policy);
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("https://gist.github.com/example-user/0000000000000000000000000000000", policy.getDataString());
    }

    @Test
    public void removeAdsArmsThenBuysWhileUnpaidAndHidesOncePurchased() {
        final List<String> bought = new ArrayList<>();
        // This processor records product ids in purchase instead of buying, and the home screen is
        // passed as its handler.
        home.billingProcessorObject = new BillingProcessor(home, "no key", home) {
            @Override
            public boolean purchase(Activity activity, String productId) {
                bought.add(productId);
                return false;
            }
        };
        View card = home.findViewById(R.id.btn_no_ads);
        // The first click only arms the card, so nothing is bought until the second click, which
        // buys remove_ads.
        card.performClick();
        assertTrue(bought.isEmpty());
        card.performClick();
        assertEquals(Collections.singletonList("remove_ads"), bought);

        // The user-cancelled response code gives the cancel toast.
        home.onBillingError(Constants.BILLING_RESPONSE_RESULT_USER_CANCELED, null);
        assertEquals("Transaction cancel!", ShadowToast.getTextOfLatestToast());

        // After the purchase callback, a newly built home screen reports the app as purchased, so
        // the purchase outlives the activity that saw it.
        home.onProductPurchased("remove_ads", null);
        MainActivity paid = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(paid.isAppPurchased());
        paid.findViewById(R.id.btn_no_ads).performClick();
        // On a paid screen, clicking the card hides it.
        assertEquals(View.GONE, paid.findViewById(R.id.btn_no_ads).getVisibility());
    }
}
