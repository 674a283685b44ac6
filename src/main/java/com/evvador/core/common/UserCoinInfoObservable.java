/*
 * Holds one lazily created, process-wide Observable that pushes a CustomerItem with updated coin
 * information to registered observers. getInstance ignores its Context argument, and setChanged
 * must come before notifyObservers because Observable sends nothing otherwise.
 */
package com.evvador.core.common;

import android.content.Context;

import com.evvador.core.remotemodel.CustomerItem;

import java.util.Observable;

public class UserCoinInfoObservable extends Observable {

    public static UserCoinInfoObservable instance;

    public UserCoinInfoObservable(Context context) {
    }

    public static synchronized UserCoinInfoObservable getInstance(Context context) {
        if (instance == null) {
            instance = new UserCoinInfoObservable(context);
        }
        return instance;
    }

    public final void notifyCoinInfoChanged(CustomerItem customerItem) {
        setChanged();
        notifyObservers(customerItem);
    }

    public void updateCoinInfo(CustomerItem customerItem) {
        notifyCoinInfoChanged(customerItem);
    }
}
