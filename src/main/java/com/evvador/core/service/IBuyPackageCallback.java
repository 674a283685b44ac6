/*
 * Receives buyPackage's parsed BuyPackageResponse on success, or the Volley error when the request
 * fails.
 */
package com.evvador.core.service;

import com.android.volley.VolleyError;
import com.evvador.core.model.BuyPackageResponse;

public interface IBuyPackageCallback {
    void onSuccess(BuyPackageResponse response);

    void onError(VolleyError response);
}
