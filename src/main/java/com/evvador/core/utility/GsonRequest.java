/*
 * Volley request that sends an optional string body and turns the response bytes into an object of
 * the given class with Gson. The constructor stores the headers, body, content type and success
 * listener. When sending, Volley reads getHeaders, getBody and getBodyContentType.
 * parseNetworkResponse then builds the object that deliverResponse hands to the listener.
 */
package com.evvador.core.utility;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class GsonRequest<T> extends Request<T> {

    private Gson gson;
    private Class<T> responseClass;
    private Map<String, String> headers;
    private Response.Listener<T> listener;
    private String requestBody;
    private String bodyContentType;

    /**
     * headers, requestBody and bodyContentType may be null, which keeps Volley's defaults.
     */
    public GsonRequest(int method, String url, Class<T> responseClass, Map<String, String> headers,
                       String requestBody, String bodyContentType, Response.Listener<T> listener,
                       Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.gson = new Gson();
        this.responseClass = responseClass;
        this.headers = headers;
        this.requestBody = requestBody;
        this.bodyContentType = bodyContentType;
        this.listener = listener;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A non-null map replaces the superclass headers entirely rather than adding to them.
        return (headers != null) ? headers : super.getHeaders();
    }

    @Override
    protected void deliverResponse(T response) {
        listener.onResponse(response);
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the response Content-Type header; Volley's HttpHeaderParser
            // falls back to ISO-8859-1 when the header names none.
            String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            // Cache headers go with the result so Volley can store it; JSON that does not fit
            // responseClass throws JsonSyntaxException, which becomes a ParseError below.
            return Response.success(gson.fromJson(jsonString, responseClass), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    public String getPostBodyContentType() {
        // Volley's deprecated POST-only getter is routed here, so both getters report the same
        // type.
        return getBodyContentType();
    }

    @Override
    public String getBodyContentType() {
        return (bodyContentType == null) ? super.getBodyContentType() : bodyContentType;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        try {
            // A null body sends no content; otherwise the string is encoded as UTF-8, so "é"
            // becomes two bytes.
            return requestBody == null ? null : requestBody.getBytes("utf-8");
        } catch (UnsupportedEncodingException uee) {
            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
            return null;
        }
    }
}
