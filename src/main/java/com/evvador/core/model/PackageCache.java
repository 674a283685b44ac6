/*
 * Keeps the last successful package reply in app storage as Gson JSON, together with the time it
 * was saved, so it can be reused for six hours. save stamps the current time and writes the JSON
 * under a fixed key. load parses that JSON back, and isExpired compares the saved stamp with the
 * current clock. AppService.getPackage checks for a missing or expired cache before it fetches
 * from the network.
 */
package com.evvador.core.model;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.evvador.core.utility.CommonUtil;
import com.evvador.core.utility.StringUtil;

public class PackageCache {
    @SerializedName("PackageResponse")
    private PackageResponse packageResponse;

    @SerializedName("Time")
    private long time;

    public PackageResponse getPackageResponse() {
        return packageResponse;
    }

    public void setPackageResponse(PackageResponse packageResponse) {
        this.packageResponse = packageResponse;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isExpired() {
        long currentTime = System.currentTimeMillis();
        // 1000 * 60 * 60 * 6 = 21,600,000 ms, which is six hours; a stamp of 0 counts as expired.
        return currentTime - this.time > 1000 * 60 * 60 * 6;
    }

    public static final PackageCache load(Context context) {
        String strCache = CommonUtil.getStoredValue(context, "PackageCache#KEY");
        // Blank stored text gives null, and getPackage treats null like an expired cache.
        if (!StringUtil.isBlank(strCache)) {
            return new Gson().fromJson(strCache, PackageCache.class);
        }
        return null;
    }

    public static final void save(Context context, PackageCache packageCache) {
        if (packageCache != null) {
            // The stamp is written onto the passed object itself, so the caller's instance changes
            // too.
            packageCache.setTime(System.currentTimeMillis());
            String strCache = new Gson().toJson(packageCache);
            CommonUtil.putStoredValue(context, "PackageCache#KEY", strCache);
        }
    }
}
