/*
 * Single shared Observable whose broadcastChange tells every registered observer that something
 * changed.
 */
package com.evvador.boba.core.common;

import android.content.Context;

import java.util.Observable;

public class ChildrenModeObservable extends Observable {
    public static ChildrenModeObservable instance;

    public static synchronized ChildrenModeObservable getInstance(Context context) {
        if (instance == null) {
            instance = new ChildrenModeObservable(context);
        }
        return instance;
    }

    public ChildrenModeObservable(Context context) {
        super();
    }

    public void broadcastChange(){
        // notifyObservers does nothing unless the changed flag is set first.
        this.setChanged();
        this.notifyObservers();
    }
}
