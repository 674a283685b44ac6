/*
 * Lenient JSON readers over both Gson's JsonObject and org.json's JSONObject, plus a Gson
 * string-to-model parser and a blocking OkHttp JSON POST. Each getter turns a missing or mistyped
 * key into a default instead of throwing; the OrDefault forms take that default, and the short
 * forms pass null.
 */
package com.evvador.core.utility;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONUtil {
    public static final String logTag = JSONUtil.class.getCanonicalName();

    static {
        MediaType.parse("application/json; charset=utf-8");
    }

    /**
     * Blank input returns null without parsing, and malformed JSON or a type mismatch is logged
     * with the target class name and also returns null, so the result alone cannot tell the two
     * cases apart.
     */
    public static <T> T fromJson(String input, Class<T> modelClass) {
        if (StringUtil.isNullOrBlankText(input)) return null;
        try {
            Gson gson = new Gson();
            return gson.fromJson(input, modelClass);
        } catch (Exception ex) {
            Log.e(logTag, ex.getMessage() + " in " + modelClass.getCanonicalName());
            return null;
        }
    }

    public static Boolean getBoolean(JsonObject jObject, String itemKey) {
        return getBooleanOrDefault(jObject, itemKey, null);
    }

    /**
     * An absent key or a failed conversion keeps the default. A JSON null is a JsonNull element
     * whose getAsBoolean throws, so it keeps the default too, and so does a null jObject.
     */
    public static Boolean getBooleanOrDefault(JsonObject jObject, String itemKey, Boolean defaultValue) {
        JsonElement element = null;
        Boolean value = defaultValue;
        try {
            element = jObject.get(itemKey);
            if (element != null)
                value = element.getAsBoolean();
        } catch (Exception ex) {
        }
        return value;
    }

    public static Integer getInt(JsonObject jObject, String itemKey) {
        return getIntegerOrDefault(jObject, itemKey, null);
    }

    /**
     * Works the same way as the boolean getter: the number 1.5 truncates to 1, the string "12"
     * parses to 12, and the string "1.5" or "abc" throws and keeps the default.
     */
    public static Integer getIntegerOrDefault(JsonObject jObject, String itemKey, Integer defaultValue) {
        JsonElement element = null;
        Integer value = defaultValue;
        try {
            element = jObject.get(itemKey);
            if (element != null)
                value = element.getAsInt();
        } catch (Exception ex) {
        }
        return value;
    }

    public static String getString(JsonObject jObject, String itemKey) {
        return getStringOrDefault(jObject, itemKey, null);
    }

    /**
     * A number or boolean element comes back as its text, for example 42 becomes "42"; an object
     * element throws and keeps the default.
     */
    public static String getStringOrDefault(JsonObject jObject, String itemKey, String defaultValue) {
        JsonElement element = null;
        String value = defaultValue;
        try {
            element = jObject.get(itemKey);
            if (element != null)
                value = element.getAsString();
        } catch (Exception ex) {
        }
        return value;
    }

    public static Boolean getBoolean(JSONObject jsonObject, String itemKey) {
        return getJsonBooleanOrDefault(jsonObject, itemKey, null);
    }

    /**
     * Only JSONException is caught, so a null jsonObject throws NullPointerException to the
     * caller; org.json's getBoolean also accepts the strings "true" and "false".
     */
    public static Boolean getJsonBooleanOrDefault(JSONObject jsonObject, String itemKey, Boolean defaultValue) {
        Boolean value = null;
        try {
            value = jsonObject.getBoolean(itemKey);
        } catch (JSONException ex) {
            value = defaultValue;
        }
        return value;
    }

    public static Integer getInt(JSONObject jsonObject, String itemKey) {
        return getJsonIntegerOrDefault(jsonObject, itemKey, null);
    }

    /**
     * getInt coerces numeric text and truncates doubles, so both "7" and 7.9 give 7; a missing key
     * or a non-numeric value gives the default.
     */
    public static Integer getJsonIntegerOrDefault(JSONObject jsonObject, String itemKey, Integer defaultValue) {
        Integer value = null;
        try {
            value = jsonObject.getInt(itemKey);
        } catch (JSONException ex) {
            value = defaultValue;
        }
        return value;
    }

    public static JSONArray getJSONArray(JSONObject jsonObject, String itemKey) {
        JSONArray value = null;
        try {
            value = jsonObject.getJSONArray(itemKey);
        } catch (JSONException e) {
            e.getMessage();
        }
        return value;
    }

    public static String getString(JSONObject jsonObject, String itemKey) {
        return getJsonStringOrDefault(jsonObject, itemKey, null);
    }

    /**
     * Unlike the Gson version, org.json's getString turns any present value, numbers and nested
     * objects included, into text, so only an absent key gives the default.
     */
    public static String getJsonStringOrDefault(JSONObject jsonObject, String itemKey, String defaultValue) {
        String value = null;
        try {
            value = jsonObject.getString(itemKey);
        } catch (JSONException ex) {
            value = defaultValue;
        }
        return value;
    }

    /**
     * Posts params as JSON to url and returns the answer's body; "" when the call fails.
     */
    public static String request(Activity activity, String url, JSONObject params) {
        // Runs synchronously on a new OkHttpClient for each call and blocks the calling thread
        // until the answer arrives; Android refuses network calls made on the main thread.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).post(body).build()).execute()) {
            // The body is returned whatever the HTTP status; only an IOException maps to "", and
            // try-with-resources closes the response in both cases.
            return response.body().string();
        } catch (IOException ex) {
            Log.e(logTag, ex.getMessage() + " in " + url);
            return "";
        }
    }
}
