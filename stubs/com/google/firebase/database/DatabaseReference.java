// Stand-in for the Firebase Realtime Database client (see FirebaseDatabase): a path in the
// in-memory tree. Values are stored as JSON trees; Jackson maps POJOs to and from them.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference {

    static final ObjectMapper MAPPER = new ObjectMapper();

    private final ObjectNode root;
    private final List<String> path;

    DatabaseReference(ObjectNode root, List<String> path) {
        this.root = root;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        childPath.addAll(DataSnapshot.split(pathString));
        return new DatabaseReference(root, childPath);
    }

    /** Stores a plain value, or a POJO as a node of its bean properties, replacing what was here. */
    public void setValue(Object value) {
        ObjectNode parent = root;
        for (String key : path.subList(0, path.size() - 1)) {
            parent = parent.withObjectProperty(key);
        }
        parent.set(path.get(path.size() - 1), MAPPER.valueToTree(value));
    }

    /** Posts one onDataChange to the main thread, as the real client does, with the node's data then. */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(new DataSnapshot(DataSnapshot.walk(root, path).deepCopy()));
            }
        });
    }
}
