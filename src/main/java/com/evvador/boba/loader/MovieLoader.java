/*
 * Fetches a movie list in the background. The constructor turns an optional Bundle into a full
 * address and a JSON body, loadInBackground delegates to loadResult, and that method posts the
 * body with JSONUtil.request and parses the reply into a MovieResponse wrapped in a LoaderResult.
 * The change flag set at construction makes the first start load once, and stopping cancels the
 * load.
 */
package com.evvador.boba.loader;

import android.app.Activity;
import android.content.AsyncTaskLoader;
import android.os.Bundle;

import com.evvador.boba.loader.data.MovieResponse;
import com.evvador.boba.loader.parser.JSonParser;
import com.evvador.core.utility.JSONUtil;
import com.evvador.core.utility.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class MovieLoader extends AsyncTaskLoader {
    private Activity activity;
    private String url;
    private String parameter;
    private JSONObject params;

    public MovieLoader(Activity activity, Bundle args) {
        super(activity.getApplicationContext());
        this.activity = activity;
        if (args != null) {
            parameter = StringUtil.isEmpty(args.getString("parameter")) ? "" : args.getString("parameter");
            // A non-empty url argument is appended to the API base. With no url argument, or no
            // Bundle at all, the GetAll path is used, so url is never empty.
            if (!StringUtil.isEmpty(args.getString("url"))) {
                url = "http://api.catalog.example/" + args.getString("url");
            } else {
                url = "http://api.catalog.example/api/Movie/GetAll";
            }
        } else {
            parameter = "";
            url = "http://api.catalog.example/api/Movie/GetAll";
        }
        params = new JSONObject();
        // For example, parameter {"Page":2} becomes a body holding Page 2. Text that is not JSON
        // is ignored and the empty body is sent.
        if (!StringUtil.isEmpty(parameter)) {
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
        // The wrapped value is null when the reply is blank or fails to parse.
        if (!StringUtil.isEmpty(url)) {
            String responseString = JSONUtil.request(activity, url, params);
            MovieResponse result = JSonParser.fromJson(responseString, MovieResponse.class);
            return new LoaderResult(result);
        }
        return null;
    }


}
