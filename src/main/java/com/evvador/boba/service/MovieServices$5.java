package com.evvador.boba.service;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.evvador.boba.network.ApiExecutor;
import com.evvador.core.model.ConfigData;

import org.json.JSONObject;

final class MovieServices$5 implements Response.Listener {
    ApiExecutor.ResponseCallback callback;

    @Override
    public void onResponse(Object response) {
        parseConfig((JSONObject) response);
    }

    public void parseConfig(final JSONObject response) {
        final ConfigData configData =
                new Gson().fromJson(response.toString(), ConfigData.class);
        if(callback != null) {
            callback.onSuccess(configData);
        }
    }
}
