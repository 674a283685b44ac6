/*
 * Keeps one shared holder for a Volley ImageLoader. getInstance builds the holder on its first
 * call, and getImageLoader creates a request queue and loader on first use, backed by a
 * BitmapLruCache sized from cacheSize.
 */
package com.evvador.core.volley;

import android.content.Context;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

public class VolleyIntance {

    private static VolleyIntance instance = null;
    private ImageLoader imageLoader;
    private Context context;

    // One fifth of the maximum heap, in kilobytes
    private final static int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024 / 5);

    private VolleyIntance(Context context) {
        this.context = context;
    }

    public static VolleyIntance getInstance(Context context) {
        // Later calls ignore their context argument; the context from the first call is the one
        // kept.
        if (instance == null) {
            instance = new VolleyIntance(context);
        }
        return instance;
    }

    public ImageLoader getImageLoader() {
        if (imageLoader == null) {
            // With a 256 MB heap, cacheSize is 268435456 / 1024 / 5 = 52428.
            imageLoader = new ImageLoader(Volley.newRequestQueue(context), new BitmapLruCache(cacheSize));
        }
        return imageLoader;
    }

}
