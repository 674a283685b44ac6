/*
 * Static helpers that convert between objects and JSON text with a new Gson instance on each call.
 * Loaders use fromJson to turn request replies into response classes such as CategoryResponse.
 */
package com.evvador.boba.loader.parser;

import android.util.Log;

import com.google.gson.Gson;
import com.evvador.core.utility.StringUtil;

public class JSonParser {
    private static String tag = JSonParser.class.getCanonicalName();

    public static<T> String toJson(T object) {
        String result = null;
        try {
            Gson gson = new Gson();
            result = gson.toJson(object);
        } catch (Exception ex) {
            // serialization failure yields null
        }
        return result;
    }

    public static<T> T fromJson(String json, Class<T> type) {
        T result = null;
        // A blank string skips Gson and returns null. A Gson failure is logged with the target
        // class name and also returns null.
        if (!StringUtil.isBlank(json)) {
            try {
                Gson gson = new Gson();
                result = gson.fromJson(json, type);
            } catch (Exception ex) {
                Log.e(tag, ex.getMessage() + " in " + type.getCanonicalName());
            }
        }
        return result;
    }

}
