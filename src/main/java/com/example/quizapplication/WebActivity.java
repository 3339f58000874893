/*
 * Shows the current-jobs web page in a WebView with JavaScript enabled and a progress bar over it.
 * The bar is hidden by a fixed 5000 ms timer, not by any page-load callback, so it can disappear
 * before or after the page finishes loading.
 */
package com.example.quizapplication;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

public class WebActivity extends AppCompatActivity {
    WebView mWebview ;
    ProgressBar progressBar;
    int webvalue;
    public static final String VIEW_TYPE_PASS_KEY ="VIEW_TYPE_PASS_KEY";
    public static final int VIEW_TYPE_WEB = 130;
    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_web);

        mWebview  = findViewById(R.id.web_view);
        progressBar = findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.VISIBLE);

        // JavaScript is switched on before loadUrl, so the page's scripts run from the first load.
        mWebview.getSettings().setJavaScriptEnabled(true);

        mWebview.loadUrl("http://fpsc.gov.pk/jobs/gr/current-jobs");

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setVisibility(View.GONE);
                    }
                });

            }
        }, 5000);//close to 5 seconds
    }


}
