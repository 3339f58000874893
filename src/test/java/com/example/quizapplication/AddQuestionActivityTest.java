/*
 * Robolectric tests of the add-question screen, driven through its views. open starts the screen
 * with a category extra, and save types seven values into the form and clicks save. The results
 * are then checked through Database.read and through the toasts, dialog and next activity that the
 * screen leaves behind. Each test writes under its own category, so data in the shared in-memory
 * tree cannot mix between tests.
 */
package com.example.quizapplication;

import static com.example.quizapplication.Database.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.firebase.database.DataSnapshot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddQuestionActivityTest {

    /**
     * Form field ids in the order that save fills them, which matches the stored keys that the
     * first test checks: question, four options, right answer, adder.
     */
    private static final int[] FIELDS = {R.id.writeQuestion, R.id.writeOption1, R.id.writeOption2,
            R.id.writeOption3, R.id.writeOption4, R.id.writeRightAns, R.id.writeAddedBy};

    /**
     * idle() runs posted main-looper work, such as database reads the screen starts while opening,
     * before the test touches the form.
     */
    static AddQuestionActivity open(String category) {
        AddQuestionActivity add = Robolectric.buildActivity(AddQuestionActivity.class,
                new Intent().putExtra("category", category)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return add;
    }

    /**
     * fields needs at least seven values, one per FIELDS entry, or the indexing throws. The idle
     * after the click lets posted database callbacks finish.
     */
    static void save(AddQuestionActivity add, String... fields) {
        for (int i = 0; i < FIELDS.length; i++) {
            ((EditText) add.findViewById(FIELDS[i])).setText(fields[i]);
        }
        add.findViewById(R.id.saveQuestion).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(AddQuestionActivity add, int field) {
        return ((EditText) add.findViewById(field)).getText().toString();
    }

    @Test
    public void saveStoresTheQuestionClearsTheFormAndQuietGoesHome() {
        AddQuestionActivity add = open("Physics");
        assertEquals("Physics", add.getSupportActionBar().getTitle());
        String[] fields = {"Unit of force?", "Newton", "Joule", "Watt", "Pascal", "Newton", "Ali"};
        save(add, fields);

        // The first question of a fresh category goes to test1, slot 0.
        DataSnapshot stored = read("Physics/test1/quizData/0");
        String[] keys = {"question", "option1", "option2", "option3", "option4", "rightAns", "addedBy"};
        for (int i = 0; i < keys.length; i++) {
            assertEquals(fields[i], stored.child(keys[i]).getValue());
            // After a successful save, every form field must be empty again.
            assertEquals("", text(add, FIELDS[i]));
        }
        AlertDialog asked = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Saved Successfully...!", shadowOf(asked).getTitle());
        // The negative button of the success dialog leads to MainActivity.
        asked.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEmptyFieldOrAnAnswerThatIsNoOptionIsRefused() {
        AddQuestionActivity add = open("Chemistry");
        // An empty adder name alone is enough to get the missing-value toast.
        save(add, "Q", "A", "B", "C", "D", "B", "");
        assertEquals("Your are missing Some value", ShadowToast.getTextOfLatestToast());
        // The answer E matches none of A to D, so the save is refused. Only the answer field is
        // cleared, and the question text stays.
        save(add, "Q", "A", "B", "C", "D", "E", "Ali");
        assertEquals("No Ans is Provided.", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(add, R.id.writeRightAns));
        assertEquals("Q", text(add, R.id.writeQuestion));
        // Neither refused save wrote anything under the category.
        assertNull(read("Chemistry").getValue());
    }

    @Test
    public void theSixthQuestionStartsTheNextTestAndCountersContinueFromTheStore() {
        AddQuestionActivity first = open("Botany");
        // The six saves go in order: Q1 to Q5 fill test1 slots 0 to 4, and Q6 starts test2 at slot
        // 0, so one test holds five questions.
        for (int i = 1; i <= 6; i++) {
            save(first, "Q" + i, "A", "B", "C", "D", "A", "Ali");
        }
        assertEquals(5, read("Botany/test1/quizData").getChildrenCount());
        assertEquals("Q6", read("Botany/test2/quizData/0/question").getValue());

        // A freshly opened screen continues from what is stored. Q7 lands in test2 slot 1, rather
        // than starting over at test1/0 or overwriting test2/0.
        save(open("Botany"), "Q7", "A", "B", "C", "D", "A", "Ali");
        assertEquals("Q7", read("Botany/test2/quizData/1/question").getValue());
    }
}
