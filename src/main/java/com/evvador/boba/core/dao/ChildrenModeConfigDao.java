/*
 * Persists a ConfigChildrenData as one JSON string under a fixed stored-value key, and reads it
 * back from that same key.
 */
package com.evvador.boba.core.dao;

import android.content.Context;

import com.google.gson.Gson;
import com.evvador.boba.core.data.ConfigChildrenData;
import com.evvador.core.utility.CommonUtil;
import com.evvador.core.utility.JSONUtil;
import com.evvador.core.utility.StringUtil;

public class ChildrenModeConfigDao {
  public static ConfigChildrenData load(Context context) {
    String jsonString = CommonUtil.getStoredValue(context, "ChildrenModeDao_SHARE_REF_KEY");
    ConfigChildrenData config = null;
    if (!StringUtil.isBlank(jsonString)){
      config = JSONUtil.fromJson(jsonString, ConfigChildrenData.class);
    }
    // A blank stored string or a null parse result both fall back to a fresh default object, so
    // load never returns null.
    if (null == config){
      config = new ConfigChildrenData();
    }
    return config;
  }

  public static void save(Context context, ConfigChildrenData config)
  {
    Gson gson = new Gson();
    String json = gson.toJson(config);
    // Must use the same key that load reads.
    CommonUtil.putStoredValue(context, "ChildrenModeDao_SHARE_REF_KEY", json);
  }
}
