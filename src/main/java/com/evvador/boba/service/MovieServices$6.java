package com.evvador.boba.service;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evvador.boba.network.ApiExecutor;

final class MovieServices$6 implements Response.ErrorListener {
    ApiExecutor.ResponseCallback callback;

    @Override
    public void onErrorResponse(final VolleyError error) {
        if(callback != null) {
            callback.onError(error);
        }
    }
}
