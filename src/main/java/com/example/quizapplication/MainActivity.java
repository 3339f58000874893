/*
 * Home screen whose six cards all send their taps to one onClick, which tells them apart by view
 * id. The start and add cards both lead to CategoriesActivity and differ only in the flag extra.
 * The jobs card targets WebActivity, and these three intents are passed to the inherited
 * showAddAndMove rather than started here. The more-apps and privacy cards start external view
 * intents directly, and the remove-ads card either hides itself or hands its taps to the inherited
 * billing object.
 */
package com.example.quizapplication;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.example.quizapplication.QuestionModel.RootActivity;

public class MainActivity extends RootActivity implements View.OnClickListener {

    private CardView btnStartQuiz, btnAddMCQS, btnMoreApps, btnPrivacyPolicy, btnJobs, btnAdRemove;


    @Override
    public void initView() {
        initViewActivity();
    }

    /**
     * Registers this activity as the single click listener for every card, so each card's
     * behaviour lives in the switch in onClick.
     */
    public void initViewActivity() {
        btnStartQuiz = findViewById(R.id.btn_start_quiz);
        btnAddMCQS = findViewById(R.id.btn_add);
        btnMoreApps = findViewById(R.id.btn_more_apps);
        btnJobs = findViewById(R.id.btn_jobs);
        btnPrivacyPolicy = findViewById(R.id.btn_privacy_policy);
        btnAdRemove = findViewById(R.id.btn_no_ads);

        btnPrivacyPolicy.setOnClickListener(this);
        btnJobs.setOnClickListener(this);
        btnMoreApps.setOnClickListener(this);
        btnStartQuiz.setOnClickListener(this);
        btnAddMCQS.setOnClickListener(this);
        btnAdRemove.setOnClickListener(this);
    }

    /**
     * set the main page click
     */

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_start_quiz:
                Intent intent = new Intent(MainActivity.this, CategoriesActivity.class);
                // The flag value is the only difference between the start and add paths; both
                // target the same screen.
                intent.putExtra("flag", "StartMCQS");
                showAddAndMove(intent);
                break;
            case R.id.btn_add:
                Intent intent1 = new Intent(this, CategoriesActivity.class);
                intent1.putExtra("flag", "AddMCQS");
                showAddAndMove(intent1);

                break;
            case R.id.btn_jobs:
                Intent webIntent =new Intent(this,WebActivity.class);
                showAddAndMove(webIntent);
                break;
            case R.id.btn_more_apps:
                // The store-app scheme is tried first. startActivity throws
                // ActivityNotFoundException when no app handles that scheme, and the catch falls
                // back to the web page of the same publisher search.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse ("market://search?q=pub:" + "ExamplePublisher")));
                }catch (ActivityNotFoundException e)
                {
                    startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse ("http://play.google.com/store/apps/developer?id=" + "ExamplePublisher")));

                }
                break;

            case R.id.btn_no_ads:

                    // Once a purchase is reported, the card is hidden; otherwise the card's
                    // listener is replaced by one that calls purchase on the inherited billing
                    // object with the key from string resources.
                    if (isAppPurchased())
                    {
                        btnAdRemove.setVisibility(View.GONE);
                    }else
                    {
                        btnAdRemove.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                billingProcessorObject.purchase(MainActivity.this, getString(R.string.remove_add_purchases_key));
                            }
                        });
                    }
                break;

            case R.id.btn_privacy_policy:
                // Opens the privacy policy page through any app that handles a web view intent.
                startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("https://gist.github.com/example-user/0000000000000000000000000000000")));
                break;

            default:
                break;
        }
    }


    @Override
    public int getContentLayoutId() {
        return R.layout.activity_main;
    }


}
