/*
 * Receives getPackage's reply, either fresh or cached, or the Volley error when a fetch fails.
 */
package com.evvador.core.service;

import com.android.volley.VolleyError;
import com.evvador.core.model.PackageResponse;

public interface IPackageCallBack {
    void onSuccess(PackageResponse response);

    void onError(VolleyError response);
}
