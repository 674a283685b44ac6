/*
 * Sends a log request in the background and reduces the reply to a Boolean inside a LoaderResult.
 * The constructor builds the address and JSON body from the Bundle, and loadInBackground delegates
 * to loadResult. The change flag set at construction lets the first start run one load, and
 * stopping cancels it.
 */
package com.evvador.boba.loader;

import android.app.Activity;
import android.content.AsyncTaskLoader;
import android.os.Bundle;

import com.evvador.core.utility.JSONUtil;
import com.evvador.core.utility.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class LogLoader extends AsyncTaskLoader {
    private Activity activity;
    private String url;
    private String parameter;
    private JSONObject params;

    public LogLoader(Activity activity, Bundle args) {
        super(activity.getApplicationContext());
        this.activity = activity;
        if (args != null) {
            parameter = StringUtil.isEmpty(args.getString("parameter")) ? "" : args.getString("parameter");
            // A url argument is a path appended to the API base. A Bundle without one leaves url
            // empty, so loadResult sends nothing and answers false.
            if (!StringUtil.isEmpty(args.getString("url"))) {
                url = "http://api.catalog.example/" + args.getString("url");
            } else {
                url = "";
            }
        } else {
            parameter = "";
            url = "http://api.catalog.example/api/Movie/LogMovieStatus";
        }
        params = new JSONObject();
        if (!StringUtil.isEmpty(parameter)) {
            // For example, parameter {"Id":5} becomes a body holding Id 5. Text that is not JSON
            // is dropped and the empty body is kept.
            try {
                params = new JSONObject(parameter);
            } catch (JSONException ex) {
                // do nothing
            }
        }
        onContentChanged();
    }

    @Override
    public Object loadInBackground() {
        return loadResult();
    }

    @Override
    protected void onStartLoading() {
        if (takeContentChanged()) {
            forceLoad();
        }
    }

    @Override
    protected void onStopLoading() {
        cancelLoad();
    }

    public LoaderResult loadResult() {
        String responseString = "";
        if (!StringUtil.isEmpty(url)) {
            responseString = JSONUtil.request(activity, url, params);
            // This is a substring test on the raw reply, so any occurrence of true, as in
            // {"Result":true}, counts as success.
            if (responseString.contains("true")) {
                return new LoaderResult(true);
            }
        }
        return new LoaderResult(false);
    }


}
