/*
 * Loads JSON from a URL through a local cache and falls back to a Volley POST when the cache entry
 * is missing or expired, then parses the result into a class the caller supplies. Each call is
 * keyed by a tag, either a custom tag or the URL. Starting a new call cancels any queued request
 * for that tag and takes ownership of the tag with a fresh token. A result is delivered only while
 * the tag is still active and the call still owns it, so each call delivers at most once and a
 * superseded call delivers nothing. One fair read-write lock guards both the active set and the
 * owner map.
 */
package com.evvador.boba.network;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.evvador.boba.application.ImovieApplication;
import com.evvador.boba.common.ContentManager;
import com.evvador.boba.data.CacheData;
import com.evvador.boba.loader.parser.JSonParser;
import com.evvador.core.utility.JSONUtil;
import com.evvador.core.utility.StringUtil;
import com.evvador.core.volley.VolleySingleton;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.json.JSONObject;

public class ApiExecutor {

    /**
     * In fair mode, threads get the lock in roughly the order they asked for it, so writers are
     * not starved by a stream of readers.
     */
    private static final ReentrantReadWriteLock rwLock = new ReentrantReadWriteLock(true);
    private static final ReentrantReadWriteLock.ReadLock readLock = rwLock.readLock();
    private static final ReentrantReadWriteLock.WriteLock writeLock = rwLock.writeLock();

    // Tags of requests whose result is still awaited; a result is delivered only while its tag is here
    private static volatile Set<String> activeTags = new HashSet<>();

    // The most recent call for each tag; only that call's result is delivered
    private static final Map<String, Object> tagOwners = new HashMap<>();

    /**
     * Starts an AsyncTask, so it must be called from the main thread. The cache is read in the
     * background and handleCache runs back on the main thread. Results reach the caller only
     * through the callback.
     */
    public static <T> void fetchWithCache(Context context, String url, final String cacheKey, final JSONObject params, final Class<T> responseClass, final ApiExecutor.ResponseCallback callback, String customTag) {
        final ContentManager contentManager = ContentManager.getInstance(context);
        final String finalTag;
        if (!StringUtil.isEmpty(customTag)) {
            finalTag = customTag;
        } else {
            finalTag = url;
        }
        // Cancels before taking ownership. A pending request for the same tag is dropped and its
        // tag removed, and the new token below then makes any late result from the old call fail
        // isTagOwner. Example: fetch A, then fetch B, both with tag T. A's request is cancelled
        // and the owner becomes B's token, so only B's data reaches a callback.
        cancelRequest(finalTag);
        final Object token = new Object();
        setTagOwner(finalTag, token);
        (new AsyncTask<Void, Integer, CacheData>() {
            protected CacheData loadCache(Void... voids) {
                // The tag becomes active only when the background work starts, which is after
                // cancelRequest has already run on the calling thread.
                addActiveTag(finalTag);
                return contentManager.getCache(cacheKey);
            }

            protected void handleCache(CacheData cache) {
                super.onPostExecute(cache);

                // A fresh cache entry is delivered without a network call; an expired or absent
                // entry triggers a request.
                if(cache != null && !cache.isExpired()) {
                    Log.d("ApiExecutor", "onPostExecute: have data cache -> " + url);
                    // The tag is removed before the callback runs, so this call delivers at most
                    // once.
                    if (isActiveTag(finalTag) && isTagOwner(finalTag, token)) {
                        removeActiveTag(finalTag);
                        if (callback != null) {
                            callback.onSuccess(JSonParser.fromJson(cache.getContent(), responseClass));
                        }
                    }
                } else {
                    ApiExecutor.ResponseCallback<CacheData> requestCallback =
                            new ResponseCallback<CacheData>() {
                                public void onStart() {

                                }

                                public void onSuccess(CacheData response) {
                                    // The response is stored under cacheKey so that the next fetch
                                    // with that key can be served from the cache.
                                    response.setKey(cacheKey);
                                    Thread thread = new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            contentManager.putCache(response);
                                        }
                                    });
                                    thread.setPriority(Thread.MIN_PRIORITY);
                                    thread.run();
                                    // This is the same check as on the cache path: a call
                                    // superseded by a newer one for this tag still stores the
                                    // response but does not deliver it.
                                    if (isActiveTag(finalTag) && isTagOwner(finalTag, token)) {
                                        removeActiveTag(finalTag);
                                        if (callback != null) {
                                            callback.onSuccess(JSonParser.fromJson(response.getContent(), responseClass));
                                        }
                                    }
                                }

                                public void onError(VolleyError error) {
                                    if (isActiveTag(finalTag) && isTagOwner(finalTag, token)) {
                                        removeActiveTag(finalTag);
                                        if (callback != null)
                                            callback.onError(error);
                                        // At this point cache is non-null only when the entry had
                                        // expired, so after onError the callback also receives the
                                        // stale cached data as a success.
                                        if (cache != null && callback != null) {
                                            callback.onSuccess(JSonParser.fromJson(cache.getContent(), responseClass));
                                        }
                                    }
                                }
                            };
                    // The request carries finalTag so that cancelRequest can cancel it through the
                    // Volley queue.
                    ApiExecutor.sendRequest(context, url, params, requestCallback, finalTag);
                }
            }

            @Override
            protected CacheData doInBackground(Void... voids) {
                return loadCache(voids);
            }

            @Override
            protected void onPostExecute(CacheData cache) {
                handleCache(cache);
            }
        }).execute();
    }

    private static void sendRequest(final Context context, String url, JSONObject params, final ResponseCallback callback, String tag) {
        Log.d("ApiExecutor", "init requestToServer -> " + url);
        // Null params are replaced so that the default parameters can still be added.
        if (params == null)
            params = new JSONObject();
        JSONUtil.putDefaultParams(context, params);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, params, 
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The raw JSON text is wrapped in CacheData, which fetchWithCache both
                        // caches and parses.
                        CacheData volleyResponse = new CacheData();
                        volleyResponse.setContent(response.toString());
                        if (callback != null)
                            callback.onSuccess(volleyResponse);

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null)
                            Log.e("ApiExecutor", "onErrorResponse -> " + error.getMessage());
                        if (callback != null)
                            callback.onError(error);
                    }
                });
        request.setTag(tag);
        VolleySingleton.getInstance(context).addToRequestQueue(request);
    }

    public static void removeActiveTag(String tag) {
        writeLock.lock();
        try {
            activeTags.remove(tag);
        } finally {
            writeLock.unlock();
        }
    }

    public static void addActiveTag(String tag) {
        writeLock.lock();
        try {
            activeTags.add(tag);
        } finally {
            writeLock.unlock();
        }
    }

    private static void setTagOwner(String tag, Object owner) {
        writeLock.lock();
        try {
            tagOwners.put(tag, owner);
        } finally {
            writeLock.unlock();
        }
    }

    private static boolean isTagOwner(String tag, Object owner) {
        readLock.lock();
        try {
            // Compares by identity: each fetch creates its own token object, so only the latest
            // fetch for a tag matches.
            return tagOwners.get(tag) == owner;
        } finally {
            readLock.unlock();
        }
    }

    public static boolean isActiveTag(String tag) {
        readLock.lock();
        try {
            return activeTags.contains(tag);
        } finally {
            readLock.unlock();
        }
    }

    /**
     * Does nothing unless the tag is active, so finished calls leave the queue alone. It gets the
     * Volley queue through the application context, so the caller needs no context.
     */
    public static void cancelRequest(String tag) {
        if (isActiveTag(tag)) {
            VolleySingleton.getInstance(ImovieApplication.getInstance().getApplicationContext()).getRequestQueue().cancelAll(tag);
            removeActiveTag(tag);
        }
    }

    /**
     * fetchWithCache callers receive the parsed object in onSuccess, while sendRequest passes raw
     * CacheData to its callback.
     */
    public interface ResponseCallback<T> {
        public void onStart();

        public void onSuccess(T response);

        public void onError(VolleyError error);
    }
}
