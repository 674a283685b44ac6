/*
 * Volley error listener that passes the failure unchanged to the app-config callback's onError.
 */
package com.evvador.core.service;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class AppService$2 implements Response.ErrorListener {
    IGetAppConfigCallback callback;

    @Override
    public void onErrorResponse(VolleyError error) {
        callback.onError(error);
    }
}
