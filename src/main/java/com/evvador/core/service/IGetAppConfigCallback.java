/*
 * Receives the AppInfo parsed by AppService$1, or the error passed on by AppService$2.
 */
package com.evvador.core.service;

import com.android.volley.VolleyError;
import com.evvador.core.model.AppInfo;

public interface IGetAppConfigCallback {
    void onSuccess(AppInfo response);

    void onError(VolleyError response);
}
