/*
 * Holds the preferences, handler and error list that the load and save tasks and
 * MessageErrorHandler share through package-private fields.
 */
package com.evvador.boba.dao;

import android.os.Handler;

import com.evvador.boba.data.ErrorData;
import com.evvador.boba.pref.UserSharedPrefence;

import java.util.List;

public class MessageErrorDAO {
    UserSharedPrefence prefs;
    Handler handler;
    List<ErrorData> errors;

    public interface OnErrorDataListener {
        void onErrorDataLoaded(List<ErrorData> errors);

        void onErrorDataFailed();
    }
}
