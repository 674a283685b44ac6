/*
 * Loads one article's details for the article screen, serving them from a JSON cache when fresh
 * and otherwise fetching them from the server. loadArticleDetails reads the entry keyed by
 * buildCacheKey on a new thread, then on the main thread either shows the parsed article or calls
 * fetchArticleDetails, whose success shows the result and writes it back through
 * cacheArticleDetails. Both steps add their subscriptions to one shared CompositeSubscription, so
 * unsubscribe cancels pending cache reads and network calls together.
 */
package com.evvador.boba.core.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.evvador.boba.core.dao.DataServiceImpl;
import com.evvador.boba.core.dao.IDataServices;
import com.evvador.boba.core.model.JsonCacheModel;
import com.evvador.boba.core.remotemodel.ArticleDetails;
import com.evvador.boba.core.remoteservice.IRemoteService;
import com.evvador.boba.core.remoteservice.RetrofitUtil;
import com.evvador.boba.core.router.IArticleDetailsRouter;
import com.evvador.boba.core.view.IArticleDetailsView;
import com.evvador.core.model.BaseApiResponse;
import com.evvador.core.utility.CommonUtil;
import com.evvador.core.utility.DateUtil;
import com.evvador.core.utility.StringUtil;

import java.util.Date;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ArticleDetailsPresenterImpl extends BasePresenter<IArticleDetailsView, IArticleDetailsRouter> implements IArticleDetailsPresenter {
    public static final String TAG = ArticleDetailsPresenterImpl.class.getCanonicalName();

    private IDataServices dataService;
    private IRemoteService remoteService;

    /**
     * Once unsubscribe has run, an RxJava CompositeSubscription unsubscribes anything later added
     * to it at once, so resetSubscriptions must be called before loading again.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();


    public ArticleDetailsPresenterImpl(Context context, IArticleDetailsView ui, IArticleDetailsRouter router) {
        super(context, ui, router);

        dataService = new DataServiceImpl(context);
        remoteService = RetrofitUtil.buildRetrofit().create(IRemoteService.class);
    }

    @Override
    public void resetSubscriptions() {
        // Replaces the composite without unsubscribing the old one, so subscriptions still held by
        // the old one keep running.
        subscriptions = new CompositeSubscription();
    }

    @Override
    public void unsubscribe() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
    }

    /**
     * The same key is used for reading and writing, e.g. id 42 gives "Article_42".
     */
    private String buildCacheKey(int id) {
        return "Article_" + id;
    }

    @Override
    public void loadArticleDetails(final int id) {

        // If getJsonCache returns null, RxJava 1 emits it as an ordinary item, so a missing entry
        // reaches handleCache as null.
        Subscription subscription = Observable.fromCallable(() -> dataService.getJsonCache(buildCacheKey(id)))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object object) {
                        handleCache((JsonCacheModel) object);
                    }

                    // Refetches in four cases: no entry, an entry more than 6 hours from now in
                    // either direction (Math.abs makes a future date count too), empty cached
                    // JSON, or JSON that parses to null; only otherwise is the cached article
                    // shown.
                    public void handleCache(JsonCacheModel jsonCache) {
                        if (jsonCache == null) {
                            //fetch online
                            fetchArticleDetails(id);
                        } else {
                            // An entry whose DateUtil.hoursBetween to now exceeds 6 is refetched.
                            // An entry exactly 6 apart is still used.
                            if (Math.abs(DateUtil.hoursBetween(jsonCache.getCacheDate(), new Date())) > 6) {
                                //fetch online
                                fetchArticleDetails(id);
                            } else {
                                //using cache
                                final String json = jsonCache.getCacheData();
                                if (StringUtil.isEmpty(json)) {
                                    //fetch online
                                    fetchArticleDetails(id);
                                    return;
                                }

                                //parse json
                                Gson gson = new Gson();
                                // Malformed JSON makes fromJson throw; RxJava routes an exception
                                // thrown in this action to the error action below, which ignores
                                // it, so nothing is shown or fetched.
                                ArticleDetails articleDetails = gson.fromJson(json, ArticleDetails.class);
                                if (articleDetails == null) {
                                    //fetch online
                                    fetchArticleDetails(id);
                                } else {
                                    view.showDetails(articleDetails);
                                }
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    // A failed cache read neither fetches nor calls close, so the view gets
                    // no callback at all.
                    @Override
                    public void call(Throwable o) {
                        handleError(o);
                    }

                    // errors are ignored
                    public void handleError(Throwable t) {
                    }
                });

        subscriptions.add(subscription);
    }

    /**
     * Called from the cache callback on the main thread; the request runs on a new thread and its
     * result comes back on the main thread, where the view is updated.
     */
    private void fetchArticleDetails(int id) {
        Subscription subscription = remoteService.getArticleDetails(CommonUtil.fillIdRequestWithUser(context, null, id))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object object) {
                        handleResponse((BaseApiResponse<ArticleDetails>) object);
                    }

                    public void handleResponse(BaseApiResponse<ArticleDetails> response) {
                        // A null response or null data calls close and writes nothing to the
                        // cache.
                        if (response == null || response.getData() == null) {
                            view.close();
                            return;
                        }

                        // Shown before caching, and cacheArticleDetails runs here, so the cache
                        // write happens on the main thread.
                        view.showDetails(response.getData());
                        //cache
                        cacheArticleDetails(response.getData());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable o) {
                        handleError(o);
                    }

                    // errors are logged and close the view
                    public void handleError(Throwable t) {
                        Log.e(TAG, "Fetch Article Details failed", t);
                        view.close();
                    }
                });

        Log.d(TAG, "Fetch Article Details data:" + id);
        // Added to the same composite as the cache read, so unsubscribe also cancels an in-flight
        // request and its callbacks.
        subscriptions.add(subscription);
    }


    /**
     * Stores the article as JSON with the current time, which loadArticleDetails compares against
     * the 6-hour limit. The key uses the returned article's id, not the requested one: a request
     * for id 7 answered with id 7 is cached as "Article_7" and found next time, but a different
     * returned id leaves "Article_7" unfilled.
     */
    private void cacheArticleDetails(ArticleDetails articleDetails) {
        JsonCacheModel jsonCache = new JsonCacheModel();
        Gson gson = new Gson();

        jsonCache.setCacheKey(buildCacheKey(articleDetails.getId()));
        jsonCache.setCacheDate(new Date());
        jsonCache.setCacheData(gson.toJson(articleDetails));

        dataService.updateJsonCache(jsonCache);
    }
}
