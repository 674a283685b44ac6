/*
 * Receives chargeCoin's reply typed only as BaseApiResponse, or the Volley error on failure.
 */
package com.evvador.core.service;

import com.android.volley.VolleyError;
import com.evvador.core.model.BaseApiResponse;

public interface ICoinCallback {
    void onSuccess(BaseApiResponse response);

    void onError(VolleyError response);
}
