/*
 * Stores one player configuration as Gson JSON through CommonUtil's stored values under a single
 * fixed key, so each save replaces the previous one.
 */
package com.evvador.boba.dao;

import android.content.Context;

import com.google.gson.Gson;
import com.evvador.boba.data.ConfigPlayerData;
import com.evvador.core.utility.CommonUtil;
import com.evvador.core.utility.StringUtil;

public class ConfigPlayerDao {
    private static final String SHARE_REF_KEY_CONFIG_PLAYER = "ConfigPlayerDao_SHARE_REF_KEY";

    public static void saveConfigPlayer(Context context, ConfigPlayerData model) {
        Gson gson = new Gson();
        String json = gson.toJson(model);
        CommonUtil.putStoredValue(context, SHARE_REF_KEY_CONFIG_PLAYER, json);
    }

    /**
     * Returns null when StringUtil.isEmpty reports the stored text empty; otherwise Gson builds a
     * fresh ConfigPlayerData from it.
     */
    public static ConfigPlayerData loadConfigPlayer(Context context) {
        String json = CommonUtil.getStoredValue(context, SHARE_REF_KEY_CONFIG_PLAYER);
        if (StringUtil.isEmpty(json)) {
            return null;
        }
        Gson gson = new Gson();
        ConfigPlayerData model = gson.fromJson(json, ConfigPlayerData.class);
        return model;
    }
}
