/*
 * Holds one process-wide Observable that broadcasts a user-changed event with no argument to
 * registered observers; updateUser and notifyUserChanged both mark it changed and notify.
 * getInstance creates it lazily and ignores the Context.
 */
package com.evvador.core.common;

import android.content.Context;

import java.util.Observable;

public class MGSyncUserManager extends Observable {

    public static MGSyncUserManager instance;

    public MGSyncUserManager(Context context) {
    }

    public static synchronized MGSyncUserManager getInstance(Context context) {
        if (instance == null) {
            instance = new MGSyncUserManager(context);
        }
        return instance;
    }

    public final void notifyUserChanged() {
        setChanged();
        notifyObservers();
    }

    public void updateUser() {
        notifyUserChanged();
    }
}
