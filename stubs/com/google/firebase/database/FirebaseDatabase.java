// Stand-in for the Firebase Realtime Database client and its server, which can't be had here:
// one in-memory tree, shared by the whole app process, that starts empty. Only the members that
// the app calls.
package com.google.firebase.database;

import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Collections;

public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private final ObjectNode root = JsonNodeFactory.instance.objectNode();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(root, Collections.<String>emptyList());
    }
}
