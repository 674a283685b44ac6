/*
 * Turns task messages into listener callbacks on the handler's thread: arg1 1 passes the DAO's
 * error list on, arg1 2 signals failure, and other values are ignored.
 */
package com.evvador.boba.dao;

import android.os.Handler;
import android.os.Message;

class MessageErrorHandler extends Handler {
    MessageErrorDAO.OnErrorDataListener listener;
    MessageErrorDAO dao;

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.arg1 == 1) {
            if (listener != null) {
                listener.onErrorDataLoaded(dao.errors);
            }
        } else if (msg.arg1 == 2) {
            if (listener != null) {
                listener.onErrorDataFailed();
            }
        }
    }
}
