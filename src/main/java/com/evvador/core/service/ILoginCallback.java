/*
 * Receives login's reply parsed as a RegisterResponse, or the Volley error on failure.
 */
package com.evvador.core.service;

import com.android.volley.VolleyError;
import com.evvador.core.model.RegisterResponse;

public interface ILoginCallback {
    void onSuccess(RegisterResponse response);

    void onError(VolleyError response);
}
