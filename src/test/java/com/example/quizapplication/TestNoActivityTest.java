/*
 * Tests the test-number list. Stored tests appear as grid cells that open the quiz. With no active
 * network, both the list and the add screen skip the database and show the no-connection toast.
 * The offline case reuses AddQuestionActivityTest's open and save, then restores the saved network
 * so that a later save reaches the store.
 */
package com.example.quizapplication;

import static com.example.quizapplication.Database.read;
import static com.example.quizapplication.Database.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TestNoActivityTest {

    /**
     * Opens with the StartMCQS flag and drains the main looper, so the list's database read has
     * delivered.
     */
    private static TestNoActivity open(String category) {
        TestNoActivity list = Robolectric.buildActivity(TestNoActivity.class,
                new Intent().putExtra("category", category).putExtra("flag", "StartMCQS")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    @Test
    public void showsOneCellPerStoredTestAndOpensTheTappedOne() {
        // Two tests are stored, so two cells are expected.
        store("Zoology/test1/quizData/0", "Q1", "A");
        store("Zoology/test2/quizData/0", "Q2", "A");
        TestNoActivity list = open("Zoology");
        assertEquals("Test Number", list.getSupportActionBar().getTitle());
        // The progress bar is hidden once the list is shown.
        assertEquals(View.GONE, list.findViewById(R.id.progressBar).getVisibility());

        GridView grid = list.findViewById(R.id.mygrid);
        assertEquals(2, grid.getAdapter().getCount());
        // Building position 1 with no recycled view gives the second cell, labelled "2".
        View second = grid.getAdapter().getView(1, null, grid);
        assertEquals("2", ((TextView) second.findViewById(R.id.btnTest)).getText().toString());
        // The click at position 1 opens the quiz with testNo test2.
        grid.performItemClick(second, 1, 0);
        Intent test = shadowOf(list).getNextStartedActivity();
        assertEquals(DisplayQuestionActivity.class.getName(), test.getComponent().getClassName());
        assertEquals("Zoology", test.getStringExtra("category"));
        assertEquals("test2", test.getStringExtra("testNo"));
    }

    @Test
    public void withoutANetworkTheUserIsToldAndTheDatabaseIsSkipped() {
        store("Finance/test1/quizData/0", "Q1", "A");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored later.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // A null active network is what both screens treat as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        TestNoActivity list = open("Finance");
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        // Offline, the grid gets no adapter at all.
        assertNull(((GridView) list.findViewById(R.id.mygrid)).getAdapter());

        // Reset so that the next check sees only the add screen's toast.
        ShadowToast.reset();
        AddQuestionActivity add = AddQuestionActivityTest.open("Finance");
        AddQuestionActivityTest.save(add, "Q2", "A", "B", "C", "D", "A", "Ali");
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        // The offline save wrote nothing: test1 still holds only Q1, and no test2 exists.
        assertEquals(1, read("Finance/test1/quizData").getChildrenCount());
        assertNull(read("Finance/test2").getValue());

        // Back online, the save still goes after the stored question, not over it.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        AddQuestionActivityTest.save(add, "Q2", "A", "B", "C", "D", "A", "Ali");
        assertEquals("Q1", read("Finance/test1/quizData/0/question").getValue());
        assertEquals("Q2", read("Finance/test1/quizData/1/question").getValue());
    }
}
