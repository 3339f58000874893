/*
 * Test helper over the app's database. store writes a question with options A to D and the adder
 * Tester at a path, replacing any value there. read returns a snapshot of a node: it registers a
 * single-value listener, then idles the main looper so that the posted callback runs before it
 * returns.
 */
package com.example.quizapplication;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.example.quizapplication.QuestionModel.ModelQuestion;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

/** Test helper: puts questions into the app's database and reads nodes back. */
class Database {

    static void store(String path, String question, String rightAns) {
        FirebaseDatabase.getInstance().getReference().child(path)
                .setValue(new ModelQuestion(question, "A", "B", "C", "D", rightAns, "Tester"));
    }

    static DataSnapshot read(String path) {
        // A one-element array, because the anonymous listener cannot assign to a local variable,
        // only change the array's contents.
        final DataSnapshot[] read = new DataSnapshot[1];
        FirebaseDatabase.getInstance().getReference().child(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                read[0] = snapshot;
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // Stays null if no onDataChange ran during the idle.
        return read[0];
    }
}
