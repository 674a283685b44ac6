/*
 * Static entry points for the login, logout, registration, status, package, coin and purchase HTTP
 * calls. Each method adds shared fields to a request JSON object through JSONUtil and posts it as
 * a Volley JsonObjectRequest through the VolleySingleton queue. On success the JSON reply is
 * parsed with Gson into the matching response type and passed to the caller's onSuccess. On
 * failure the VolleyError goes to onError. Calls are asynchronous and return before any callback
 * runs, except that getPackage can answer at once from PackageCache.
 */
package com.evvador.core.service;

import android.app.Activity;
import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.evvador.core.model.BuyPackageResponse;
import com.evvador.core.model.ChargeCoinResponse;
import com.evvador.core.model.CheckStatusResponse;
import com.evvador.core.model.LogoutResponse;
import com.evvador.core.model.PackageCache;
import com.evvador.core.model.PackageResponse;
import com.evvador.core.model.RegisterResponse;
import com.evvador.core.utility.Configuration;
import com.evvador.core.utility.JSONUtil;
import com.evvador.core.utility.StringUtil;
import com.evvador.core.volley.VolleySingleton;

import org.json.JSONObject;

public class AppService {
    /**
     * Adds the common params to the caller's own jsonObject, so the caller sees those added fields
     * afterwards. The object is then posted to the login URL, and the reply is parsed as a
     * RegisterResponse, the same type registerAccount uses.
     */
    public static void login(Activity activity, JSONObject jsonObject, final ILoginCallback callback) {
        JSONUtil.addCommonParams(activity, jsonObject);

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, Configuration.getLoginUrl(), jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                parseResponse(response);
            }

            public void parseResponse(JSONObject jsonObject) {
                RegisterResponse response = new Gson().fromJson(jsonObject.toString(), RegisterResponse.class);
                callback.onSuccess(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onError(error);
            }
        });

        // Nothing is sent until the request is queued; login sets no tag on it.
        VolleySingleton.getInstance(activity).addToRequestQueue(request);
    }

    /**
     * Builds a fresh body holding only the common params, so logout takes no caller fields.
     */
    public static void logout(Activity activity, final ILogoutCallback callback) {
        JSONObject jsonObject = new JSONObject();
        JSONUtil.addCommonParams(activity, jsonObject);

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, Configuration.getLogoutUrl(), jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                parseResponse(response);
            }

            public void parseResponse(JSONObject jsonObject) {
                LogoutResponse response = new Gson().fromJson(jsonObject.toString(), LogoutResponse.class);
                callback.onSuccess(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onError(error);
            }
        });

        VolleySingleton.getInstance(activity).addToRequestQueue(request);
    }

    /**
     * Same flow as login but posts to the register URL; the callback also receives a
     * RegisterResponse.
     */
    public static void registerAccount(Activity activity, JSONObject jsonObject, final IRegisterAccountCallBack callback) {
        JSONUtil.addCommonParams(activity, jsonObject);

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, Configuration.getRegisterUrl(), jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                parseResponse(response);
            }

            public void parseResponse(JSONObject jsonObject) {
                RegisterResponse response = new Gson().fromJson(jsonObject.toString(), RegisterResponse.class);
                callback.onSuccess(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onError(error);
            }
        });

        VolleySingleton.getInstance(activity).addToRequestQueue(request);
    }

    /**
     * Unlike the other calls, this takes a plain Context and accepts a null body, which it
     * replaces with an empty object before adding fields.
     */
    public static void checkStatus(Context context, JSONObject jsonObject, final ICheckStatusCallback callback, String tag) {
        if (jsonObject == null)
            jsonObject = new JSONObject();

        // Common params go in first, then the status-specific params, both written into the same
        // object.
        JSONUtil.addCommonParams(context, jsonObject);
        JSONUtil.addCheckStatusParams(context, jsonObject);

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, Configuration.getCheckStatusUrl(), jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                parseResponse(response);
            }

            public void parseResponse(JSONObject jsonObject) {
                CheckStatusResponse response = new Gson().fromJson(jsonObject.toString(), CheckStatusResponse.class);
                callback.onSuccess(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onError(error);
            }
        });

        // A tag is attached only when one is given, so a null or empty tag leaves the request
        // untagged.
        if (!StringUtil.isNullOrEmpty(tag))
            request.setTag(tag);

        VolleySingleton.getInstance(context).addToRequestQueue(request);
    }

    /**
     * Serves the package list from PackageCache when a saved reply exists and is under six hours
     * old. Otherwise it adds the user params, posts to the package URL and caches a successful
     * reply before calling back.
     */
    public static void getPackage(final Activity activity, JSONObject jsonObject, final IPackageCallBack callback, String tag) {
        final PackageCache packageCache = PackageCache.load(activity);

        // A reply saved 7 hours ago is 25,200,000 ms old, which is more than 21,600,000 ms, so it
        // is fetched again. One saved 2 hours ago is returned from the cache.
        if (packageCache == null || packageCache.isExpired()) {
            // User params, not common params, are added here, and the caller's body is changed
            // only on a cache miss.
            JSONUtil.addUserParams(activity, jsonObject);

            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, Configuration.getPackageUrl(), jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    parseResponse(response);
                }

                public void parseResponse(JSONObject jsonObject) {
                    // When activity is null, the reply is dropped: nothing is cached and the
                    // callback is not called.
                    if (activity != null) {
                        PackageResponse response = new Gson().fromJson(jsonObject.toString(), PackageResponse.class);
                        // Only a reply reporting success is cached, and save stamps the current
                        // time.
                        if (response.isResult()) {
                            PackageCache packageCache = new PackageCache();
                            packageCache.setPackageResponse(response);
                            PackageCache.save(activity, packageCache);
                        }
                        callback.onSuccess(response);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    callback.onError(error);
                }
            });

            if (!StringUtil.isNullOrEmpty(tag))
                request.setTag(tag);

            VolleySingleton.getInstance(activity).addToRequestQueue(request);
        }else{
            // The cached reply reaches onSuccess before getPackage returns; the caller's body and
            // tag go unused on this path.
            callback.onSuccess(packageCache.getPackageResponse());
        }
    }

    /**
     * Adds the user params and posts to the charge-coin URL. The reply is parsed as
     * ChargeCoinResponse and handed to ICoinCallback, whose onSuccess takes the wider
     * BaseApiResponse type.
     */
    public static void chargeCoin(Activity activity, JSONObject jsonObject, final ICoinCallback callback, String tag) {
        JSONUtil.addUserParams(activity, jsonObject);

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, Configuration.getChargeCoinUrl(), jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                parseResponse(response);
            }

            public void parseResponse(JSONObject jsonObject) {
                ChargeCoinResponse response = new Gson().fromJson(jsonObject.toString(), ChargeCoinResponse.class);
                callback.onSuccess(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onError(error);
            }
        });

        if (!StringUtil.isNullOrEmpty(tag))
            request.setTag(tag);

        // 30 second timeout, no retries
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(30000, 0, 1.0f);
        // Only this call goes through the queue method that takes a retry policy; the other calls
        // use addToRequestQueue.
        VolleySingleton.getInstance(activity).addToRequestQueueWithRetryPolicy(request, retryPolicy);
    }

    /**
     * Same flow as chargeCoin but posts to the buy-package URL, parses a BuyPackageResponse and
     * uses the plain queue method.
     */
    public static void buyPackage(Activity activity, JSONObject jsonObject, final IBuyPackageCallback callback, String tag) {
        JSONUtil.addUserParams(activity, jsonObject);

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, Configuration.getBuyPackageUrl(), jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                parseResponse(response);
            }

            public void parseResponse(JSONObject jsonObject) {
                BuyPackageResponse response = new Gson().fromJson(jsonObject.toString(), BuyPackageResponse.class);
                callback.onSuccess(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onError(error);
            }
        });

        if (!StringUtil.isNullOrEmpty(tag))
            request.setTag(tag);

        VolleySingleton.getInstance(activity).addToRequestQueue(request);
    }
}
