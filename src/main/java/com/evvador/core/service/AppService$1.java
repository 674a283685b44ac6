/*
 * Volley success listener that parses the JSON reply into an AppInfo with Gson and passes it to
 * the app-config callback.
 */
package com.evvador.core.service;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.evvador.core.model.AppInfo;

import org.json.JSONObject;

final class AppService$1 implements Response.Listener {
    /**
     * This field has no constructor and must be set before Volley delivers a reply.
     */
    IGetAppConfigCallback callback;

    @Override
    public void onResponse(Object response) {
        parseResponse((JSONObject) response);
    }

    public void parseResponse(JSONObject jsonObject) {
        AppInfo response = new Gson().fromJson(jsonObject.toString(), AppInfo.class);
        callback.onSuccess(response);
    }
}
