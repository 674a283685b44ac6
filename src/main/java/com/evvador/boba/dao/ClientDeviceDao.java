/*
 * Saves and restores two models as Gson JSON through CommonUtil's putStoredValue and
 * getStoredValue: the client device model and the movie being played. Each has its own key, so
 * neither overwrites the other.
 */
package com.evvador.boba.dao;

import android.content.Context;

import com.google.gson.Gson;
import com.evvador.boba.model.ClientDeviceModel;
import com.evvador.boba.model.MoviePlayingModel;
import com.evvador.core.utility.CommonUtil;
import com.evvador.core.utility.StringUtil;

public class ClientDeviceDao {
    private static final String SHARE_REF_KEY = "ClientDeviceDao_SHARE_REF_KEY";
    private static final String SHARE_REF_KEY_MOVIE_DETAIL = "ClientDeviceDao_MOVIE_DETAIL_SHARE_REF_KEY";

    public static void saveClientDevice(Context context, ClientDeviceModel model) {
        Gson gson = new Gson();
        String json = gson.toJson(model);
        CommonUtil.putStoredValue(context, SHARE_REF_KEY, json);
    }

    /**
     * Returns null when StringUtil.isEmpty reports the stored text empty; otherwise Gson builds a
     * new model from the JSON.
     */
    public static ClientDeviceModel loadClientDevice(Context context) {
        String json = CommonUtil.getStoredValue(context, SHARE_REF_KEY);
        if (StringUtil.isEmpty(json)) {
            return null;
        }
        Gson gson = new Gson();
        ClientDeviceModel model = gson.fromJson(json, ClientDeviceModel.class);
        return model;
    }

    /**
     * Each save replaces the previous movie-playing model outright, so only the latest one is
     * kept.
     */
    public static void saveMoviePlaying(Context context, MoviePlayingModel model) {
        Gson gson = new Gson();
        String json = gson.toJson(model);
        CommonUtil.putStoredValue(context, SHARE_REF_KEY_MOVIE_DETAIL, json);
    }

    public static MoviePlayingModel loadMoviePlaying(Context context) {
        String json = CommonUtil.getStoredValue(context, SHARE_REF_KEY_MOVIE_DETAIL);
        if (StringUtil.isEmpty(json)) {
            return null;
        }
        Gson gson = new Gson();
        MoviePlayingModel model = gson.fromJson(json, MoviePlayingModel.class);
        return model;
    }
}
