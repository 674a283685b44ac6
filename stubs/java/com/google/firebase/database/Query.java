// Stand-in for the firebase-database library, which the package registry here does not serve: a
// read of one node of the in-memory tree.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class Query {

    final FirebaseDatabase database;
    final String[] path;

    Query(FirebaseDatabase database, String[] path) {
        this.database = database;
        this.path = path;
    }

    /**
     * Reads the node once and reports it to the listener on the main thread, as the library does.
     * A node that was never set gives a snapshot whose value is null.
     */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        final DataSnapshot snapshot = new DataSnapshot(read());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(snapshot);
            }
        });
    }

    Object read() {
        synchronized (database.root) {
            Object node = database.root;
            for (String name : path) {
                if (!(node instanceof Map)) {
                    return null;
                }
                node = ((Map<?, ?>) node).get(name);
            }
            return node;
        }
    }
}
