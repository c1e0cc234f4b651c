// Stand-in for the Firebase Realtime Database, which Maven Central doesn't serve. There is no
// server here: values are kept in memory, in values, by their path.
package com.google.firebase.database;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    /** What setValue() stored, by path ("key" or "parent/key"). */
    public final Map<String, Object> values = new ConcurrentHashMap<>();

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }
}
