/*
 * Lists the tests of one category and opens the chosen one. initView reads the category extra and
 * points a database reference at that category's node. Only when an active connection is found
 * does it load the node's children once into testName and show them through a TestNoAdapter in the
 * grid. A grid tap turns its position into a test key and passes that key, with the category, to
 * DisplayQuestionActivity through showAddAndMove. Without a connection nothing is loaded, and
 * Permit.checkMyNetwork is called instead.
 */
package com.example.quizapplication;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.example.quizapplication.QuestionModel.RootActivity;
import com.example.quizapplication.helper.Permit;
import com.example.quizapplication.helper.TestNoAdapter;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public class TestNoActivity extends RootActivity {
    Button testOne, testTwo, testThree, testFour, testFive, testSix, testSeven, testEight, testNine, testTen;
    DatabaseReference mFirebaseInstance;
    long testId;
    ProgressBar progressBar;
    String subject = null;
    GridView gridView;
    String flag = null;
    /**
     * Grid labels, one per child of the category node; the list is appended to and never cleared,
     * so each call of loadTests adds the children again.
     */
    List<String> testName = new ArrayList<>();
    String url;


    @Override
    public void initView() {

        getSupportActionBar().setTitle("Test Number");



        Intent subjectIntent = getIntent();
        subject = subjectIntent.getStringExtra("category");
        flag = subjectIntent.getStringExtra("flag");
        gridView = findViewById(R.id.mygrid);
        progressBar = findViewById(R.id.progressBar);

        // The "category" extra is required because it names the database node read by loadTests.
        mFirebaseInstance = FirebaseDatabase.getInstance().getReference().child(subject);

        if (isMyNetwork()) {

            loadTests();
        }

        // One intent is created up front and reused; each tap overwrites both extras before the
        // intent is passed on.
        Intent displayIntent = new Intent(TestNoActivity.this, DisplayQuestionActivity.class);

        gridView.setFocusableInTouchMode(true);
        gridView.requestFocus();
        gridView.setClickable(true);
        gridView.setFocusable(true);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Grid positions start at 0 while test keys start at 1, so the first cell opens
                // "test1". The key comes from the position alone, not from the loaded label.
                int grid = position + 1;

                String test = "test" + grid;
                displayIntent.putExtra("category", subject);
                displayIntent.putExtra("testNo", test);
                showAddAndMove(displayIntent);
            }
        });
    }


    public void loadTests() {

        mFirebaseInstance.addListenerForSingleValueEvent(new ValueEventListener() {
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Each child's value, not its key, becomes a label, converted with String.valueOf.
                for (DataSnapshot dr : dataSnapshot.getChildren()) {
                    testName.add(String.valueOf(dr.getValue()));
                }
                TestNoAdapter adapter = new TestNoAdapter(TestNoActivity.this, testName);

                gridView.setAdapter(adapter);

                // The progress bar is hidden after both success and failure.
                progressBar.setVisibility(View.GONE);

            }

            public void onCancelled(DatabaseError databaseError) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(TestNoActivity.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Returns true only when an active network exists and reports being connected; otherwise it
     * calls Permit.checkMyNetwork and returns false.
     */
    public boolean isMyNetwork() {
        // get Connectivity Manager object to check connection
        ConnectivityManager connec =
                (ConnectivityManager) getSystemService(TestNoActivity.CONNECTIVITY_SERVICE);

        // Check for network connections
        NetworkInfo activeNetworkInfo = connec.getActiveNetworkInfo();
        if (activeNetworkInfo != null &&
                activeNetworkInfo.isConnected()) {

            Log.d("Network", "Connected");

            return true;

        } else {
            Permit.checkMyNetwork(this);
            Log.d("Network", "Not Connected");

        }
        return false;
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_test;
    }
}
