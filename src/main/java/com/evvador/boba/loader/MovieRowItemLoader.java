/*
 * Loads row item data in the background. loadInBackground delegates to loadResult, which sends
 * params to url with JSONUtil.request and parses the reply into a MovieRowItemReponse wrapped in a
 * LoaderResult. The constructor's change flag triggers one load on the first start, and stopping
 * cancels a running load.
 */
package com.evvador.boba.loader;

import android.app.Activity;
import android.content.AsyncTaskLoader;

import com.evvador.boba.loader.data.MovieRowItemReponse;
import com.evvador.boba.loader.parser.JSonParser;
import com.evvador.core.utility.JSONUtil;
import com.evvador.core.utility.StringUtil;

import org.json.JSONObject;

public class MovieRowItemLoader extends AsyncTaskLoader {
    private Activity activity;
    private String url;
    private JSONObject params;

    /**
     * url is the full request address and params the JSON body. Content is flagged as changed, so
     * the first onStartLoading loads.
     */
    protected MovieRowItemLoader(Activity activity, String url, JSONObject params) {
        super(activity.getApplicationContext());
        this.activity = activity;
        this.url = url;
        this.params = params;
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

    /**
     * An empty url returns null and sends no request. A blank or unparsable reply yields a
     * LoaderResult whose value is null, because fromJson returns null.
     */
    public LoaderResult loadResult() {
        if (!StringUtil.isEmpty(url)) {
            String responseString = JSONUtil.request(activity, url, params);
            MovieRowItemReponse result = JSonParser.fromJson(responseString, MovieRowItemReponse.class);
            return new LoaderResult(result);
        }
        return null;
    }

}
