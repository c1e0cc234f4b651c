// Stand-in for the Firebase Realtime Database, which Maven Central doesn't serve: a path in the
// in-memory store of FirebaseDatabase.
package com.google.firebase.database;

import java.util.UUID;

public class DatabaseReference {

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    /** A child under a new unique key. */
    public DatabaseReference push() {
        return child(UUID.randomUUID().toString());
    }

    public DatabaseReference child(String key) {
        return new DatabaseReference(database, path.isEmpty() ? key : path + "/" + key);
    }

    /** The last part of the path; the root has none. */
    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    public void setValue(Object value) {
        database.values.put(path, value);
    }
}
