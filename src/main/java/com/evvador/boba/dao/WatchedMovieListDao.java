/*
 * Stores one watched-movie list model as Gson JSON in CommonUtil's stored values under a single
 * fixed key, so each save replaces the previous model.
 */
package com.evvador.boba.dao;

import android.content.Context;

import com.google.gson.Gson;
import com.evvador.boba.model.WatchedMovieListModel;
import com.evvador.core.utility.CommonUtil;
import com.evvador.core.utility.StringUtil;

public class WatchedMovieListDao {
    private static final String SHARE_REF_KEY = "WatchedMovieListDao_SHARE_REF_KEY";

    public static void saveWatchedMovieList(Context context, WatchedMovieListModel model) {
        Gson gson = new Gson();
        String json = gson.toJson(model);
        CommonUtil.putStoredValue(context, SHARE_REF_KEY, json);
    }

    /**
     * Returns null when StringUtil.isEmpty reports the stored text empty; otherwise Gson builds a
     * new model from it.
     */
    public static WatchedMovieListModel loadWatchedMovieList(Context context) {
        String json = CommonUtil.getStoredValue(context, SHARE_REF_KEY);
        if (StringUtil.isEmpty(json)) {
            return null;
        }
        Gson gson = new Gson();
        WatchedMovieListModel model = gson.fromJson(json, WatchedMovieListModel.class);
        return model;
    }
}
