// Stand-in for the Firebase Realtime Database client (see FirebaseDatabase). The in-memory tree
// never refuses a read, so nothing here reports one.
package com.google.firebase.database;

public class DatabaseError {

    private final String message;

    public DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    /**
     * A plain RuntimeException here, whereas Firebase's gives a DatabaseException.
     */
    public RuntimeException toException() {
        return new RuntimeException(message);
    }
}
