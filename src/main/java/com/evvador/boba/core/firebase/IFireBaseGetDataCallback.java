/*
 * Receives the outcome of an asynchronous Firebase read: the value on success, or the
 * DatabaseError on cancellation.
 */
package com.evvador.boba.core.firebase;

import com.google.firebase.database.DatabaseError;

public interface IFireBaseGetDataCallback<T> {
    void onSuccess(T data);

    void onError(DatabaseError error);
}
