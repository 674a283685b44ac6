// Stand-in for Firebase Crashlytics: the served library needs Firebase sessions, Kotlin coroutines and
// a crash-report server, none of which can run here. It keeps the one member the app calls.
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();
    private String userId;

    public static FirebaseCrashlytics getInstance() {
        return instance;
    }

    /** The id that crash reports would carry. */
    public void setUserId(String identifier) {
        userId = identifier;
    }
}
