/*
 * Declares the data layer the app codes against. Methods that take an IGetDataCallback report
 * their outcome through onSuccess or onError instead of a return value, covering headers,
 * countries, app info, ads, groups and movie details; the rest return or store results directly,
 * covering JSON and typed caches, saved movie details, watched parts, favorites, watched and
 * category lists, and the remote config.
 */
package com.evvador.boba.core.dao;

import com.evvador.boba.core.model.CacheData;
import com.evvador.boba.core.model.JsonCacheModel;
import com.evvador.boba.core.model.MovieItemModel;
import com.evvador.boba.core.model.PartWatchedCache;
import com.evvador.boba.core.model.RemoteConfigModel;
import com.evvador.boba.core.remotemodel.BaseGetIdRequest;
import com.evvador.boba.core.remotemodel.CountryItem;
import com.evvador.boba.core.remotemodel.GroupItem;
import com.evvador.boba.core.remotemodel.HeaderItem;
import com.evvador.boba.core.remotemodel.MovieDetails;
import com.evvador.boba.core.remotemodel.MovieItem;
import com.evvador.core.model.AdsItem;
import com.evvador.core.remotemodel.AppItem;

import java.util.ArrayList;
import java.util.List;

public interface IDataServices {
    void getHeaders(final IGetDataCallback<ArrayList<HeaderItem>> getDataCallback);

    void getCountries(IGetDataCallback<ArrayList<CountryItem>> getDataCallback);

    void getAppInfo(IGetDataCallback<AppItem> getDataCallback);

    /**
     * Like updateCacheData and updateRemoteConfig, returns a model of the same type it receives.
     */
    JsonCacheModel updateJsonCache(JsonCacheModel jsonCacheModel);

    CacheData getCacheData(String type);

    MovieItemModel getMovieItem(Integer movieId);

    /**
     * Takes a list of ids at once, unlike removeWatched which takes a single int.
     */
    void deleteMovieIds(ArrayList<Integer> movieIds);

    void getAds(String positionName, IGetDataCallback<ArrayList<AdsItem>> getDataCallback);

    boolean hasMovieDetails(MovieDetails movie);

    void saveMovieDetails(MovieDetails movie, Integer position, String keyword);

    void savePartWatched(PartWatchedCache partWatchedCache);

    JsonCacheModel getJsonCache(String type);

    ArrayList<MovieItem> getFavoriteMovies(boolean isPaging);

    /**
     * Takes both a single-id request object and a separate list of ids, and answers through the
     * callback.
     */
    void getMovieDetails(BaseGetIdRequest<Integer> movieIdRequest, List<Integer> idRequests, IGetDataCallback<MovieDetails> movieDetailsIGetDataCallback);

    boolean hasFavorite(int movieId);

    CacheData updateCacheData(CacheData cacheFshare);

    RemoteConfigModel updateRemoteConfig(RemoteConfigModel remoteConfigModel);

    ArrayList<MovieItem> getWatchedMovies(boolean isPaging);

    ArrayList<MovieItem> getMoviesByCategory(int categoryId);

    void getGroups(IGetDataCallback<ArrayList<GroupItem>> getDataCallback);

    PartWatchedCache getPartWatched(Integer movideId);

    RemoteConfigModel getRemoteConfig();

    void removeWatched(int movieId);
}
