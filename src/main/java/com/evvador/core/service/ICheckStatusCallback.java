/*
 * Receives checkStatus's parsed CheckStatusResponse on success, or the Volley error when the
 * request fails.
 */
package com.evvador.core.service;

import com.android.volley.VolleyError;
import com.evvador.core.model.CheckStatusResponse;

public interface ICheckStatusCallback {
    void onSuccess(CheckStatusResponse response);

    void onError(VolleyError response);
}
