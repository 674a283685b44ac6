/*
 * Loads and saves UserConfig as one JSON string stored under the key "fshare_account_info", so
 * both methods must keep that key identical.
 */
package com.evvador.boba.core.data;

import android.content.Context;

import com.google.gson.Gson;
import com.evvador.core.utility.CommonUtil;

public class UserConfigUtil {
    public static UserConfig loadUserConfig(Context context) {
        String data = CommonUtil.getStoredValue(context, "fshare_account_info");
        // If the stored string is null, Gson returns null here, so callers must handle a missing
        // config.
        return new Gson().fromJson(data, UserConfig.class);
    }

    public static void saveUserConfig(Context context, UserConfig userConfig) {
        String data = new Gson().toJson(userConfig);
        CommonUtil.putStoredValue(context, "fshare_account_info", data);
    }
}
