/*
 * Volley JSON request that decodes response bytes as UTF-8, whatever charset the server declares,
 * and parses them into a JSONObject with cache headers attached. A JSON syntax error is logged and
 * returned as a ParseError.
 */
package com.evvador.core.volley;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class Utf8JsonRequest extends JsonRequest<JSONObject> {

    private static final String TAG = Utf8JsonRequest.class.getCanonicalName();

    protected Utf8JsonRequest() {
        super(null, null, null, null);
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        String json;
        try {
            // The charset is fixed rather than read from the response headers, so a body labelled
            // otherwise is still read as UTF-8.
            json = new String(response.data, "UTF-8");
            return Response.success(new JSONObject(json), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, e.getMessage());
        } catch (JSONException e) {
            Log.e(TAG, e.getMessage());
            return Response.error(new ParseError(e));
        }
        // Reached only after a decode failure has been logged.
        return null;
    }

}
