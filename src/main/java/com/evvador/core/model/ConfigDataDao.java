/*
 * Loads the stored configuration by reading the JSON text kept under a fixed storage key and
 * parsing it into a ConfigData with Gson.
 */
package com.evvador.core.model;

import android.content.Context;

import com.google.gson.Gson;
import com.evvador.core.utility.CommonUtil;
import com.evvador.core.utility.StringUtil;

public class ConfigDataDao {
    public static ConfigData load(Context context) {
        String json = CommonUtil.getStoredValue(context, "ConfigDataDao_SHARE_REF_KEY");

        // Empty stored text yields null instead of a parse, so callers must handle a missing
        // configuration.
        if (StringUtil.isEmpty(json))
            return null;

        return new Gson().fromJson(json, ConfigData.class);
    }
}
