// Stand-in for the firebase-database library, which the package registry here does not serve: a
// path in the in-memory tree.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase database, String[] path) {
        super(database, path);
    }

    /** The reference of a child node; a path with '/' names nested children. */
    public DatabaseReference child(String pathString) {
        String[] names = pathString.split("/");
        String[] childPath = Arrays.copyOf(path, path.length + names.length);
        System.arraycopy(names, 0, childPath, path.length, names.length);
        return new DatabaseReference(database, childPath);
    }

    /** Stores the value at this node, replacing what was there; null removes the node. */
    @SuppressWarnings("unchecked")
    public Task<Void> setValue(Object value) {
        // This completes at once and keeps the object as given, where the library's task ends when
        // the server confirms the write and Java objects are turned into maps of their fields.
        synchronized (database.root) {
            if (path.length == 0) {
                database.root.clear();
                if (value instanceof Map) {
                    database.root.putAll((Map<String, Object>) value);
                }
                return Tasks.forResult(null);
            }
            Map<String, Object> node = database.root;
            for (int i = 0; i < path.length - 1; i++) {
                Object next = node.get(path[i]);
                if (!(next instanceof Map)) {
                    next = new HashMap<String, Object>();
                    node.put(path[i], next);
                }
                node = (Map<String, Object>) next;
            }
            if (value == null) {
                node.remove(path[path.length - 1]);
            } else {
                node.put(path[path.length - 1], value);
            }
        }
        return Tasks.forResult(null);
    }
}
