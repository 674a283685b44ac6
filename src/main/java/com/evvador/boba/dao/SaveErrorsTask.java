/*
 * Background task that saves the error response as JSON under the "id" preference, commits it,
 * then sends arg1 2 to the DAO's handler.
 */
package com.evvador.boba.dao;

import android.os.Message;

import com.evvador.boba.loader.data.ErrorResponse;
import com.evvador.boba.loader.parser.JSonParser;

class SaveErrorsTask implements Runnable {
    ErrorResponse response;
    MessageErrorDAO dao;

    @Override
    public void run() {
        String text = JSonParser.toJson(response);
        dao.prefs.saveString(text, "id");
        dao.prefs.commitChanges();
        Message msg = dao.handler.obtainMessage();
        msg.arg1 = 2;
        dao.handler.sendMessage(msg);
    }
}
