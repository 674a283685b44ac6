/*
 * Background task that reads the error data saved under the "id" preference into the DAO's shared
 * list, then sends a message to the DAO's handler.
 */
package com.evvador.boba.dao;

import android.os.Message;

import com.evvador.boba.loader.LoaderResult;
import com.evvador.boba.loader.data.ErrorResponse;
import com.evvador.boba.loader.parser.JSonParser;
import com.evvador.core.utility.StringUtil;

class LoadErrorsTask implements Runnable {
    MessageErrorDAO dao;

    @Override
    public void run() {
        String text = dao.prefs.getString("id");
        if (!StringUtil.isEmpty(text)) {
            LoaderResult result = new LoaderResult(JSonParser.fromJson(text, ErrorResponse.class));
            ErrorResponse errors = (ErrorResponse) result.getValue();
            dao.errors.clear();
            dao.errors.addAll(errors.getErrors());
        }
        // arg1 1 is the value MessageErrorHandler treats as loaded, and it is sent even when
        // nothing was stored.
        Message msg = dao.handler.obtainMessage();
        msg.arg1 = 1;
        dao.handler.sendMessage(msg);
    }
}
