/*
 * Runs one quiz test as a sequence of four-option questions read from the realtime database node
 * category/testNo/quizData, whose children are keyed by their zero-based position. initView takes
 * the category and test extras, builds that reference and calls updateQuestion. updateQuestion
 * re-reads the whole node each time, shows the child keyed by the current total and wires the four
 * option buttons. A tap colours the answer, and after a 1500 ms delay it advances total, adds to
 * mScore when the answer is right, and calls updateQuestion again. When the node is empty or no
 * child exists at the current index, AlertDialogueBox reports the score and closes the screen.
 */
package com.example.quizapplication;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.example.quizapplication.QuestionModel.ModelQuestion;
import com.example.quizapplication.QuestionModel.RootActivity;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class DisplayQuestionActivity extends RootActivity {

    /**
     * The four answer buttons; their text is compared with the right answer, so the shown label is
     * also the value being graded.
     */
    private Button btnOption1, btnOption2, btnOption3, btnOption4;
    String testNo, category;
    /**
     * Allows one answer per question: the first tap sets it, and only rendering the next question
     * clears it.
     */
    private boolean isClick;
    private TextView txtQuestion, mScoreView, totalQuestion;
    DatabaseReference reference;
    /**
     * Zero-based index of the question being shown, which also equals the number of questions
     * already answered; it picks the child key and is the denominator in the final score.
     */
    int total = 0;
    /**
     * Count of correct answers, raised only in the delayed step after a right tap.
     */
    int mScore = 0;
    AlertDialog.Builder builder;
    /**
     * Question currently on screen; every option listener reads the right answer from this field,
     * and each read replaces it.
     */
    ModelQuestion modelQuestion = new ModelQuestion();


    @Override
    public void initView() {

        // Built once here and filled in by AlertDialogueBox when the test ends.
        builder = new AlertDialog.Builder(this);

        btnOption1 = findViewById(R.id.button1);
        btnOption2 = findViewById(R.id.button2);
        btnOption3 = findViewById(R.id.button3);
        btnOption4 = findViewById(R.id.button4);
        txtQuestion = findViewById(R.id.questionsText);
        mScoreView = findViewById(R.id.textScore);
        totalQuestion = findViewById(R.id.totalQuestionsText);

        // Both extras become path segments of the reference below, so no question can be read
        // without them.
        Intent intent = getIntent();
        category = intent.getStringExtra("category");
        testNo = intent.getStringExtra("testNo");

        getSupportActionBar().setTitle(category);
        // initialize firebase database
        reference = FirebaseDatabase.getInstance().getReference().child(category).child(testNo)
                .child("/quizData");


        // adding a event listener to reference

        updateQuestion();

    }

    /**
     * Resets the option backgrounds, then reads the quiz node once and renders the question at
     * index total, or shows the final dialog when there is none. It is called once from initView
     * and again after every answer, so each question costs one full read of the node.
     */
    private void updateQuestion() {

        // Clears the green and red marks left from the previous answer before the next question
        // appears.
        btnOption1.setBackgroundResource(R.drawable.stroke_gradient);
        btnOption2.setBackgroundResource(R.drawable.stroke_gradient);
        btnOption3.setBackgroundResource(R.drawable.stroke_gradient);
        btnOption4.setBackgroundResource(R.drawable.stroke_gradient);

        // A single-value read, not a live listener, so later database changes do not redraw the
        // question while it is being answered.
        reference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Shows the answered count over the number of children. On the first question of a
                // 10-question test this reads "0 of 10 questions"; after the last answer total is
                // 10, and the label reads "10 of 10" just before the dialog appears.
                totalQuestion.setText(total + " of " + snapshot.getChildrenCount() + " questions");
                // An empty or missing node ends the test at once, with whatever score has been
                // reached.
                if (snapshot.getValue() == null) {

                    AlertDialogueBox();
                } else {
                    // Child keys are the decimal index, so total 3 reads child "3"; the mapped
                    // object replaces the field that the listeners compare against.
                    modelQuestion = snapshot.child(String.valueOf(total))
                            .getValue(ModelQuestion.class);
                    // A missing key means the index has run past the last question, which is how a
                    // normal test ends: with children 0 to 9, total 10 finds nothing here.
                    if (modelQuestion == null) {
                        AlertDialogueBox();
                    } else {

                        txtQuestion.setText(modelQuestion.getQuestion());
                        btnOption1.setText(modelQuestion.getOption1());
                        btnOption2.setText(modelQuestion.getOption2());
                        btnOption3.setText(modelQuestion.getOption3());
                        btnOption4.setText(modelQuestion.getOption4());
                        // Cleared only once the next question is shown, so taps during the delay
                        // or the read are never counted.
                        isClick = false;

                        // Listeners are set again on every render, replacing the previous
                        // question's listeners. The four listeners match except for which button
                        // was tapped and which other three are checked.
                        btnOption1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Later taps on the same question, including taps on other
                                // buttons, are ignored until the next question is rendered.
                                if (!isClick) {
                                    isClick = true;
                                    // Grading is an exact, case-sensitive string match between the
                                    // button label and the stored right answer.
                                    if (btnOption1.getText().toString().equals(modelQuestion.getRightAns())) {
                                        btnOption1.setBackgroundColor(Color.GREEN);
                                        // The 1500 ms pause keeps the colours visible before the
                                        // next question loads; a Handler made with no arguments
                                        // posts to the current thread, here the main thread.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                // The index advances only after the delay, so the
                                                // read in updateQuestion fetches the next child.
                                                total++;
                                                mScore = mScore + 1;
                                                updateScore(mScore);
                                                updateQuestion();
                                            }
                                        }, 1500);
                                    } else {
                                        // Wrong pick: marks it red and turns the first other
                                        // button whose label matches the answer green; if none
                                        // match, only the red mark is shown.
                                        btnOption1.setBackgroundColor(Color.RED);
                                        if (btnOption2.getText().toString().equals(modelQuestion.getRightAns())) {
                                            btnOption2.setBackgroundColor(Color.GREEN);
                                        } else if (btnOption3.getText().toString().equals(modelQuestion.getRightAns())) {
                                            btnOption3.setBackgroundColor(Color.GREEN);
                                        } else if (btnOption4.getText().toString().equals(modelQuestion.getRightAns())) {
                                            btnOption4.setBackgroundColor(Color.GREEN);
                                        }

                                        // Same delay as for a right answer, but the score is left
                                        // unchanged.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                total++;
                                                updateQuestion();
                                            }
                                        }, 1500);
                                    }
                                }
                            }
                        });
                        btnOption2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (!isClick) {
                                    isClick = true;
                                    if (btnOption2.getText().toString().equals(modelQuestion.getRightAns())) {
                                        btnOption2.setBackgroundColor(Color.GREEN);
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                total++;
                                                mScore = mScore + 1;
                                                updateScore(mScore);
                                                updateQuestion();
                                            }
                                        }, 1500);

                                    } else {
                                        btnOption2.setBackgroundColor(Color.RED);
                                        if (btnOption1.getText().toString().equals(modelQuestion.getRightAns())) {
                                            btnOption1.setBackgroundColor(Color.GREEN);
                                        } else if (btnOption3.getText().toString().equals(modelQuestion.getRightAns())) {
                                            btnOption3.setBackgroundColor(Color.GREEN);
                                        } else if (btnOption4.getText().toString().equals(modelQuestion.getRightAns())) {
                                            btnOption4.setBackgroundColor(Color.GREEN);
                                        }

                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                total++;
                                                updateQuestion();
                                            }
                                        }, 1500);
                                    }
                                }

                            }
                        });
                        btnOption3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (!isClick) {
                                    isClick = true;
                                    if (btnOption3.getText().toString().equals(modelQuestion.getRightAns())) {
                                        btnOption3.setBackgroundColor(Color.GREEN);
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                total++;
                                                mScore = mScore + 1;
                                                updateScore(mScore);
                                                updateQuestion();
                                            }
                                        }, 1500);
                                    } else {
                                        btnOption3.setBackgroundColor(Color.RED);

                                        if (btnOption1.getText().toString().equals(modelQuestion.getRightAns())) {
                                            btnOption1.setBackgroundColor(Color.GREEN);
                                        } else if (btnOption2.getText().toString().equals(modelQuestion.getRightAns())) {
                                            btnOption2.setBackgroundColor(Color.GREEN);
                                        } else if (btnOption4.getText().toString().equals(modelQuestion.getRightAns())) {
                                            btnOption4.setBackgroundColor(Color.GREEN);
                                        }

                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                total++;
                                                updateQuestion();
                                            }
                                        }, 1500);
                                    }
                                }
                            }
                        });

                        btnOption4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (!isClick) {
                                    isClick = true;
                                    if (btnOption4.getText().toString().equals(modelQuestion.getRightAns())) {
                                        btnOption4.setBackgroundColor(Color.GREEN);
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                total++;
                                                mScore = mScore + 1;
                                                updateScore(mScore);
                                                updateQuestion();
                                            }
                                        }, 1500);
                                    } else {
                                        btnOption4.setBackgroundColor(Color.RED);
                                        // This listener checks button 1, then 3, then 2 for the
                                        // right answer; the order matters only when two labels are
                                        // equal.
                                        if (btnOption1.getText().toString().equals(modelQuestion.getRightAns())) {
                                            btnOption1.setBackgroundColor(Color.GREEN);
                                        } else if (btnOption3.getText().toString().equals(modelQuestion.getRightAns())) {
                                            btnOption3.setBackgroundColor(Color.GREEN);
                                        } else if (btnOption2.getText().toString().equals(modelQuestion.getRightAns())) {
                                            btnOption2.setBackgroundColor(Color.GREEN);
                                        }
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                total++;
                                                updateQuestion();
                                            }
                                        }, 1500);

                                    }
                                }
                            }
                        });

                    }
                }

            }

            // Declared inside the anonymous listener so that the delayed runnables can reach it;
            // it only rewrites the score label.
            public void updateScore(int score) {

                mScoreView.setText("Right Ans: " + score);

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // A failed or refused read only shows the error text: no question is drawn and no
                // dialog appears.
                Toast.makeText(DisplayQuestionActivity.this, error.getMessage(), Toast.LENGTH_LONG).show();
            }

        });
    }


    @Override
    public int getContentLayoutId() {
        return R.layout.activity_display_question;
    }


    /**
     * Fills the shared builder with the final score, so 7 right out of 10 gives "You have scored 7
     * of 10 questions.". The dialog cannot be cancelled, so only Ok closes it, and Ok finishes the
     * activity.
     */
    public void AlertDialogueBox() {

        // set message of alert dialog
        builder.setMessage("You have scored " + mScore +" of "+ total +" questions.")
                // if the dialog is cancelable
                .setTitle(R.string.dialog_title)
                .setCancelable(false)
                .setIcon(R.mipmap.ic_launcher)
                // positive button text and action
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                });
        // The title set on the created dialog below replaces the title resource given to the
        // builder.
        AlertDialog alert = builder.create();

        // show alert dialog
        alert.setTitle("Congratulations Test Completed...");
        alert.show();
    }
}
