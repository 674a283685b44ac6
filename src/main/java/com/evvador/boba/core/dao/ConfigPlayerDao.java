/*
 * Stores player settings as a JSON string under a fixed key and loads them back, supplying
 * defaults when nothing usable is stored; save and load each spell the key out as a literal, so
 * the two must stay identical.
 */
package com.evvador.boba.core.dao;

import android.content.Context;
import android.graphics.Color;

import com.google.gson.Gson;
import com.evvador.boba.core.data.ConfigPlayerData;
import com.evvador.core.utility.CommonUtil;
import com.evvador.core.utility.JSONUtil;
import com.evvador.core.utility.StringUtil;

public class ConfigPlayerDao {

  public static ConfigPlayerData load(Context context) {
    String jsonString = CommonUtil.getStoredValue(context, "ConfigPlayerDao_SHARE_REF_KEY");
    ConfigPlayerData config = null;
    if (!StringUtil.isBlank(jsonString)) {
      config = JSONUtil.fromJson(jsonString, ConfigPlayerData.class);
    }
    // Defaults apply only when no config could be read: not muted, subtitles at the bottom, next
    // part available, white subtitles at size 40, zoom 0 and increase-buffer off.
    if (null == config) {
      config = new ConfigPlayerData();
      config.setMuted(false);
      config.setSubtitleBottom(true);
      config.setAvailableNextPart(true);
      config.setSubtitleColor(Color.parseColor("#FFFFFF"));
      config.setSubtitleSize(40.0F);
      config.setVideoZoom(0);
      config.setIncreaseBuffer(false);
    }
    return config;
  }

  public static void save(Context context, ConfigPlayerData config){
    Gson gson = new Gson();
    String json = gson.toJson(config);
    // Must use the same key that load reads.
    CommonUtil.putStoredValue(context, "ConfigPlayerDao_SHARE_REF_KEY", json);
  }
}
