/*
 * Serves the app's data from a local Realm database and from two Retrofit web services. Local
 * reads copy rows out of Realm before returning them, and most writes run as asynchronous Realm
 * transactions that return before the data is stored. Countries, categories, master groups, ads
 * and app info all follow one path. A JSON cache row is read and its age checked first, and the
 * service is called only on a miss, a stale entry or an empty list. The result is then passed to
 * the callback and written back under the same key. Movie details are fetched without caching, and
 * each part's links are filtered, merged and reordered before delivery.
 */
package com.evvador.boba.core.dao;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvador.boba.core.model.AdsViewLog;
import com.evvador.boba.core.model.CacheData;
import com.evvador.boba.core.model.JsonCacheModel;
import com.evvador.boba.core.model.MovieItemModel;
import com.evvador.boba.core.model.PartWatchedCache;
import com.evvador.boba.core.model.RemoteConfigModel;
import com.evvador.boba.core.remotemodel.BaseGetIdRequest;
import com.evvador.boba.core.remotemodel.CountryItem;
import com.evvador.boba.core.remotemodel.GroupItem;
import com.evvador.boba.core.remotemodel.HeaderItem;
import com.evvador.boba.core.remotemodel.LinkItem;
import com.evvador.boba.core.remotemodel.LinkResolutionType;
import com.evvador.boba.core.remotemodel.LinkTypeItem;
import com.evvador.boba.core.remotemodel.MovieDetails;
import com.evvador.boba.core.remotemodel.MovieItem;
import com.evvador.boba.core.remotemodel.PartItem;
import com.evvador.boba.core.remoteservice.IRemoteService2;
import com.evvador.boba.core.remoteservice.RetrofitUtil;
import com.evvador.boba.core.ultility.LinkServerTypeConstant;
import com.evvador.core.model.AdsItem;
import com.evvador.core.model.BaseApiListResponse;
import com.evvador.core.model.BaseApiResponse;
import com.evvador.core.remotemodel.AppItem;
import com.evvador.core.remotemodel.GetAdsByPositionRequest;
import com.evvador.core.remoteservices.ICoreRemoteServices2;
import com.evvador.core.utility.CommonUtil;
import com.evvador.core.utility.ConvertUtil;
import com.evvador.core.utility.DateUtil;
import com.evvador.core.utility.StringUtil;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds no state besides the two service proxies and the context. Each Realm method opens the
 * default instance itself, so an asynchronous write made here may not yet be visible to a read
 * made right after it.
 */
public class DataServiceImpl implements IDataServices {

    /**
     * Proxy for the app's own API, used for movie details, countries, categories and master
     * groups.
     */
    public IRemoteService2 remoteService;
    /**
     * Proxy for the core API, used for app info and ads by position.
     */
    public ICoreRemoteServices2 coreRemoteServices;

    /**
     * Passed to CommonUtil to fill the base fields of the app-info and ads requests.
     */
    public Context context;

    public DataServiceImpl(Context context) {
        this.context = context;

        // Both proxies are made in the constructor from separate buildRetrofit calls, so the
        // network methods work as soon as the object exists.
        remoteService = RetrofitUtil.buildRetrofit().create(IRemoteService2.class);
        coreRemoteServices = RetrofitUtil.buildRetrofit().create(ICoreRemoteServices2.class);
    }

    /**
     * Builds a link's display label in four parts. The server code from the note is followed by a
     * space, then the resolution from the subtitle URL followed by " - ", then the link type name
     * from the server id, then " - 3D" when the limited flag is true. With code "S", resolution
     * "720p", type "T" and limited true, the label is "S 720p - T - 3D". A null or false flag
     * drops the suffix.
     */
    private String describeLink(LinkItem linkItem) {
        String linkType;//Server nào
        String quality;//Chất lượng
        String subType;
        String is3D;

        linkType = LinkServerTypeConstant.getServerTypeCode(linkItem.getNote()) + " ";
        quality = LinkResolutionType.toResolution(linkItem.getSubtitleUrl()) + " - ";
        subType = LinkTypeItem.getLinkTypeName(linkItem.getServerId());
        is3D = linkItem.getLimited() != null && linkItem.getLimited() ? " - 3D" : "";
        return linkType + quality + subType + is3D;
    }

    /**
     * Splits links by their limited flag, counting null as false, so null and false links share a
     * group. Each group keeps input order, but the HashMap gives no order between groups.
     */
    private Map<Boolean, ArrayList<LinkItem>> groupByIs3D(ArrayList<LinkItem> linkItems) {
        Boolean groupKey;
        Map<Boolean, ArrayList<LinkItem>> result = new HashMap<>();
        for (LinkItem item : linkItems) {
            groupKey = item.getLimited();
            if (groupKey == null) {
                groupKey = false;
            }

            // Each put stores a fresh list, so a later hit gets back the list already held in the
            // map, and the add changes that list in place.
            if (result.containsKey(groupKey)) {
                ArrayList<LinkItem> current = result.get(groupKey);
                if (current == null) {
                    current = new ArrayList<>();
                }
                current.add(item);
            } else {
                ArrayList<LinkItem> current = new ArrayList<>();
                current.add(item);
                result.put(groupKey, current);
            }
        }
        return result;
    }

    /**
     * Same grouping as groupByIs3D, keyed by server id with null counted as 0. Links without a
     * server id therefore group with those whose id is 0.
     */
    private Map<Integer, ArrayList<LinkItem>> groupByLinkType(ArrayList<LinkItem> linkItems) {
        Integer groupKey;
        Map<Integer, ArrayList<LinkItem>> result = new HashMap<>();
        for (LinkItem item : linkItems) {
            groupKey = item.getServerId();
            if (groupKey == null) {
                groupKey = 0;
            }

            if (result.containsKey(groupKey)) {
                ArrayList<LinkItem> current = result.get(groupKey);
                if (current == null) {
                    current = new ArrayList<>();
                }
                current.add(item);

            } else {
                ArrayList<LinkItem> current = new ArrayList<>();
                current.add(item);
                result.put(groupKey, current);
            }
        }

        return result;
    }

    /**
     * Same grouping, keyed by the subtitle URL with null counted as "HD720p". A link with a null
     * value shares a group with links that carry "HD720p".
     */
    private Map<String, ArrayList<LinkItem>> groupByResolution(ArrayList<LinkItem> linkItems) {
        String groupKey;
        Map<String, ArrayList<LinkItem>> result = new HashMap<>();
        for (LinkItem item : linkItems) {
            groupKey = item.getSubtitleUrl();
            if (groupKey == null) {
                groupKey = "HD720p";
            }

            if (result.containsKey(groupKey)) {
                ArrayList<LinkItem> current = result.get(groupKey);
                if (current == null) {
                    current = new ArrayList<>();
                }
                current.add(item);

            } else {
                ArrayList<LinkItem> current = new ArrayList<>();
                current.add(item);
                result.put(groupKey, current);
            }
        }

        return result;
    }

    @Override
    public MovieItemModel getMovieItem(Integer id) {
        // Finds the stored movie row by movieId and returns a detached copy from copyFromRealm,
        // which the caller can read and change outside a transaction. Returns null when no row
        // matches.
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<MovieItemModel> realmQuery = realm.where(MovieItemModel.class);
        realmQuery.equalTo("movieId", id);
        MovieItemModel model = realmQuery.findFirst();
        if (model != null) {
            return realm.copyFromRealm(model);
        }

        return null;
    }

    @Override
    public CacheData getCacheData(final String cacheKey) {
        // Same lookup pattern for CacheData keyed by cacheKey. Returns a detached copy or null.
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<CacheData> realmQuery = realm.where(CacheData.class);
        realmQuery.equalTo("cacheKey", cacheKey);
        CacheData cacheData = realmQuery.findFirst();
        if (cacheData != null) {
            return realm.copyFromRealm(cacheData);
        }

        return null;
    }

    @Override
    public JsonCacheModel getJsonCache(final String cacheKey) {
        // The read behind every JSON cache entry in this class. Each caller applies its own age
        // limit to the cache date the entry carries.
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<JsonCacheModel> realmQuery = realm.where(JsonCacheModel.class);
        realmQuery.equalTo("cacheKey", cacheKey);
        JsonCacheModel jsonCacheModel = realmQuery.findFirst();
        if (jsonCacheModel != null) {
            return realm.copyFromRealm(jsonCacheModel);
        }

        return null;
    }

    @Override
    public ArrayList<MovieItem> getFavoriteMovies(boolean hideAdult) {
        // Returns null, not an empty list, when no row is flagged favourite. It can still return
        // an empty list when the adult filter skips every flagged row. Each row is copied out of
        // Realm before it is wrapped in a MovieItem.
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<MovieItemModel> realmQuery = realm.where(MovieItemModel.class);
        realmQuery.equalTo("favorite", true);
        RealmResults<MovieItemModel> models = realmQuery.findAll();
        if (models.size() == 0) {
            return null;
        }
        ArrayList<MovieItem> returnItems = new ArrayList<>();
        for (MovieItemModel item : models) {
            MovieItemModel model = realm.copyFromRealm(item);
            // skip movies rated 16+ when adult content is hidden
            if (hideAdult && model.getCount() != null && model.getCount() >= 16) {
                continue;
            }
            returnItems.add(new MovieItem(model));
        }
        return returnItems;
    }

    @Override
    public ArrayList<MovieItem> getWatchedMovies(boolean hideAdult) {
        // Same as getFavoriteMovies, but for rows with the watched flag set, with the same null
        // versus empty-list behaviour.
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<MovieItemModel> realmQuery = realm.where(MovieItemModel.class);
        realmQuery.equalTo("watched", true);
        RealmResults<MovieItemModel> models = realmQuery.findAll();
        if (models.size() == 0) {
            return null;
        }
        ArrayList<MovieItem> returnItems = new ArrayList<>();
        for (MovieItemModel item : models) {
            MovieItemModel model = realm.copyFromRealm(item);
            // skip movies rated 16+ when adult content is hidden
            if (hideAdult && model.getCount() != null && model.getCount() >= 16) {
                continue;
            }
            returnItems.add(new MovieItem(model));
        }
        return returnItems;
    }

    @Override
    public ArrayList<MovieItem> getMoviesByCategory(int category) {
        // Reads the cache entry named "Movie_" plus the category, so category 5 uses the key
        // "Movie_5".
        JsonCacheModel jsonCacheModel = getJsonCache("Movie_" + category);
        if (jsonCacheModel == null) {
            return null;
        }

        // Entries older than 4 hours are ignored. Math.abs makes a cache date in the future count
        // by its distance too, so the limit applies in both directions.
        long hours = DateUtil.hoursBetween(jsonCacheModel.getCacheDate(), new Date());
        if (Math.abs(hours) > 4) {
            return null;
        }
        String cacheData = jsonCacheModel.getCacheData();
        if (!StringUtil.isBlank(cacheData)) {
            // The TypeToken subclass keeps the element type for Gson. With a raw list type, the
            // list would hold generic maps instead of MovieItem objects.
            return new Gson().fromJson(cacheData, new TypeToken<ArrayList<MovieItem>>() {
            }.getType());
        }

        return null;
    }

    @Override
    public CacheData updateCacheData(final CacheData cacheData) {
        // The timestamp is set on the caller's object before the write, so the returned object
        // already carries it while the write is still pending.
        cacheData.setTimestamp(String.valueOf(System.currentTimeMillis()));
        // executeTransactionAsync runs the write on a background thread. This method returns
        // before the row is stored, and a failure only reaches the log, not the caller.
        Realm.getDefaultInstance().executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(cacheData);
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                Log.e("DataServiceImpl", "write link cache error:" + cacheData.getCacheKey());
            }
        });

        return cacheData;
    }

    @Override
    public JsonCacheModel updateJsonCache(final JsonCacheModel jsonCacheModel) {
        // Writes a new JsonCacheModel built from the caller's data, date and key, so the whole row
        // under that key is replaced. The write is asynchronous, like updateCacheData, and the
        // method returns before it lands.
        Realm.getDefaultInstance().executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(new JsonCacheModel(jsonCacheModel.getCacheData(), jsonCacheModel.getCacheDate(), jsonCacheModel.getCacheKey()));
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {

            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                Log.e("DataServiceImpl", "write cache error:" + jsonCacheModel.getCacheKey());
            }
        });

        return jsonCacheModel;
    }

    @Override
    public PartWatchedCache getPartWatched(Integer id) {
        // Finds a part's watched record by partId and returns a detached copy or null.
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<PartWatchedCache> realmQuery = realm.where(PartWatchedCache.class);
        realmQuery.equalTo("partId", id);
        PartWatchedCache partWatchedCache = realmQuery.findFirst();
        if (partWatchedCache != null) {
            return realm.copyFromRealm(partWatchedCache);
        }

        return null;
    }

    @Override
    public RemoteConfigModel getRemoteConfig() {
        Realm realm = Realm.getDefaultInstance();
        // The remote config lives in the single row whose configId is 1.
        RealmQuery<RemoteConfigModel> configRealmQuery = realm.where(RemoteConfigModel.class);
        configRealmQuery.equalTo("configId", 1);
        RemoteConfigModel configModel = configRealmQuery.findFirst();
        if (configModel != null) {
            return realm.copyFromRealm(configModel);
        }

        return null;
    }

    @Override
    public RemoteConfigModel updateRemoteConfig(final RemoteConfigModel configModel) {
        // Sets the expiry date to the current time before saving, on the caller's object, which is
        // also what gets returned.
        configModel.setExpiryDate(new Date());
        Realm.getDefaultInstance().executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(configModel);
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                Log.e("DataServiceImpl", "write remote Config error:" + configModel.getExpiryDate());
            }
        });

        return configModel;
    }

    @Override
    public void deleteMovieIds(ArrayList<Integer> movieIds) {
        // Stores the given ids as a JSON array under the key "SERVER_BLOCK_CACHE", replacing any
        // earlier list. For ids 3 and 7 the stored text is "[3,7]". The write runs synchronously
        // on the calling thread inside an explicit transaction.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        RealmQuery<JsonCacheModel> realmQuery = realm.where(JsonCacheModel.class);
        realmQuery.equalTo("cacheKey", "SERVER_BLOCK_CACHE");
        JsonCacheModel jsonCacheModel = realmQuery.findFirst();
        Gson gson = new Gson();
        String cacheDao = gson.toJson(movieIds);
        // A row found inside the transaction is changed in place and keeps its original cache
        // date. Only a newly created row gets the current date.
        if (jsonCacheModel != null) {
            jsonCacheModel.setCacheData(cacheDao);
        } else {
            jsonCacheModel = new JsonCacheModel(cacheDao, new Date(), "SERVER_BLOCK_CACHE");
        }
        realm.copyToRealmOrUpdate(jsonCacheModel);
        realm.commitTransaction();
    }

    @Override
    public void savePartWatched(final PartWatchedCache partWatched) {
        // Uses a synchronous transaction, so the record is stored before the method returns,
        // unlike the asynchronous cache writes.
        Realm.getDefaultInstance().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(partWatched);
            }
        });
    }

    @Override
    public void saveMovieDetails(final MovieDetails details, final Integer totalEps, final String fullData) {
        // The query runs inside the transaction, so the read and the upsert see the same state.
        Realm.getDefaultInstance().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmQuery<MovieItemModel> realmQuery = realm.where(MovieItemModel.class);
                realmQuery.equalTo("movieId", details.getId());
                MovieItemModel movie = realmQuery.findFirst();
                // A movie without a stored row is created from the details. An existing row keeps
                // its other fields, and only the watched flag and the last part are overwritten.
                if (movie == null) {
                    movie = new MovieItemModel(details);
                }

                // Besides setting the watched flag, this puts totalEps into the year field and
                // fullData into the language field. Both are overwritten on every call.
                movie.setWatched(true);
                movie.setYear(totalEps);
                movie.setLanguage(fullData);
                realm.copyToRealmOrUpdate(movie);
            }
        });
    }

    @Override
    public boolean hasFavorite(int movieId) {
        // Returns true only when an AdsViewLog row with logId equal to movieId exists and
        // DateUtil.hoursBetween puts its view date under 4 hours from now, in either direction.
        // removeWatched writes these rows. If hoursBetween reports 3 the result is true; at 4 or
        // more it is false.
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<AdsViewLog> realmQuery = realm.where(AdsViewLog.class);
        realmQuery.equalTo("logId", movieId);
        AdsViewLog adsViewLog = realmQuery.findFirst();
        if (adsViewLog != null) {
            long hours = DateUtil.hoursBetween(adsViewLog.getViewDate(), new Date());
            if (Math.abs(hours) < 4) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasMovieDetails(MovieDetails details) {
        boolean isSub;
        Realm realm = Realm.getDefaultInstance();
        // The transaction opens before the query, so the read, the toggle and the write happen
        // together on the calling thread.
        realm.beginTransaction();
        RealmQuery<MovieItemModel> realmQuery = realm.where(MovieItemModel.class);
        realmQuery.equalTo("movieId", details.getId());
        MovieItemModel movie = realmQuery.findFirst();
        if (movie != null) {
            // This toggles the favourite flag. A stored true becomes false, and a stored false or
            // null becomes true. A new row starts at true. The new value is persisted and
            // returned.
            isSub = movie.getFavorite() != null && movie.getFavorite() ? false : true;
        } else {
            isSub = true;
            // A movie with no stored row is created from the details.
            movie = new MovieItemModel(details);
        }

        movie.setFavorite(isSub);
        realm.copyToRealmOrUpdate(movie);
        realm.commitTransaction();
        return isSub;
    }

    @Override
    public void removeWatched(int movieId) {
        Realm realm = Realm.getDefaultInstance();
        // Records a view log keyed by movieId with the current time, replacing any earlier log for
        // that id. hasFavorite reads this date back to decide whether 4 hours have passed.
        AdsViewLog log = new AdsViewLog(movieId);
        log.setViewDate(new Date());
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(log);
        realm.commitTransaction();
    }

    @Override
    public void getMovieDetails(BaseGetIdRequest<Integer> getIdRequest, final List<Integer> hiddenServerIds, final IGetDataCallback<MovieDetails> callback) {
        // Fetches movie details without any cache, rewrites the link list of every part, and then
        // passes the changed details to the callback. Every failure, network errors included,
        // reports an empty message.
        remoteService.getMovieById(getIdRequest).enqueue(new Callback<BaseApiResponse<MovieDetails>>() {
            @Override
            public void onResponse(Call<BaseApiResponse<MovieDetails>> call, Response<BaseApiResponse<MovieDetails>> response) {
                if (response == null) {
                    callback.onError("");
                    return;
                }

                BaseApiResponse<MovieDetails> body = response.body();
                if (body == null) {
                    callback.onError("");
                    return;
                }

                MovieDetails data = body.getData();
                if (data == null) {
                    callback.onError("");
                    return;
                }

                // Details without parts are delivered unchanged, and parts whose link list is null
                // are left as they are.
                if (data.getParts() != null) {
                    ArrayList<LinkItem> currentDocLinks;
                    ArrayList<LinkItem> normalLinks;
                    ArrayList<LinkItem> vtcdnLinks;
                    ArrayList<LinkItem> bobaLinks;
                    ArrayList<LinkItem> fshareLinks;
                    ArrayList<LinkItem> localLinks;
                    ArrayList<LinkItem> googleLinks;
                    ArrayList<LinkItem> mosaicLinks;
                    Map<String, ArrayList<LinkItem>> gDocLinks;

                    for (PartItem item : data.getParts()) {

                        if (item.getLinks() != null) {

                            ArrayList<LinkItem> removeItems = new ArrayList<>();
                            // Drops links whose file size value appears in hiddenServerIds. A null
                            // or empty list skips this filter.
                            if (hiddenServerIds != null && hiddenServerIds.size() > 0) {
                                for (LinkItem innerItem : item.getLinks()) {
                                    if (hiddenServerIds.contains(innerItem.getFileSize())) {
                                        removeItems.add(innerItem);
                                    }
                                }
                            }

                            // Removal happens in a second pass, so the links list is not changed
                            // while the loop above walks it.
                            for (LinkItem innerItem : removeItems) {
                                item.getLinks().remove(innerItem);
                            }

                            //region Separate links into groups by server type
                            currentDocLinks = new ArrayList<>();
                            // Puts each link into one bucket by its note. The comparisons call
                            // equals on the note, so every link needs a non-null note. HDOnline.vn
                            // and GoogleDrive links share the local bucket and get a label from
                            // describeLink. Any note not listed goes to normalLinks.
                            normalLinks = new ArrayList<>();
                            localLinks = new ArrayList<>();
                            vtcdnLinks = new ArrayList<>();
                            bobaLinks = new ArrayList<>();
                            fshareLinks = new ArrayList<>();
                            gDocLinks = new HashMap<>();
                            for (LinkItem linkItem : item.getLinks()) {
                                if (linkItem.getNote().equals("Fshare.vn")) {
                                    fshareLinks.add(linkItem);
                                } else if (linkItem.getNote().equals("VTCDN")) {
                                    vtcdnLinks.add(linkItem);
                                } else if (linkItem.getNote().equals("HDOnline.vn")) {
                                    linkItem.setResolution(describeLink(linkItem));
                                    localLinks.add(linkItem);
                                } else if (linkItem.getNote().equals("GoogleDrive")) {
                                    linkItem.setResolution(describeLink(linkItem));
                                    localLinks.add(linkItem);
                                } else if (linkItem.getNote().equals("Boba")) {
                                    bobaLinks.add(linkItem);
                                } else if (linkItem.getNote().equals("GoogleDoc")) {
                                    // Every GoogleDoc link joins currentDocLinks. Only those with
                                    // a non-blank stream URL are also grouped by that URL. The
                                    // continue only skips that grouping, since nothing else
                                    // follows in the loop.
                                    currentDocLinks.add(linkItem);
                                    if (StringUtil.isNullOrBlankText(linkItem.getStreamUrl())) {
                                        continue;
                                    }
                                    if (gDocLinks.containsKey(linkItem.getStreamUrl())) {
                                        ArrayList<LinkItem> current = gDocLinks.get(linkItem.getStreamUrl());
                                        if (current == null) {
                                            current = new ArrayList<>();
                                        }
                                        current.add(linkItem);
                                    } else {
                                        ArrayList<LinkItem> current = new ArrayList<>();
                                        current.add(linkItem);
                                        gDocLinks.put(linkItem.getStreamUrl(), current);
                                    }
                                } else {
                                    normalLinks.add(linkItem);
                                }
                            }
                            //endregion

                            //region Merge GoogleDoc links by link type, resolution and 3D
                            googleLinks = new ArrayList<>();
                            // Makes one merged link for each distinct combination of server id,
                            // resolution and 3D flag among the GoogleDoc links. It copies the
                            // first member's fields and keeps the whole group as children. Take
                            // three links: A and B at server 1 and 720p, C at server 1 and 1080p,
                            // none 3D. That gives two merged links, with children [A, B] and [C].
                            for (Map.Entry<Integer, ArrayList<LinkItem>> itemEntry : groupByLinkType(currentDocLinks).entrySet()) {
                                for (Map.Entry<String, ArrayList<LinkItem>> res : groupByResolution(itemEntry.getValue()).entrySet()) {
                                    for (Map.Entry<Boolean, ArrayList<LinkItem>> byIs3d : groupByIs3D(res.getValue()).entrySet()) {
                                        ArrayList<LinkItem> items = byIs3d.getValue();
                                        if (items != null && items.size() > 0) {
                                            LinkItem gLink = new LinkItem();
                                            LinkItem original = items.get(0);
                                            gLink.setId(original.getId());
                                            // Fields are copied from the first member as they are.
                                            // A null server id, resolution or flag therefore stays
                                            // null here, even though the grouping treated it as 0,
                                            // "HD720p" or false.
                                            gLink.setLimited(original.getLimited());
                                            gLink.setServerId(original.getServerId());
                                            gLink.setSubtitleUrl(original.getSubtitleUrl());
                                            gLink.setStreamUrl(original.getStreamUrl());
                                            gLink.setResolution(describeLink(original));
                                            gLink.setNote("GoogleDocRoundRobin");
                                            gLink.setChildren(items);
                                            googleLinks.add(gLink);
                                        }
                                    }
                                }
                            }
                            //endregion
                            //region Merge GoogleDoc links by stream url
                            mosaicLinks = new ArrayList<>();
                            // Makes one merged link per distinct stream URL, labelled "HR2." plus
                            // that URL, with all links sharing the URL as its children.
                            for (Map.Entry<String, ArrayList<LinkItem>> groupedItem : gDocLinks.entrySet()) {
                                ArrayList<LinkItem> items = groupedItem.getValue();
                                if (items != null && items.size() > 0) {
                                    LinkItem gLink = new LinkItem();
                                    LinkItem original = items.get(0);
                                    gLink.setId(original.getId());
                                    gLink.setLimited(original.getLimited());
                                    gLink.setServerId(original.getServerId());
                                    gLink.setSubtitleUrl(original.getSubtitleUrl());
                                    gLink.setStreamUrl(original.getStreamUrl());
                                    gLink.setResolution("HR2." + groupedItem.getKey());
                                    gLink.setNote("GoogleDoc2RoundRobin");
                                    gLink.setChildren(items);
                                    mosaicLinks.add(gLink);
                                }
                            }
                            //endregion

                            //region Combine all link
                            ArrayList<LinkItem> newLinks = new ArrayList<>();
                            // Sets the final order. Normal, local and VTCDN links come first. The
                            // merged GoogleDoc links follow only when the part has no VTCDN or
                            // local link. Boba and Fshare links come next, and the stream-URL
                            // merges last, only when there is no Fshare or Boba link. Raw
                            // GoogleDoc links are added only as children of merged links. The
                            // order within both merges follows HashMap iteration, which is
                            // unspecified. One VTCDN link plus two GoogleDoc links sharing a
                            // stream URL gives the VTCDN link and one "GoogleDoc2RoundRobin" link.
                            newLinks.addAll(normalLinks);
                            newLinks.addAll(localLinks);
                            newLinks.addAll(vtcdnLinks);
                            if (vtcdnLinks.size() == 0 && localLinks.size() == 0) {
                                newLinks.addAll(googleLinks);
                            }
                            newLinks.addAll(bobaLinks);
                            newLinks.addAll(fshareLinks);
                            if (fshareLinks.size() == 0 && bobaLinks.size() == 0) {
                                newLinks.addAll(mosaicLinks);
                            }
                            //endregion
                            item.setLinks(newLinks);
                        }
                    }
                }

                // The callback receives the same details object whose parts were just rewritten.
                callback.onSuccess(data);
            }

            @Override
            public void onFailure(Call<BaseApiResponse<MovieDetails>> call, Throwable t) {
                callback.onError("");
            }
        });
    }

    @Override
    public void getCountries(final IGetDataCallback<ArrayList<CountryItem>> callback) {
        // Answers from the countries cache when it holds a non-empty list, and then the callback
        // runs before this method returns. Otherwise the list is fetched from the service.
        ArrayList<CountryItem> countryItems = loadCachedCountries();
        if (countryItems != null && countryItems.size() > 0) {
            callback.onSuccess(countryItems);
        } else {
            remoteService.getCountryList().enqueue(new Callback<BaseApiListResponse<CountryItem>>() {
                @Override
                public void onResponse(Call<BaseApiListResponse<CountryItem>> call, Response<BaseApiListResponse<CountryItem>> response) {
                    if (response == null) {
                        callback.onError("");
                        return;
                    }
                    BaseApiListResponse<CountryItem> responseBody = response.body();
                    if (responseBody == null) {
                        callback.onError("");
                        return;
                    }

                    ArrayList<CountryItem> data = responseBody.getData();
                    // A missing or empty list counts as an error and nothing is cached, so the
                    // next call tries the service again.
                    if (data == null || data.size() == 0) {
                        callback.onError("");
                        return;
                    }

                    // The callback runs before the cache write starts, and that write is itself
                    // asynchronous.
                    callback.onSuccess(data);

                    //save countries
                    saveCachedCountries(data);
                }

                @Override
                public void onFailure(Call<BaseApiListResponse<CountryItem>> call, Throwable t) {
                    // Network failures pass the throwable's message, while a bad response passes
                    // an empty string.
                    callback.onError(t.getMessage());
                }
            });
        }
    }

    @Override
    public void getHeaders(final IGetDataCallback<ArrayList<HeaderItem>> callback) {
        // Same cache-first flow as getCountries, using the "Categories" entry.
        ArrayList<HeaderItem> headerItems = loadCachedCategories();
        if (headerItems != null && headerItems.size() > 0) {
            callback.onSuccess(headerItems);
        } else {
            remoteService.getCategoryList().enqueue(new Callback<BaseApiListResponse<HeaderItem>>() {
                @Override
                public void onResponse(Call<BaseApiListResponse<HeaderItem>> call, Response<BaseApiListResponse<HeaderItem>> response) {
                    if (response == null) {
                        callback.onError("");
                        return;
                    }
                    BaseApiListResponse<HeaderItem> responseBody = response.body();
                    if (responseBody == null) {
                        callback.onError("");
                        return;
                    }

                    ArrayList<HeaderItem> data = responseBody.getData();
                    if (data == null || data.size() == 0) {
                        callback.onError("");
                        return;
                    }

                    callback.onSuccess(data);

                    //save category
                    saveCachedCategories(data);
                }

                @Override
                public void onFailure(Call<BaseApiListResponse<HeaderItem>> call, Throwable t) {
                    callback.onError(t.getMessage());
                }
            });
        }
    }

    @Override
    public void getGroups(final IGetDataCallback<ArrayList<GroupItem>> callback) {
        // Same cache-first flow, using the "MasterGroups" entry.
        ArrayList<GroupItem> items = loadCachedMasterGroups();
        if (items != null && items.size() > 0) {
            callback.onSuccess(items);
        } else {
            remoteService.getMasterGroupList().enqueue(new Callback<BaseApiListResponse<GroupItem>>() {
                @Override
                public void onResponse(Call<BaseApiListResponse<GroupItem>> call, Response<BaseApiListResponse<GroupItem>> response) {
                    if (response == null) {
                        callback.onError("");
                        return;
                    }
                    BaseApiListResponse<GroupItem> responseBody = response.body();
                    if (responseBody == null) {
                        callback.onError("");
                        return;
                    }

                    ArrayList<GroupItem> data = responseBody.getData();
                    if (data == null || data.size() == 0) {
                        callback.onError("");
                        return;
                    }

                    callback.onSuccess(data);

                    //save master groups
                    saveCachedMasterGroups(data);
                }

                @Override
                public void onFailure(Call<BaseApiListResponse<GroupItem>> call, Throwable t) {
                    callback.onError(t.getMessage());
                }
            });
        }
    }

    @Override
    public void getAppInfo(final IGetDataCallback<AppItem> callback) {
        // Answers from the "AppInfo" cache, which lasts 24 hours. The stored value is the one
        // already adjusted below, so a cache hit returns it without adjusting it again.
        AppItem item = loadCachedAppInfo();
        if (item != null) {
            callback.onSuccess(item);
        } else {
            coreRemoteServices.getAppInfo(CommonUtil.fillBaseRequest(context, null)).enqueue(new Callback<BaseApiResponse<AppItem>>() {
                @Override
                public void onResponse(Call<BaseApiResponse<AppItem>> call, Response<BaseApiResponse<AppItem>> response) {
                    if (response == null) {
                        callback.onError("");
                        return;
                    }
                    BaseApiResponse<AppItem> responseBody = response.body();
                    if (responseBody == null) {
                        callback.onError("");
                        return;
                    }

                    AppItem data = responseBody.getData();
                    if (data == null) {
                        callback.onError("");
                        return;
                    }

                    // On API level 21 and above, the fetched app version goes up by 1, and so does
                    // the number before the extension in the app URL. The URL loses its last 4
                    // characters, is split at the last dot, and the tail is parsed as an integer.
                    // "name.12.apk" splits into "name" and "12" and is rebuilt as "name.13.apk".
                    // If the tail does not parse, the version still changes but the URL is kept.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        int version = data.getAppVersion();
                        data.setAppVersion(version + 1);

                        String url = data.getAppUrl();
                        // Needs a non-null URL of at least 4 characters that still has a dot after
                        // the cut. Otherwise the substring calls throw
                        // StringIndexOutOfBoundsException.
                        url = url.substring(0, data.getAppUrl().length() - 4);

                        int startIndex = url.lastIndexOf('.');
                        String urlStart = url.substring(0, startIndex);
                        String urlEnd = url.substring(startIndex + 1);

                        Integer newUrlEnd = ConvertUtil.toInteger(urlEnd);
                        if (newUrlEnd != null) {
                            data.setAppUrl(urlStart + "." + (newUrlEnd + 1) + ".apk");
                        }
                    }
                    callback.onSuccess(data);

                    // Saves the adjusted item, so cache hits in the next 24 hours return the
                    // raised values.
                    saveCachedAppInfo(data);
                }

                @Override
                public void onFailure(Call<BaseApiResponse<AppItem>> call, Throwable t) {
                    callback.onError(t.getMessage());
                }
            });
        }
    }

    @Override
    public void getAds(final String positionName, final IGetDataCallback<ArrayList<AdsItem>> callback) {
        // Ads are cached per position under "Ads_" plus the position name. On a miss, the request
        // carries the user data filled in by CommonUtil plus the position name.
        ArrayList<AdsItem> adsItems = loadCachedAds(positionName);
        if (adsItems != null && adsItems.size() > 0) {
            callback.onSuccess(adsItems);
        } else {
            GetAdsByPositionRequest request = CommonUtil.fillRequestOfClassWithUser(context, null, GetAdsByPositionRequest.class);
            request.setPositionName(positionName);
            coreRemoteServices.getAdsByPosition(request).enqueue(new Callback<BaseApiListResponse<AdsItem>>() {
                @Override
                public void onResponse(Call<BaseApiListResponse<AdsItem>> call, Response<BaseApiListResponse<AdsItem>> response) {
                    if (response == null) {
                        callback.onError("");
                        return;
                    }
                    BaseApiListResponse<AdsItem> responseBody = response.body();
                    if (responseBody == null) {
                        callback.onError("");
                        return;
                    }

                    ArrayList<AdsItem> data = responseBody.getData();
                    if (data == null || data.size() == 0) {
                        callback.onError("");
                        return;
                    }

                    callback.onSuccess(data);

                    //save ads
                    saveCachedAds(positionName, data);
                }

                @Override
                public void onFailure(Call<BaseApiListResponse<AdsItem>> call, Throwable t) {
                    callback.onError(t.getMessage());
                }
            });

        }
    }

    /**
     * Categories, countries and master groups share this shape. The JSON entry is read, treated as
     * missing after 720 hours (30 days) in either direction, and parsed with a TypeToken. Blank
     * cache text gives null.
     */
    public ArrayList<HeaderItem> loadCachedCategories() {
        JsonCacheModel jsonCacheModel = getJsonCache("Categories");
        if (jsonCacheModel == null) {
            return null;
        }

        long hours = DateUtil.hoursBetween(jsonCacheModel.getCacheDate(), new Date());
        if (Math.abs(hours) > 720) {
            return null;
        }
        String cacheData = jsonCacheModel.getCacheData();
        if (!StringUtil.isBlank(cacheData)) {
            return new Gson().fromJson(cacheData, new TypeToken<ArrayList<HeaderItem>>() {
            }.getType());
        }

        return null;
    }

    /**
     * Ignores null input. Otherwise the list is serialised to JSON, passed to updateCache with the
     * current date under "Categories", and written through the asynchronous updateJsonCache.
     */
    public void saveCachedCategories(ArrayList<HeaderItem> headerItems) {
        if (headerItems == null) {
            return;
        }
        JsonCacheModel cacheModel = new JsonCacheModel();
        cacheModel.setCacheKey("Categories");
        Gson gson = new Gson();
        cacheModel.updateCache(new Date(), gson.toJson(headerItems));
        updateJsonCache(cacheModel);
    }

    /**
     * Same reader for the "Countries" entry, with the same 720-hour limit.
     */
    public ArrayList<CountryItem> loadCachedCountries() {
        JsonCacheModel jsonCacheModel = getJsonCache("Countries");
        if (jsonCacheModel == null) {
            return null;
        }

        long hours = DateUtil.hoursBetween(jsonCacheModel.getCacheDate(), new Date());
        if (Math.abs(hours) > 720) {
            return null;
        }
        String cacheData = jsonCacheModel.getCacheData();
        if (!StringUtil.isBlank(cacheData)) {
            return new Gson().fromJson(cacheData, new TypeToken<ArrayList<CountryItem>>() {
            }.getType());
        }

        return null;
    }

    /**
     * Same writer, for the "Countries" key.
     */
    public void saveCachedCountries(ArrayList<CountryItem> countryItems) {
        if (countryItems == null) {
            return;
        }
        JsonCacheModel cacheModel = new JsonCacheModel();
        cacheModel.setCacheKey("Countries");
        Gson gson = new Gson();
        cacheModel.updateCache(new Date(), gson.toJson(countryItems));
        updateJsonCache(cacheModel);
    }

    /**
     * Reader for "MasterGroups", also kept for 720 hours.
     */
    public ArrayList<GroupItem> loadCachedMasterGroups() {
        JsonCacheModel jsonCacheModel = getJsonCache("MasterGroups");
        if (jsonCacheModel == null) {
            return null;
        }

        long hours = DateUtil.hoursBetween(jsonCacheModel.getCacheDate(), new Date());
        if (Math.abs(hours) > 720) {
            return null;
        }
        String cacheData = jsonCacheModel.getCacheData();
        if (!StringUtil.isBlank(cacheData)) {
            return new Gson().fromJson(cacheData, new TypeToken<ArrayList<GroupItem>>() {
            }.getType());
        }

        return null;
    }

    /**
     * Writer for the "MasterGroups" key.
     */
    public void saveCachedMasterGroups(ArrayList<GroupItem> groupItems) {
        if (groupItems == null) {
            return;
        }
        JsonCacheModel cacheModel = new JsonCacheModel();
        cacheModel.setCacheKey("MasterGroups");
        Gson gson = new Gson();
        cacheModel.updateCache(new Date(), gson.toJson(groupItems));
        updateJsonCache(cacheModel);
    }

    /**
     * App info is a single object, so Gson parses it straight into AppItem. The entry is kept for
     * only 24 hours.
     */
    public AppItem loadCachedAppInfo() {
        JsonCacheModel jsonCacheModel = getJsonCache("AppInfo");
        if (jsonCacheModel == null) {
            return null;
        }

        long hours = DateUtil.hoursBetween(jsonCacheModel.getCacheDate(), new Date());
        if (Math.abs(hours) > 24) {
            return null;
        }
        String cacheData = jsonCacheModel.getCacheData();
        if (!StringUtil.isBlank(cacheData)) {
            return new Gson().fromJson(cacheData, AppItem.class);
        }

        return null;
    }

    /**
     * Writer for the "AppInfo" key, called only after a successful fetch.
     */
    public void saveCachedAppInfo(AppItem appItem) {
        if (appItem == null) {
            return;
        }
        JsonCacheModel cacheModel = new JsonCacheModel();
        cacheModel.setCacheKey("AppInfo");
        Gson gson = new Gson();
        cacheModel.updateCache(new Date(), gson.toJson(appItem));
        updateJsonCache(cacheModel);
    }

    /**
     * Ads reader keyed per position. Entries expire after 6 hours in either direction.
     */
    public ArrayList<AdsItem> loadCachedAds(String position) {
        JsonCacheModel jsonCacheModel = getJsonCache("Ads_" + position);
        if (jsonCacheModel == null) {
            return null;
        }

        long hours = DateUtil.hoursBetween(jsonCacheModel.getCacheDate(), new Date());
        if (Math.abs(hours) > 6) {
            return null;
        }
        String cacheData = jsonCacheModel.getCacheData();
        if (!StringUtil.isBlank(cacheData)) {
            return new Gson().fromJson(cacheData, new TypeToken<ArrayList<AdsItem>>() {
            }.getType());
        }

        return null;
    }

    /**
     * Ads writer for the key "Ads_" plus the position, so each position keeps its own entry.
     */
    public void saveCachedAds(String position, ArrayList<AdsItem> adsItems) {
        if (adsItems == null) {
            return;
        }
        JsonCacheModel cacheModel = new JsonCacheModel();
        cacheModel.setCacheKey("Ads_" + position);
        Gson gson = new Gson();
        cacheModel.updateCache(new Date(), gson.toJson(adsItems));
        updateJsonCache(cacheModel);
    }
}
