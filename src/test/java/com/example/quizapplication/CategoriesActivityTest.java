/*
 * Checks that the subject screen, opened with a flag extra, shows the title "Subjects" and hides
 * its ad banner. It then checks that tapping a subject image starts the screen that the flag
 * selects, passing the subject's category key, which need not match its label.
 */
package com.example.quizapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CategoriesActivityTest {

    /**
     * Builds a new screen for each call, so the intent read back is the one started by this tap.
     */
    private Intent tap(String flag, int subject) {
        CategoriesActivity subjects = Robolectric.buildActivity(CategoriesActivity.class,
                new Intent().putExtra("flag", flag)).setup().get();
        assertEquals("Subjects", subjects.getSupportActionBar().getTitle());
        assertEquals(View.GONE, subjects.findViewById(R.id.adView).getVisibility());
        subjects.findViewById(subject).performClick();
        return shadowOf(subjects).getNextStartedActivity();
    }

    @Test
    public void subjectsSendTheirCategoryToTheTestListOrTheAddScreen() {
        // With StartMCQS, the tap goes to the test list, and the flag is passed on.
        Intent quiz = tap("StartMCQS", R.id.img_biology);
        assertEquals(TestNoActivity.class.getName(), quiz.getComponent().getClassName());
        assertEquals("Bio", quiz.getStringExtra("category"));
        assertEquals("StartMCQS", quiz.getStringExtra("flag"));

        // With AddMCQS, the tap goes to the add screen, which receives the category but no flag.
        Intent add = tap("AddMCQS", R.id.img_civil_engineering);
        assertEquals(AddQuestionActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("CivilEngineer", add.getStringExtra("category"));
        assertNull(add.getStringExtra("flag"));
    }
}
