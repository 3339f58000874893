/*
 * Tests the quiz screen. Questions are stored under test1 of a category, the screen is opened with
 * that category and testNo, and answers are clicked. The main-looper clock is then advanced past
 * the delay before the next question. The helpers read a view's text, a button's solid background
 * colour, and the message of the latest dialog.
 */
package com.example.quizapplication;

import static com.example.quizapplication.Database.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DisplayQuestionActivityTest {

    private DisplayQuestionActivity quiz;

    private void open(String category) {
        quiz = Robolectric.buildActivity(DisplayQuestionActivity.class,
                new Intent().putExtra("category", category).putExtra("testNo", "test1")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) quiz.findViewById(id)).getText().toString();
    }

    /**
     * The cast to ColorDrawable throws while a button still has its default, uncoloured
     * background.
     */
    private int colour(int button) {
        return ((ColorDrawable) quiz.findViewById(button).getBackground()).getColor();
    }

    private AlertDialog result(String message) {
        // The cast assumes the latest dialog is an AndroidX AlertDialog; any other dialog type
        // makes it fail.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        return dialog;
    }

    @Test
    public void rightAndWrongAnswersAreColouredAndScoredAndOkEndsTheTest() {
        store("English/test1/quizData/0", "Q1", "B");
        store("English/test1/quizData/1", "Q2", "C");
        open("English");
        // The counter reads answered of total and starts at 0.
        assertEquals("0 of 2 questions", text(R.id.totalQuestionsText));
        assertEquals("Q1", text(R.id.questionsText));
        assertEquals("B", text(R.id.button2));

        // Button2 shows option2, which is B, the stored right answer of Q1.
        quiz.findViewById(R.id.button2).performClick();
        assertEquals(Color.GREEN, colour(R.id.button2));
        // 1.5 seconds of main-looper time lets the delayed move to the next question run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("Right Ans: 1", text(R.id.textScore));
        assertEquals("1 of 2 questions", text(R.id.totalQuestionsText));
        assertEquals("Q2", text(R.id.questionsText));
        // Moving to the next question removes the colour from the buttons.
        assertFalse(quiz.findViewById(R.id.button2).getBackground() instanceof ColorDrawable);

        // A wrong pick turns red and also marks the right option, C on button3, green; the score
        // stays at 1.
        quiz.findViewById(R.id.button1).performClick();
        assertEquals(Color.RED, colour(R.id.button1));
        assertEquals(Color.GREEN, colour(R.id.button3));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("Right Ans: 1", text(R.id.textScore));

        // After the last answer, the result dialog appears without any further click.
        AlertDialog dialog = result("You have scored 1 of 2 questions.");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void anEmptyTestEndsAtOnce() {
        // No questions are stored for this category, so the result dialog shows as soon as the
        // screen opens.
        open("Pedagogy");
        result("You have scored 0 of 0 questions.");
    }
}
