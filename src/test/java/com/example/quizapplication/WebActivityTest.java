/*
 * Checks that the web screen loads the jobs page with JavaScript enabled and shows its progress
 * bar at first. It then checks that the bar is hidden after five seconds of main-looper time.
 */
package com.example.quizapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void loadsTheJobsPageAndHidesTheProgressAfterFiveSeconds() {
        WebActivity web = Robolectric.buildActivity(WebActivity.class).setup().get();
        WebView page = web.findViewById(R.id.web_view);
        assertEquals("http://fpsc.gov.pk/jobs/gr/current-jobs", shadowOf(page).getLastLoadedUrl());
        assertTrue(page.getSettings().getJavaScriptEnabled());
        View progress = web.findViewById(R.id.progress_bar);
        assertEquals(View.VISIBLE, progress.getVisibility());
        // Advancing the paused main looper by 5000 ms runs work posted with a five-second delay;
        // idle() alone would not run it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals(View.GONE, progress.getVisibility());
    }
}
