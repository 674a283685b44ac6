/*
 * Gson shape for a cached list of related movies: an id, the cache time kept as a raw string, and
 * the item list, with no accessors.
 */
package com.evvador.boba.core.remotemodel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MovieRelatedCache {

    @SerializedName("Id")
    private Integer id;
    @SerializedName("CacheTime")
    private String cacheTime;
    @SerializedName("Items")
    private ArrayList<MovieItem> items;
}
