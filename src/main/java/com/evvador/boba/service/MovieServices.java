/*
 * Builds movie-catalogue requests and hands them to the network layer, either through
 * ApiExecutor.fetchWithCache or as direct Volley POSTs. The cached methods call callback.onStart
 * first, then build a JSON body and a cache key from a RequestConfig.RequestType prefix plus their
 * arguments, then pass both with the target response class to ApiExecutor. The direct methods
 * (countries, error info, master group, category) send only the common parameters from JSONUtil,
 * parse the reply with Gson and report through a null-checked callback without calling onStart.
 * Requests routed through ApiExecutor carry a tag so that cancelRequests can drop them later.
 */
package com.evvador.boba.service;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.evvador.boba.application.ImovieApplication;
import com.evvador.boba.loader.data.CategoryResponse;
import com.evvador.boba.loader.data.ErrorResponse;
import com.evvador.boba.loader.data.MasterGroupResponse;
import com.evvador.boba.loader.data.MovieDetailResponse;
import com.evvador.boba.loader.data.MovieRowItemReponse;
import com.evvador.boba.network.ApiExecutor;
import com.evvador.boba.network.RequestConfig;
import com.evvador.boba.response.GetAllCountryResponse;
import com.evvador.boba.response.GetAllMovieResponse;
import com.evvador.boba.util.ApiUtil;
import com.evvador.core.model.ConfigData;
import com.evvador.core.utility.JSONUtil;
import com.evvador.core.volley.VolleySingleton;

import org.json.JSONException;
import org.json.JSONObject;

public class MovieServices {
    public static final String TAG = MovieServices.class.getCanonicalName();

    /**
     * Because onStart is called unconditionally, callback must be non-null here. The cache key is
     * the CATEGORY prefix followed by cateId_groupId_countryId_orderBy_pageIndex, so cateId 5,
     * groupId 0, countryId 2, orderBy -1 and pageIndex 1 give prefix + "5_0_2_-1_1". Calls that
     * differ only in pageSize map to the same key.
     */
    public static void getMovieByCategory(final Context context, final int cateId, final int groupId, final int countryId,
                                          final int orderBy, final int pageIndex, final int pageSize,
                                          final ApiExecutor.ResponseCallback callback, final String tag) {
        callback.onStart();

        final StringBuilder cacheId = new StringBuilder(RequestConfig.RequestType.CATEGORY.getValue());
        cacheId.append(cateId);
        cacheId.append("_");
        cacheId.append(groupId);
        cacheId.append("_");
        cacheId.append(countryId);
        cacheId.append("_");
        cacheId.append(orderBy);
        cacheId.append("_");
        cacheId.append(pageIndex);

        final JSONObject params = new JSONObject();
        try {
            params.put("CateId", cateId);
            params.put("GroupId", groupId);
            params.put("CountryId", countryId);
            // An orderBy of -1 leaves OrderBy out of the body. CateId, GroupId and CountryId are
            // always sent, even when they are zero.
            if (orderBy != -1) {
                params.put("OrderBy", orderBy);
            }
            params.put("PageIndex", pageIndex);
            params.put("PageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.d(TAG, "getAllMovie => cacheId: " + cacheId.toString() + " url: " + ApiUtil.getAllMovieUrl() + " params: " + params.toString());
        // The response is parsed into GetAllMovieResponse. The tag is what cancelRequests later
        // matches on.
        ApiExecutor.fetchWithCache(context, ApiUtil.getAllMovieUrl(), cacheId.toString(), params, GetAllMovieResponse.class, callback, tag);
    }

    /**
     * The caller supplies the endpoint, and the url is also written into the cache key, so
     * different endpoints with the same filters never share an entry. Unlike getMovieByCategory, a
     * zero cateId, groupId, countryId or yearId is left out of the body. For example, cateId 0,
     * groupId 3, countryId 0, orderBy 2, yearId 0, pageIndex 0 and pageSize 20 send
     * {"GroupId":3,"OrderBy":2,"PageIndex":0,"PageSize":20}.
     */
    public static void getMovieByCategoryUrl(final Context context, final String url, final int cateId, final int groupId, final int countryId,
                                             final int orderBy, final int yearId, final int pageIndex, final int pageSize,
                                             final ApiExecutor.ResponseCallback callback, final String tag) {
        callback.onStart();

        final StringBuilder cacheId = new StringBuilder(RequestConfig.RequestType.CATEGORY.getValue());
        cacheId.append(url);
        cacheId.append("_");
        cacheId.append(cateId);
        cacheId.append("_");
        cacheId.append(groupId);
        cacheId.append("_");
        cacheId.append(countryId);
        cacheId.append("_");
        cacheId.append(orderBy);
        cacheId.append("_");
        cacheId.append(yearId);
        cacheId.append("_");
        cacheId.append(pageIndex);

        final JSONObject params = new JSONObject();
        try {
            if (cateId != 0) {
                params.put("CateId", cateId);
            }
            if (groupId != 0) {
                params.put("GroupId", groupId);
            }
            if (countryId != 0) {
                params.put("CountryId", countryId);
            }
            if (orderBy != -1) {
                params.put("OrderBy", orderBy);
            }
            if (yearId != 0) {
                params.put("YearId", yearId);
            }
            params.put("PageIndex", pageIndex);
            params.put("PageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.d(TAG, "getAllMovie => cacheId: " + cacheId.toString() + " url: " + url + " params: " + params.toString());
        ApiExecutor.fetchWithCache(context, url, cacheId.toString(), params, GetAllMovieResponse.class, callback, tag);
    }

    /**
     * Pages the watched list. The cache key is just the WATCHED prefix plus pageIndex, so page 2
     * gives prefix + "2" whatever pageSize is.
     */
    public static void getWatchedMovie(final Context context, final int pageIndex, final int pageSize,
                                       final ApiExecutor.ResponseCallback callback, final String tag) {
        callback.onStart();
        final JSONObject params = new JSONObject();
        try {
            params.put("PageIndex", pageIndex);
            params.put("PageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final StringBuilder cacheId = new StringBuilder(RequestConfig.RequestType.WATCHED.getValue());
        cacheId.append(pageIndex);

        Log.d(TAG, "getWatchedMovie => cacheId: " + cacheId.toString() + " url: " + ApiUtil.getWatchedMovieUrl() + " params: " + params.toString());
        ApiExecutor.fetchWithCache(context, ApiUtil.getWatchedMovieUrl(), cacheId.toString(), params, GetAllMovieResponse.class, callback, tag);
    }

    /**
     * Same shape as getWatchedMovie, but with the FAVORITE prefix and the favourite URL. Both
     * parse into GetAllMovieResponse.
     */
    public static void getFavouriteMovie(final Context context, final int pageIndex, final int pageSize,
                                         final ApiExecutor.ResponseCallback callback, final String tag) {
        callback.onStart();
        final JSONObject params = new JSONObject();
        try {
            params.put("PageIndex", pageIndex);
            params.put("PageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final StringBuilder cacheId = new StringBuilder(RequestConfig.RequestType.FAVORITE.getValue());
        cacheId.append(pageIndex);

        Log.d(TAG, "getFavouriteMovie => cacheId: " + cacheId.toString() + " url: " + ApiUtil.getFavouriteMovieUrl() + " params: " + params.toString());
        ApiExecutor.fetchWithCache(context, ApiUtil.getFavouriteMovieUrl(), cacheId.toString(), params, GetAllMovieResponse.class, callback, tag);
    }

    /**
     * Bypasses ApiExecutor, so there is no cache, no onStart and no tag. The body holds only the
     * common parameters that JSONUtil adds, and the result goes to the dedicated
     * IGetAllCountryCallback methods rather than ResponseCallback.
     */
    public static void getAllCountry(final Context context, final IGetAllCountryCallback callback) {
        final JSONObject body = new JSONObject();
        JSONUtil.putCommonParams(context, body);

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
                ApiUtil.getAllCountryUrl(),
                body,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        parseResponse(response);
                    }

                    // The Volley JSONObject is turned back into a string so that Gson can map it
                    // onto the typed response class.
                    public void parseResponse(final JSONObject response) {
                        final GetAllCountryResponse countryResponse =
                                new Gson().fromJson(response.toString(), GetAllCountryResponse.class);
                        if(callback != null) {
                            callback.onCountriesLoaded(countryResponse);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(final VolleyError error) {
                        if(callback != null) {
                            callback.onCountryError(error);
                        }
                    }
                }
        );

        // The request is queued without setTag, so cancelRequests cannot cancel it.
        VolleySingleton.getInstance(context).addToRequestQueue(request);
    }

    /**
     * Sends a fixed first page of 12 rows for GroupId 0. The cache key is the bare HOME prefix, so
     * every call reads and writes the same entry.
     */
    public static void getHomeMovie(final Context context,
                                    final ApiExecutor.ResponseCallback callback, final String tag) {
        callback.onStart();
        final JSONObject params = new JSONObject();
        try {
            params.put("GroupId", 0);
            params.put("PageIndex", 0);
            params.put("PageSize", 12);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String cacheId = RequestConfig.RequestType.HOME.getValue();

        Log.d(TAG, "getHomeMovie => cacheId: " + cacheId + " url: " + ApiUtil.getHomeMovieUrl() + " params: " + params.toString());
        ApiExecutor.fetchWithCache(context, ApiUtil.getHomeMovieUrl(), cacheId, params, MovieRowItemReponse.class, callback, tag);
    }

    /**
     * The request is sent with a null body, so the server sees only the url. pageIndex is used
     * only to keep the cache entries for successive pages apart: prefix + url + "_" + pageIndex.
     */
    public static void getMoreMovie(final Context context, final String url,
                                    final int pageIndex, final ApiExecutor.ResponseCallback callback, final String tag) {
        callback.onStart();

        final StringBuilder cacheId = new StringBuilder(RequestConfig.RequestType.GET_MORE.getValue());
        cacheId.append(url);
        cacheId.append("_");
        cacheId.append(pageIndex);

        Log.d(TAG, "getMoreMovie => cacheId: " + cacheId.toString() + " url: " + url + " params: " + null);
        ApiExecutor.fetchWithCache(context, url, cacheId.toString(), null, MovieRowItemReponse.class, callback, tag);
    }

    /**
     * Sends the same fixed body as getHomeMovie to the ranking URL and parses the reply into the
     * same MovieRowItemReponse type. Its cache key is the bare RANKING prefix.
     */
    public static void getRanking(final Context context,
                                  final ApiExecutor.ResponseCallback callback, final String tag) {
        callback.onStart();
        final JSONObject params = new JSONObject();
        try {
            params.put("GroupId", 0);
            params.put("PageIndex", 0);
            params.put("PageSize", 12);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String cacheId = RequestConfig.RequestType.RANKING.getValue();

        Log.d(TAG, "getRanking => cacheId: " + cacheId + " url: " + ApiUtil.getRankingUrl() + " params: " + null);
        ApiExecutor.fetchWithCache(context, ApiUtil.getRankingUrl(), cacheId, params, MovieRowItemReponse.class, callback, tag);
    }

    /**
     * Caches each movie separately: movieId 42 gives the DETAIL prefix + "42".
     */
    public static void getMovieDetail(final Context context, final int movieId,
                                      final ApiExecutor.ResponseCallback callback, final String tag) {
        callback.onStart();

        final JSONObject params = new JSONObject();
        try {
            params.put("MovieId", movieId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String cacheId = RequestConfig.RequestType.DETAIL.getValue() + movieId;

        ApiExecutor.fetchWithCache(context, ApiUtil.getMovieDetailUrl(), cacheId, params, MovieDetailResponse.class, callback, tag);
    }

    /**
     * The parsed ErrorResponse is delivered through the generic onSuccess. Callers sharing a
     * ResponseCallback must tell result types apart by their class. The tag argument is not
     * attached to this request.
     */
    public static void getErrorInfo(final Context context,
                                    final ApiExecutor.ResponseCallback callback, final String tag) {
        final JSONObject body = new JSONObject();
        JSONUtil.putCommonParams(context, body);

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
                ApiUtil.getErrorInfoUrl(),
                body,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        parseResponse(response);
                    }

                    public void parseResponse(final JSONObject response) {
                        final ErrorResponse errorResponse =
                                new Gson().fromJson(response.toString(), ErrorResponse.class);
                        if(callback != null) {
                            callback.onSuccess(errorResponse);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(final VolleyError error) {
                        if(callback != null) {
                            callback.onError(error);
                        }
                    }
                }
        );

        VolleySingleton.getInstance(context).addToRequestQueue(request);
    }

    /**
     * Like getErrorInfo, but the reply is parsed into MasterGroupResponse and passed to onSuccess.
     */
    public static void getMasterGroup(final Context context,
                                      final ApiExecutor.ResponseCallback callback) {
        final JSONObject body = new JSONObject();
        JSONUtil.putCommonParams(context, body);

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
                ApiUtil.getMasterGroupUrl(),
                body,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        parseResponse(response);
                    }

                    public void parseResponse(final JSONObject response) {
                        final MasterGroupResponse response1 =
                                new Gson().fromJson(response.toString(), MasterGroupResponse.class);
                        if(callback != null) {
                            callback.onSuccess(response1);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(final VolleyError error) {
                        if(callback != null) {
                            callback.onError(error);
                        }
                    }
                }
        );

        VolleySingleton.getInstance(context).addToRequestQueue(request);
    }

    /**
     * Like getMasterGroup, but the reply is parsed into CategoryResponse.
     */
    public static void getCategory(final Context context,
                                   final ApiExecutor.ResponseCallback callback) {
        final JSONObject body = new JSONObject();
        JSONUtil.putCommonParams(context, body);

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
                ApiUtil.getCategoryUrl(),
                body,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        parseResponse(response);
                    }

                    public void parseResponse(final JSONObject response) {
                        final CategoryResponse response1 =
                                new Gson().fromJson(response.toString(), CategoryResponse.class);
                        if(callback != null) {
                            callback.onSuccess(response1);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(final VolleyError error) {
                        if(callback != null) {
                            callback.onError(error);
                        }
                    }
                }
        );

        VolleySingleton.getInstance(context).addToRequestQueue(request);
    }

    /**
     * Uses the application context, so it can be called without an Activity. It removes every
     * queued Volley request carrying this tag, then calls ApiExecutor.removeActiveTag with the
     * same tag so that the executor drops it as well.
     */
    public static void cancelRequests(final String tag) {
        VolleySingleton.getInstance(ImovieApplication.getInstance().getApplicationContext()).getRequestQueue().cancelAll(tag);
        ApiExecutor.removeActiveTag(tag);
    }

    /**
     * A raw Listener whose callback field is package-private and set after construction.
     * onResponse casts to JSONObject, so it must only be registered on requests that deliver a
     * JSONObject.
     */
    static final class ConfigListener implements Response.Listener {
        ApiExecutor.ResponseCallback callback;

        @Override
        public void onResponse(Object response) {
            parseConfig((JSONObject) response);
        }

        public void parseConfig(final JSONObject response) {
            final ConfigData configData =
                    new Gson().fromJson(response.toString(), ConfigData.class);
            if(callback != null) {
                callback.onSuccess(configData);
            }
        }
    }

    /**
     * The error-side partner of ConfigListener. If callback was never set, failures are silently
     * ignored.
     */
    static final class ConfigErrorListener implements Response.ErrorListener {
        ApiExecutor.ResponseCallback callback;

        @Override
        public void onErrorResponse(final VolleyError error) {
            if(callback != null) {
                callback.onError(error);
            }
        }
    }
}
