// Stand-in for the Firebase Realtime Database client (see FirebaseDatabase): an unchanging copy
// of one node of the in-memory tree.
package com.google.firebase.database;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.List;

public class DataSnapshot {

    private final JsonNode node;

    DataSnapshot(JsonNode node) {
        this.node = node;
    }

    /** Splits a path such as "/test3" on '/', skipping empty parts. */
    static List<String> split(String path) {
        List<String> keys = new ArrayList<>();
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
        return keys;
    }

    /**
     * Children come in the order they were stored, whereas Firebase sorts them by key.
     */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        for (JsonNode child : node) {
            children.add(new DataSnapshot(child));
        }
        return children;
    }

    public long getChildrenCount() {
        return node.size();
    }

    /** The node under these keys, or a missing node where nothing is stored. */
    static JsonNode walk(JsonNode node, List<String> keys) {
        for (String key : keys) {
            node = node.path(key);
        }
        return node;
    }

    public DataSnapshot child(String path) {
        return new DataSnapshot(walk(node, split(path)));
    }

    /** Null where nothing is stored, else the plain value or a map of the children. */
    public Object getValue() {
        // A stored whole number comes back as an Integer where it fits, whereas Firebase gives a
        // Long.
        return getValue(Object.class);
    }

    /** Null where nothing is stored, else the value built from the stored properties. */
    public <T> T getValue(Class<T> valueType) {
        return node.isMissingNode() || node.isNull() ? null : DatabaseReference.MAPPER.convertValue(node, valueType);
    }
}
