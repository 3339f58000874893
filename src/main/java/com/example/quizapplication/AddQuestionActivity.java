/*
 * Lets a user enter one multiple-choice question with four options, the right answer and an
 * author, and stores it in the Firebase Realtime Database under the subject passed in the
 * "category" extra. Under each subject, questions are grouped into numbered test nodes of five
 * (indexes 0 to 4). testId and quizNo are the shared counters that say where the next question
 * goes. readCounters fills them from the database on start. onClick then checks the form and calls
 * saveQuestion, whose one-time read runs createQuestion to write the entry, advance the counters,
 * clear the form and show the follow-up dialog.
 */
package com.example.quizapplication;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.quizapplication.QuestionModel.ModelQuestion;
import com.example.quizapplication.QuestionModel.RootActivity;
import com.example.quizapplication.helper.Permit;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class AddQuestionActivity extends RootActivity implements View.OnClickListener{

    /**
     * Tag for the error logs written when a one-time database read is cancelled.
     */
    private static final String TAG = AddQuestionActivity.class.getSimpleName();
    // widgets...
    EditText myEditQuestion, editOption1, editOption2, editOption3, editOption4, editRightAns, editAddedBy;
    TextView name;
    /**
     * Form values copied by onClick; the callback in saveQuestion reads these fields later, so
     * they must be set before that read completes.
     */
    String ans, option1, option2, option3, option4, question, addedBy, subject;
    /**
     * Reference to the subject's node; each test node is created as a child of it.
     */
    DatabaseReference mFirebaseInstance;
    /**
     * Relative path of the current test node, such as "/test2", rebuilt before each use.
     */
    String url;
    /**
     * Index the next question takes inside the current test's quizData: 0 to 4 in normal use, with
     * a value above 4 meaning the current test is full.
     */
    long quizNo;
    /**
     * Number of the test node being filled; 0 means the counters have not been loaded from the
     * database yet.
     */
    long testId;


    @Override
    public void initView() {
        initViewActivity();
        // The subject string is also the key of the node under the database root, so it must match
        // the key the quiz side reads.
        subject = getIntent().getStringExtra("category");
        name.setText(" to "+subject);
        getSupportActionBar().setTitle(subject);
        mFirebaseInstance = FirebaseDatabase.getInstance().getReference().child(subject);
        // Without a connection the counters stay 0 here; the first save then loads them.
        if(isMyNetwork()){
            readCounters();
        }
    }
    @Override
    public int getContentLayoutId() {
        return R.layout.activity_add_question;
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    //  initializing widgets
    public void initViewActivity() {
        findViewById(R.id.saveQuestion).setOnClickListener(this);
        findViewById(R.id.backBtn).setOnClickListener(this);
        myEditQuestion = findViewById(R.id.writeQuestion);
        editOption1 = findViewById(R.id.writeOption1);
        editOption2 = findViewById(R.id.writeOption2);
        editOption3 = findViewById(R.id.writeOption3);
        editOption4 = findViewById(R.id.writeOption4);
        editRightAns = findViewById(R.id.writeRightAns);
        editAddedBy = findViewById(R.id.writeAddedBy);
        name = findViewById(R.id.subject_name);
    }
    // Network Checker
    public boolean isMyNetwork(){
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, hence the null check
        // before isConnected; only the offline branch calls Permit.checkMyNetwork.
        boolean connected = networkInfo != null && networkInfo.isConnected();
        if(connected){
            Log.d("Network", "Connected");
            return true;
        }else{
            Permit.checkMyNetwork(this);
            Log.d("Network", "Not Connected");
            return false;
        }
    }
    // OnClick Listener
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.backBtn:
                onBackPressed();
                break;
            case R.id.saveQuestion:
                // Texts are taken as typed, without trimming, so spaces count as content for the
                // emptiness check and for the answer match below.
                question = myEditQuestion.getText().toString();
                option1 = editOption1.getText().toString();
                option2 = editOption2.getText().toString();
                option3 = editOption3.getText().toString();
                option4 = editOption4.getText().toString();
                ans = editRightAns.getText().toString();
                addedBy = editAddedBy.getText().toString();
                if(!TextUtils.isEmpty(question) && !TextUtils.isEmpty(option1) && !TextUtils.isEmpty(option2) &&
                        !TextUtils.isEmpty(option3) && !TextUtils.isEmpty(option4) && !TextUtils.isEmpty(ans) &&
                                !TextUtils.isEmpty(addedBy)){
                    // The answer must equal one option exactly, case included: an option "Paris"
                    // with the answer "paris" fails, and the answer box is cleared.
                    if(TextUtils.equals(option1,ans) || TextUtils.equals(option2,ans) || TextUtils.equals(option3,ans) ||
                                TextUtils.equals(option4,ans)){
                        // When offline, nothing is saved and the form keeps its values.
                        if(isMyNetwork()){
                            // Counters not loaded yet: read them first, so the save can't
                            // overwrite a stored test.
                            if(testId == 0){
                                readCounters();
                            }
                            saveQuestion();
                        }
                    }else{
                        Toast.makeText(this, "No Ans is Provided.", Toast.LENGTH_SHORT).show();
                        editRightAns.setText("");
                    }
                }else{
                    Toast.makeText(this, "Your are missing Some value", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
    private void createQuestion(String question, String option1, String option2, String option3, String option4, String answer,
                String addedBy) {
        ModelQuestion modelQuestion = new ModelQuestion(question, option1, option2, option3, option4, answer, addedBy);
        // each test holds questions 0..4; after that a new test node is started
        if(testId == 0){
            testId++;
        }
        // Worked case: testId 2 with quizNo 3 writes test2/quizData/3 and leaves quizNo at 4;
        // testId 2 with quizNo 5 takes the else branch, writes test3/quizData/0 and leaves quizNo
        // at 1.
        if(quizNo <=4){
            url = "/test"+testId;
            // setValue writes the whole model at that index and replaces anything already stored
            // there.
            mFirebaseInstance.child(url).child("/quizData").child(String.valueOf(quizNo)).setValue(modelQuestion);
            quizNo++;
        }else{
            testId = testId+1;
            url = "/test"+testId;
            quizNo=0;
            mFirebaseInstance.child(url).child("/quizData").child(String.valueOf(quizNo)).setValue(modelQuestion);
            quizNo++;
        }
        // Clearing all seven fields readies the form for the next question before the dialog asks
        // whether to continue.
        myEditQuestion.setText("");
        editOption1.setText("");
        editOption2.setText("");
        editOption3.setText("");
        editOption4.setText("");
        editAddedBy.setText("");
        editRightAns.setText("");
        addOrQuietQuestion(this);
    }
    // Alert Dialog
    public void addOrQuietQuestion(Context context){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Saved Successfully...!");
        builder.setMessage("Do you want to add more questions?");
        builder.setNegativeButton("Quiet", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(AddQuestionActivity.this, MainActivity.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("Add", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
    // taking data from firebase
    public void saveQuestion() {
        mFirebaseInstance.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                createQuestion(question,option1, option2, option3, option4, ans, addedBy);
            }
            @Override
            public void onCancelled(DatabaseError error) {
                Log.e(TAG, "Failed to read user", error.toException());
            }
        });
    }
    /**
     * Derives the counters from stored data: testId becomes the count of direct children of the
     * subject node, and quizNo the count of questions in test{testId}. Example: test1 holding five
     * questions and test2 holding two give testId 2 and quizNo 2; if test2 held five, quizNo 5
     * passes 4, so testId becomes 3 and quizNo 0.
     */
    public void readCounters(){
        mFirebaseInstance.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                testId = dataSnapshot.getChildrenCount();
                url = "/test"+testId;
                quizNo = dataSnapshot.child(url).child("/quizData").getChildrenCount();
                // With no children there is no test0 node; quizNo is forced to 0, and
                // createQuestion later raises testId to 1.
                if(testId == 0){
                    quizNo=0;
                }
                if(quizNo>4){
                    testId++;
                    quizNo=0;
                }
            }
            @Override
            public void onCancelled(DatabaseError error) {
                Log.e(TAG, "Failed to read user", error.toException());
            }
        });
    }
}
