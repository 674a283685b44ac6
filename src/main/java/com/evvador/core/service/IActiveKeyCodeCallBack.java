/*
 * Caller hook for the active-code request: it gets the parsed reply on success or the Volley error
 * on failure.
 */
package com.evvador.core.service;

import com.android.volley.VolleyError;
import com.evvador.core.model.ActiveCodeResponse;

public interface IActiveKeyCodeCallBack {
    void onSuccess(ActiveCodeResponse response);

    void onError(VolleyError error);
}
