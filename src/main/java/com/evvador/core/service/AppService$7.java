/*
 * Volley success listener for the active-code request: it turns the JSON reply into an
 * ActiveCodeResponse with Gson and hands it to the callback.
 */
package com.evvador.core.service;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.evvador.core.model.ActiveCodeResponse;

import org.json.JSONObject;

final class AppService$7 implements Response.Listener {
    /**
     * Assigned by the creator before the request is queued, since onResponse calls it directly.
     */
    IActiveKeyCodeCallBack callback;

    @Override
    public void onResponse(Object response) {
        parseResponse((JSONObject) response);
    }

    public void parseResponse(JSONObject jsonObject) {
        ActiveCodeResponse response = new Gson().fromJson(jsonObject.toString(), ActiveCodeResponse.class);
        callback.onSuccess(response);
    }
}
