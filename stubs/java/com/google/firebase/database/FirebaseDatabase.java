// Stand-in for the firebase-database library, which the package registry here does not serve: an
// in-memory tree that starts empty and holds only what setValue put in it.
package com.google.firebase.database;

import java.util.HashMap;
import java.util.Map;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    /** The root node: child names to values, a nested node being another Map. */
    final Map<String, Object> root = new HashMap<>();

    private FirebaseDatabase() {
    }

    /**
     * No initialized FirebaseApp is needed here, unlike the library, which throws without one.
     */
    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /** The reference of the root node. */
    public DatabaseReference getReference() {
        return new DatabaseReference(this, new String[0]);
    }
}
