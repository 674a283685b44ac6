/*
 * Backs Volley's image loader with an LRU map whose entries are weighed in kilobytes.
 */
package com.evvador.core.volley;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

/**
 * The image cache VolleyIntance hands to Volley's ImageLoader; its size is in kilobytes.
 */
public class BitmapLruCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {

    public BitmapLruCache(int maxSize) {
        super(maxSize);
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        // Integer division: a 100x100 ARGB_8888 bitmap of 40000 bytes counts as 39, and one under
        // 1024 bytes counts as 0.
        return value.getByteCount() / 1024;
    }

    @Override
    public Bitmap getBitmap(String url) {
        return get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        put(url, bitmap);
    }
}
