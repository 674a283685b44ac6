// Stand-in for the firebase-appindexing library, which the package registry here does not serve:
// there is no on-device index on this host, so updates are accepted and nothing is shown or kept.
package com.google.firebase.appindexing;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAppIndex {

    private static FirebaseAppIndex instance;

    private FirebaseAppIndex() {
    }

    public static synchronized FirebaseAppIndex getInstance() {
        if (instance == null) {
            instance = new FirebaseAppIndex();
        }
        return instance;
    }

    /** Completes at once; nothing is indexed. */
    public Task<Void> update(Indexable... indexables) {
        return Tasks.forResult(null);
    }
}
