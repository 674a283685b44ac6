/*
 * Adds a CacheName key to the movie request; the value is set through setCacheName and has no
 * getter.
 */
package com.evvador.boba.core.remotemodel;

import com.google.gson.annotations.SerializedName;

public class BaseGetHomeListRequest extends BaseGetMovieRequest {
    @SerializedName("CacheName")
    private String cacheName;

    public void setCacheName(String cacheName) {
        this.cacheName = cacheName;
    }
}
