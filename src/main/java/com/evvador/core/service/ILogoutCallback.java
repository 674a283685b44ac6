/*
 * Receives logout's parsed LogoutResponse, or the Volley error when the request fails.
 */
package com.evvador.core.service;

import com.android.volley.VolleyError;
import com.evvador.core.model.LogoutResponse;

public interface ILogoutCallback {
    void onSuccess(LogoutResponse response);

    void onError(VolleyError response);
}
