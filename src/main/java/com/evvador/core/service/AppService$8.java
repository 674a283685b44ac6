/*
 * Volley error listener that passes the failure unchanged to the active-code callback's onError.
 */
package com.evvador.core.service;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class AppService$8 implements Response.ErrorListener {
    IActiveKeyCodeCallBack callback;

    @Override
    public void onErrorResponse(VolleyError error) {
        callback.onError(error);
    }
}
