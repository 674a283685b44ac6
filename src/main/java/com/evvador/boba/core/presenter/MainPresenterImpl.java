/*
 * Runs the main browsing screen. It shows each header tab's content from a local JSON cache while
 * that cache is fresh, and otherwise fetches it with Retrofit and caches the result; it also
 * handles the login, app update and ad checks. initHeaders must run first: it fills headers with
 * six built-in tabs and selects the first one, and selectHeader then maps each tab's item type to
 * a cached-load method posted on the handler. Each cached-load method reads a JsonCacheModel by
 * key and calls its network loader when the entry is missing, too old or blank. The row-list
 * loaders write the cache and post to the view only while currentHeader still matches, and
 * pendingTask and pendingLoad keep the last posted runnables so that a new selection can cancel
 * them.
 */
package com.evvador.boba.core.presenter;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.google.gson.Gson;
import com.evvador.boba.core.dao.ChildrenModeConfigDao;
import com.evvador.boba.core.dao.DataServiceImpl;
import com.evvador.boba.core.dao.IDataServices;
import com.evvador.boba.core.dao.IGetDataCallback;
import com.evvador.boba.core.data.ConfigChildrenData;
import com.evvador.boba.core.model.JsonCacheModel;
import com.evvador.boba.core.remotemodel.ArticleListResponse;
import com.evvador.boba.core.remotemodel.ArticleListRowResponse;
import com.evvador.boba.core.remotemodel.BaseGetHomeCateItemRequest;
import com.evvador.boba.core.remotemodel.BaseGetHomeListRequest;
import com.evvador.boba.core.remotemodel.BaseGetMovieRequest;
import com.evvador.boba.core.remotemodel.BasePageFlexListResponse;
import com.evvador.boba.core.remotemodel.BasePageListResponse;
import com.evvador.boba.core.remotemodel.BaseRemoteItem;
import com.evvador.boba.core.remotemodel.BaseRemoteRowItem;
import com.evvador.boba.core.remotemodel.HeaderItem;
import com.evvador.boba.core.remotemodel.MovieItem;
import com.evvador.boba.core.remotemodel.VideoHomeResponse;
import com.evvador.boba.core.remoteservice.IRemoteService2;
import com.evvador.boba.core.remoteservice.RetrofitUtil;
import com.evvador.boba.core.router.IMainRouter;
import com.evvador.boba.core.ultility.BobaUtil;
import com.evvador.boba.core.view.IMainView;
import com.evvador.core.model.AdsItem;
import com.evvador.core.model.BaseApiListResponse;
import com.evvador.core.model.BaseApiResponse;
import com.evvador.core.remotemodel.AppItem;
import com.evvador.core.remotemodel.LoginInfo;
import com.evvador.core.remoteservices.ICoreRemoteServices2;
import com.evvador.core.utility.AuthUtil;
import com.evvador.core.utility.DateUtil;
import com.evvador.core.utility.StringUtil;

import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainPresenterImpl extends BasePresenter<IMainView, IMainRouter> implements IMainPresenter {
	/**
	 * Log tag, used only when parsing the cached video home throws.
	 */
	private static final String TAG = MainPresenterImpl.class.getName();
	/**
	 * Retrofit service for the article, video, home list, category and header list requests; it is
	 * built separately from coreRemoteService in the constructor.
	 */
	private IRemoteService2 remoteService;
	/**
	 * Used only by checkDeviceLogin for the device status request.
	 */
	private ICoreRemoteServices2 coreRemoteService;
	/**
	 * Null until initHeaders copies in the built-in tabs, and loadHeaders appends to it
	 * afterwards, so loadHeaders and selectHeaderById both depend on initHeaders having run.
	 */
	private ArrayList<HeaderItem> headers;
	/**
	 * Set only by selectHeader. The cached-load methods return early unless it matches their page,
	 * and the row-list network callbacks compare its id again before posting, so a response that
	 * arrives after a tab change is cached but not shown.
	 */
	private HeaderItem currentHeader;
	private IDataServices dataServices;
	private Handler handler;
	/**
	 * Last view-update runnable posted. selectHeader removes it from the handler so a render
	 * queued for the old tab cannot run after a switch. Each post overwrites the field, so only
	 * the most recent runnable can be removed this way.
	 */
	private Runnable pendingTask = null;
	/**
	 * Last deferred load posted by selectHeader; it is removed the same way when another tab is
	 * selected.
	 */
	private Runnable pendingLoad = null;

	/**
	 * Handler() with no Looper argument binds to the calling thread's Looper, so the presenter
	 * must be built on a thread that has one, and every posted runnable runs on that thread.
	 */
	public MainPresenterImpl(Context context, IMainView view, IMainRouter router) {
		super(context, view, router);
		dataServices = new DataServiceImpl(context);
		remoteService = RetrofitUtil.buildRetrofit().create(IRemoteService2.class);
		coreRemoteService = RetrofitUtil.buildRetrofit().create(ICoreRemoteServices2.class);
		handler = new Handler();
	}

	/**
	 * Reads the app info from dataServices. When the version exceeds the limit, the router opens
	 * the app URL with the isGooglePlay flag and no ad is loaded. On error, or when there is no
	 * newer version, the "homecenter" ads are loaded instead.
	 */
	@Override
	public void checkAppUpdate() {
		dataServices.getAppInfo(new IGetDataCallback<AppItem>() {
			@Override
			public void onError(String error) {
				// A failed lookup still falls through to the ads, so an app info error never
				// blocks the ad dialog.
				loadAds("homecenter");
			}

			@Override
			public void onSuccess(AppItem appItem) {
				// a newer app version than this build is available
				if (appItem.getAppVersion() > 166) {
					router.openCategory(appItem.getAppUrl(), appItem.isGooglePlay());
				} else {
					loadAds("homecenter");
				}
			}
		});
	}

	/**
	 * Asks the server for this device's login state. A null response, a null body or null data, or
	 * a transport failure all end in the VIP error dialog.
	 */
	@Override
	public void checkDeviceLogin() {
		BaseGetMovieRequest requestBody = BobaUtil.populateMovieRequestWithLogin(context, null);
		coreRemoteService.checkDeviceStatus(requestBody).enqueue(new Callback<BaseApiResponse<LoginInfo>>() {
			@Override
			public void onResponse(Call<BaseApiResponse<LoginInfo>> call, Response<BaseApiResponse<LoginInfo>> response) {
				if (response == null) {
					view.showVipErrorDialog();
					return;
				}

				BaseApiResponse<LoginInfo> body = response.body();
				if (body == null || body.getData() == null) {
					view.showVipErrorDialog();
					return;
				}

				LoginInfo loginInfo = body.getData();
				// Stored before the view update, so that later loadLoginInfo calls find a device
				// code and skip this request.
				AuthUtil.storeLoginInfo(context, loginInfo);
				view.updateLoginInfo(loginInfo);
			}

			@Override
			public void onFailure(Call<BaseApiResponse<LoginInfo>> call, Throwable t) {
				view.showVipErrorDialog();
			}
		});

	}

	/**
	 * Fetches the article home rows. A null response, a missing body or isSuccess false sends the
	 * user to the login screen, while a network failure is ignored. Unlike the row-list loaders,
	 * it does not compare currentHeader before posting.
	 */
	private void loadArticleHome() {
		BaseGetMovieRequest requestBody = BobaUtil.populateMovieRequestWithLogin(context, null);
		remoteService.getArticleHome(requestBody).enqueue(new Callback<ArticleListRowResponse>() {
			@Override
			public void onResponse(Call<ArticleListRowResponse> call, Response<ArticleListRowResponse> response) {
				if (response == null) {
					router.openLoginScreen();
					return;
				}

				final ArticleListRowResponse body = response.body();
				if (body == null || !body.isSuccess()) {
					router.openLoginScreen();
					return;
				}

				// Null data skips both showing and caching, which leaves any older entry under
				// "-7" in place.
				if (body.getData() != null) {
					pendingTask = new Runnable() {
						@Override
						public void run() {
							view.showListRowPage(body);
						}
					};
					handler.post(pendingTask);
					saveArticleHome(body);
				}
			}

			@Override
			public void onFailure(Call<ArticleListRowResponse> call, Throwable t) {

			}
		});
	}

	/**
	 * Same flow as loadArticleHome for the support articles: failed responses route to login, and
	 * a success posts a grid with argument 7 and caches the response under "-6".
	 */
	private void loadArticleSupport() {
		BaseGetMovieRequest requestBody = BobaUtil.populateMovieRequestWithLogin(context, null);
		remoteService.getArticleSupport(requestBody).enqueue(new Callback<ArticleListResponse>() {
			@Override
			public void onResponse(Call<ArticleListResponse> call, Response<ArticleListResponse> response) {
				if (response == null) {
					router.openLoginScreen();
					return;
				}

				final ArticleListResponse body = response.body();
				if (body == null || !body.isSuccess()) {
					router.openLoginScreen();
					return;
				}

				if (body.getData() != null) {
					pendingTask = new Runnable() {
						@Override
						public void run() {
							view.showGrid(body.getData(), 7);
						}
					};
					handler.post(pendingTask);
					saveArticleSupport(body);
				}
			}

			@Override
			public void onFailure(Call<ArticleListResponse> call, Throwable t) {
			}
		});
	}

	/**
	 * Loads the home rows. The body arrives as an untyped list, so it is serialised back to JSON
	 * and parsed by BobaUtil.parseRowItems into typed rows. Those parsed rows, not the raw body,
	 * are cached, which matches what loadCachedHomeList parses.
	 */
	private void loadHomeList(final boolean isChildrenMode) {
		BaseGetHomeListRequest requestBody = BobaUtil.populateRequestOfTypeWithLogin(context, null, BaseGetHomeListRequest.class);
		requestBody.setCacheName("HomeCache");
		remoteService.getHomeList(requestBody).enqueue(new Callback<BaseApiListResponse<Object>>() {
			@Override
			public void onResponse(Call<BaseApiListResponse<Object>> call, Response<BaseApiListResponse<Object>> response) {
				if (response == null) return;
				BaseApiListResponse<Object> apiResponse = response.body();
				if (apiResponse == null) return;
				ArrayList<Object> body = apiResponse.getData();
				if (body == null) return;
				Gson gson = new Gson();
				// Serialising the untyped list gives parseRowItems one JSON string from which to
				// build the row item types.
				String json = gson.toJson(body);
				if (StringUtil.isBlank(json)) return;
				final ArrayList<BaseRemoteRowItem<BaseRemoteItem>> data = BobaUtil.parseRowItems(json);
				final BasePageFlexListResponse responseData = new BasePageFlexListResponse();
				// -1 is the home page id, the same value used for the cache key base and the
				// currentHeader check below.
				responseData.setPageId(String.valueOf(-1));
				responseData.setScreenName(currentHeader.getLabel());
				responseData.setData(data);

				JsonCacheModel jsonCacheData = new JsonCacheModel();
				// The cache is written before the header check, so a response for a tab that is no
				// longer selected still refreshes the entry for next time.
				jsonCacheData.setCacheKey(getHomeListCacheKey(isChildrenMode));
				jsonCacheData.setCacheDate(new Date());
				jsonCacheData.setCacheData(gson.toJson(data));
				dataServices.updateJsonCache(jsonCacheData);

				// The rows are posted only if the header with id -1 is still selected.
				if (currentHeader != null && currentHeader.getId().equals(-1)) {
					pendingTask = new Runnable() {
						@Override
						public void run() {
							view.showListRowPage(responseData);
						}
					};
					handler.post(pendingTask);
				}
			}

			@Override
			public void onFailure(Call<BaseApiListResponse<Object>> call, Throwable t) {

			}
		});
	}

	/**
	 * Loads one category's rows by header id. The result is cached under the category key, with
	 * "_c" appended in children mode, and shown only if currentHeader still has headerItem's id,
	 * because the request may finish after a tab change.
	 */
	private void loadCateItems(final boolean isChildrenMode, final HeaderItem headerItem) {
		BaseGetHomeCateItemRequest requestBody = BobaUtil.populateRequestOfTypeWithLogin(context, null, BaseGetHomeCateItemRequest.class);
		requestBody.setCateId(headerItem.getId());
		remoteService.getCateItem(requestBody).enqueue(new Callback<BaseApiListResponse<BaseRemoteRowItem<MovieItem>>>() {
			@Override
			public void onResponse(Call<BaseApiListResponse<BaseRemoteRowItem<MovieItem>>> call, Response<BaseApiListResponse<BaseRemoteRowItem<MovieItem>>> response) {
				if (response == null) return;
				BaseApiListResponse<BaseRemoteRowItem<MovieItem>> apiResponse = response.body();
				if (apiResponse == null) return;
				ArrayList<BaseRemoteRowItem<MovieItem>> data = apiResponse.getData();
				if (data == null) return;
				final BasePageListResponse<BaseRemoteRowItem<MovieItem>, MovieItem> responseData = new BasePageListResponse<>();
				// The page id and texts come from currentHeader, whose id equals headerItem's
				// whenever this page is actually posted.
				responseData.setPageId(String.valueOf(currentHeader.getId()));
				responseData.setScreenName(currentHeader.getLabel());
				responseData.setScreenDescription(currentHeader.getDescription());
				responseData.setData(data);

				JsonCacheModel jsonCacheData = new JsonCacheModel();
				jsonCacheData.setCacheKey(getCateItemCacheKey(isChildrenMode, headerItem));
				jsonCacheData.setCacheDate(new Date());
				jsonCacheData.setCacheData(new Gson().toJson(data));
				dataServices.updateJsonCache(jsonCacheData);

				if (currentHeader != null && currentHeader.getId().equals(headerItem.getId())) {
					pendingTask = new Runnable() {
						@Override
						public void run() {
							view.showListRowPage(responseData);
						}
					};
					handler.post(pendingTask);
				}
			}

			@Override
			public void onFailure(Call<BaseApiListResponse<BaseRemoteRowItem<MovieItem>>> call, Throwable t) {

			}
		});
	}

	/**
	 * Fetches today's recommended rows through getHeaderList with cache name
	 * "TodayRecommendCache". The page id, the cache key base and the currentHeader check all use
	 * -8.
	 */
	private void loadTodayRecommend(final boolean isChildrenMode) {
		BaseGetHomeListRequest requestBody = BobaUtil.populateRequestOfTypeWithLogin(context, null, BaseGetHomeListRequest.class);
		requestBody.setCacheName("TodayRecommendCache");
		remoteService.getHeaderList(requestBody).enqueue(new Callback<BaseApiListResponse<BaseRemoteRowItem<MovieItem>>>() {
			@Override
			public void onResponse(Call<BaseApiListResponse<BaseRemoteRowItem<MovieItem>>> call, Response<BaseApiListResponse<BaseRemoteRowItem<MovieItem>>> response) {
				if (response == null) return;
				BaseApiListResponse<BaseRemoteRowItem<MovieItem>> apiResponse = response.body();
				if (apiResponse == null) return;
				ArrayList<BaseRemoteRowItem<MovieItem>> data = apiResponse.getData();
				if (data == null) return;
				final BasePageListResponse<BaseRemoteRowItem<MovieItem>, MovieItem> responseData = new BasePageListResponse<>();
				responseData.setPageId(String.valueOf(-8));
				responseData.setScreenName(currentHeader.getLabel());
				responseData.setData(data);

				JsonCacheModel jsonCacheData = new JsonCacheModel();
				jsonCacheData.setCacheKey(getTodayRecommendCacheKey(isChildrenMode));
				jsonCacheData.setCacheDate(new Date());
				jsonCacheData.setCacheData(new Gson().toJson(data));
				dataServices.updateJsonCache(jsonCacheData);

				if (currentHeader != null && currentHeader.getId().equals(-8)) {
					pendingTask = new Runnable() {
						@Override
						public void run() {
							view.showListRowPage(responseData);
						}
					};
					handler.post(pendingTask);
				}
			}

			@Override
			public void onFailure(Call<BaseApiListResponse<BaseRemoteRowItem<MovieItem>>> call, Throwable t) {

			}
		});
	}

	/**
	 * Same as loadTodayRecommend, but it sends cache name "HomeTopMovieCache" and uses -9 for the
	 * page id, the cache key base and the required header id. Both share the getHeaderList
	 * endpoint and differ only in the cache name sent.
	 */
	private void loadHomeTopMovie(final boolean isChildrenMode) {
		BaseGetHomeListRequest requestBody = BobaUtil.populateRequestOfTypeWithLogin(context, null, BaseGetHomeListRequest.class);
		requestBody.setCacheName("HomeTopMovieCache");
		remoteService.getHeaderList(requestBody).enqueue(new Callback<BaseApiListResponse<BaseRemoteRowItem<MovieItem>>>() {
			@Override
			public void onResponse(Call<BaseApiListResponse<BaseRemoteRowItem<MovieItem>>> call, Response<BaseApiListResponse<BaseRemoteRowItem<MovieItem>>> response) {
				if (response == null) return;
				BaseApiListResponse<BaseRemoteRowItem<MovieItem>> apiResponse = response.body();
				if (apiResponse == null) return;
				ArrayList<BaseRemoteRowItem<MovieItem>> data = apiResponse.getData();
				if (data == null) return;
				final BasePageListResponse<BaseRemoteRowItem<MovieItem>, MovieItem> responseData = new BasePageListResponse<>();
				responseData.setPageId(String.valueOf(-9));
				responseData.setScreenName(currentHeader.getLabel());
				responseData.setData(data);

				JsonCacheModel jsonCacheData = new JsonCacheModel();
				jsonCacheData.setCacheKey(getHomeTopMovieCacheKey(isChildrenMode));
				jsonCacheData.setCacheDate(new Date());
				jsonCacheData.setCacheData(new Gson().toJson(data));
				dataServices.updateJsonCache(jsonCacheData);

				if (currentHeader != null && currentHeader.getId().equals(-9)) {
					pendingTask = new Runnable() {
						@Override
						public void run() {
							view.showListRowPage(responseData);
						}
					};
					handler.post(pendingTask);
				}
			}

			@Override
			public void onFailure(Call<BaseApiListResponse<BaseRemoteRowItem<MovieItem>>> call, Throwable t) {

			}
		});
	}

	/**
	 * Fetches the video home grid. Failed responses route to login like the article loaders, a
	 * transport failure is ignored, and a success posts the grid with argument 12 and then caches
	 * it through saveVideoHome.
	 */
	private void loadVideoHome() {
		BaseGetMovieRequest requestBody = BobaUtil.populateMovieRequestWithLogin(context, null);
		remoteService.getVideoHome(requestBody).enqueue(new Callback<VideoHomeResponse>() {
			@Override
			public void onResponse(Call<VideoHomeResponse> call, Response<VideoHomeResponse> response) {
				if (response == null) {
					router.openLoginScreen();
					return;
				}

				final VideoHomeResponse videoHomeResponse = response.body();
				if (videoHomeResponse == null || !videoHomeResponse.isSuccess()) {
					router.openLoginScreen();
					return;
				}

				if (videoHomeResponse.getData() != null) {
					pendingTask = new Runnable() {
						@Override
						public void run() {
							view.showGrid(videoHomeResponse.getData(), 12);
						}
					};
					handler.post(pendingTask);
					saveVideoHome(videoHomeResponse);
				}
			}

			@Override
			public void onFailure(Call<VideoHomeResponse> call, Throwable t) {

			}
		});

	}

	/**
	 * Gets the ads for a position. Only the first item is considered, and it is shown only when
	 * dataServices.hasFavorite returns false for its id. An error, a null list or an empty list
	 * shows nothing.
	 */
	private void loadAds(String position) {
		dataServices.getAds(position, new IGetDataCallback<ArrayList<AdsItem>>() {
			@Override
			public void onError(String error) {

			}

			@Override
			public void onSuccess(ArrayList<AdsItem> adsItems) {
				if (adsItems != null && adsItems.size() != 0) {
					AdsItem adsItem = adsItems.get(0);
					if (!dataServices.hasFavorite(adsItem.getId())) {
						view.showAdsDialog(adsItem);
						dataServices.removeWatched(adsItem.getId());
					}
				}
			}
		});
	}

	/**
	 * Caches the whole response, success flag included, under "-7" so that loadCachedArticleHome
	 * can parse it back as ArticleListRowResponse.
	 */
	private void saveArticleHome(ArticleListRowResponse responseData) {
		JsonCacheModel jsonCacheData = new JsonCacheModel();
		Gson gson = new Gson();
		jsonCacheData.setCacheKey(getArticleHomeCacheKey());
		jsonCacheData.setCacheDate(new Date());
		jsonCacheData.setCacheData(gson.toJson(responseData));
		dataServices.updateJsonCache(jsonCacheData);
	}

	/**
	 * Unlike the article savers, this skips null or empty data, so an empty grid never replaces a
	 * usable "VideoHome" entry.
	 */
	private void saveVideoHome(VideoHomeResponse responseData) {
		if (responseData.getData() == null) {
			return;
		}

		if (responseData.getData().size() == 0) {
			return;
		}

		JsonCacheModel jsonCacheData = new JsonCacheModel();
		Gson gson = new Gson();
		jsonCacheData.setCacheKey(getVideoHomeCacheKey());
		jsonCacheData.setCacheDate(new Date());
		jsonCacheData.setCacheData(gson.toJson(responseData));
		dataServices.updateJsonCache(jsonCacheData);
	}

	/**
	 * Caches the whole support response under "-6" for loadCachedArticleSupport.
	 */
	private void saveArticleSupport(ArticleListResponse responseData) {
		JsonCacheModel jsonCacheData = new JsonCacheModel();
		Gson gson = new Gson();
		jsonCacheData.setCacheKey(getArticleSupportCacheKey());
		jsonCacheData.setCacheDate(new Date());
		jsonCacheData.setCacheData(gson.toJson(responseData));
		dataServices.updateJsonCache(jsonCacheData);
	}

	/**
	 * Adds the result to the headers selectHeaderById searches. On error only the built-in
	 * headers stay.
	 */
	public void loadHeaders() {
		dataServices.getHeaders(new IGetDataCallback<ArrayList<HeaderItem>>() {
			public void onError(String error) {

			}

			public void onSuccess(ArrayList<HeaderItem> result) {
				// Appended rather than replaced, so the built-in tabs stay at the front. Calling
				// loadHeaders twice adds the same items again.
				headers.addAll(result);
				view.appendHeaderItems(result);
			}
		});
	}

	/**
	 * Cache-first load of the article home. The entry under "-7" is used only if it exists, is at
	 * most 6 hours old, is not blank and parses with non-null data; any miss calls
	 * loadArticleHome. For example, a 5-hour-old entry is reused and a 7-hour-old one is
	 * refetched.
	 */
	@Override
	public void loadCachedArticleHome() {
		final JsonCacheModel cachedData = dataServices.getJsonCache(getArticleHomeCacheKey());
		if (cachedData == null) {
			loadArticleHome();
			return;
		}

		// Math.abs ages a cache date that is ahead of the device clock by its distance, so such a
		// date still expires after 6 hours.
		final int hoursCached = Math.abs(DateUtil.hoursBetween(cachedData.getCacheDate(), new Date()));
		if (hoursCached > 6) {
			loadArticleHome();
			return;
		}

		String json = cachedData.getCacheData();
		if (StringUtil.isBlank(json)) {
			loadArticleHome();
			return;
		}

		final ArticleListRowResponse responseData;
		Gson gson = new Gson();
		responseData = gson.fromJson(json, ArticleListRowResponse.class);

		if (responseData == null || responseData.getData() == null) {
			loadArticleHome();
			return;
		}

		pendingTask = new Runnable() {
			@Override
			public void run() {
				view.showListRowPage(responseData);
			}
		};
		handler.post(pendingTask);
	}

	/**
	 * A fixed key: article home entries are not split by children mode.
	 */
	private String getArticleHomeCacheKey() {
		return String.valueOf(-7);
	}

	/**
	 * Only a header with priority 0 opens the movie grid; any other priority does nothing, and
	 * this also holds when reloadCurrentHeader calls this method.
	 */
	@Override
	public void showHeaderItem(final HeaderItem headerItem) {
		if (headerItem.getPriority() == 0) {
			pendingTask = new Runnable() {
				@Override
				public void run() {
					view.showMovieGrid(headerItem);
				}
			};
			handler.post(pendingTask);
		}
	}

	/**
	 * Cache-first load of the home rows, which acts only while the selected header id is -1. The
	 * key is "-1", or "-1_c" in children mode. A missing, blank or too-old entry triggers
	 * loadHomeList. An entry exactly 3 hours old is still used, since 3 > 3 is false, while a
	 * 4-hour-old one is refetched.
	 */
	@Override
	public void loadCachedHomeList() {
		if (currentHeader == null) {
			return;
		}

		if (!currentHeader.getId().equals(-1)) {
			return;
		}

		// Read once and passed on, so the cache read and the later network write use the same key
		// even if the setting changes in between.
		final boolean isChildrenMode = isChildrenMode();
		final JsonCacheModel cachedData = dataServices.getJsonCache(getHomeListCacheKey(isChildrenMode));
		if (cachedData == null) {
			loadHomeList(isChildrenMode);
			return;
		}

		final int hoursCached = Math.abs(DateUtil.hoursBetween(cachedData.getCacheDate(), new Date()));
		if (hoursCached > 3) {
			loadHomeList(isChildrenMode);
			return;
		}

		String json = cachedData.getCacheData();
		if (StringUtil.isBlank(json)) {
			loadHomeList(isChildrenMode);
			return;
		}

		// Uses the same parser as the network path, because the cache holds the already parsed
		// rows written by loadHomeList.
		final ArrayList<BaseRemoteRowItem<BaseRemoteItem>> data = BobaUtil.parseRowItems(json);
		final BasePageFlexListResponse responseData = new BasePageFlexListResponse();
		responseData.setPageId(String.valueOf(-1));
		responseData.setScreenName(currentHeader.getLabel());
		responseData.setData(data);
		pendingTask = new Runnable() {
			@Override
			public void run() {
				view.showListRowPage(responseData);
			}
		};
		handler.post(pendingTask);
	}

	// children mode keeps a separate cache entry
	private String getHomeListCacheKey(boolean isChildrenMode) {
		String result = String.valueOf(-1);
		// For example, "-1" becomes "-1_c" when children mode is limited.
		return isChildrenMode ? result + "_c" : result;
	}

	/**
	 * Shows the favorite movies for the current mode from local storage. A null list becomes empty
	 * so the grid is always posted. view.showLiked runs at once, and the grid is deferred as
	 * pendingTask.
	 */
	public void loadMovieList() {
		ArrayList<MovieItem> movies = dataServices.getFavoriteMovies(isChildrenMode());
		if (movies == null) {
			movies = new ArrayList<>();
		}
		view.showLiked();
		final ArrayList<MovieItem> finalMovies = movies;
		pendingTask = new Runnable() {
			@Override
			public void run() {
				view.showGrid(finalMovies, 0);
			}
		};
		handler.post(pendingTask);
	}

	/**
	 * Cache-first load of a category tab, skipped unless headerItem is still the selected header
	 * by id. It follows the same 3-hour, missing and blank rules as the home list and falls back
	 * to loadCateItems.
	 */
	@Override
	public void loadCachedCateItems(final HeaderItem headerItem) {
		if (currentHeader == null) {
			return;
		}

		if (!currentHeader.getId().equals(headerItem.getId())) {
			return;
		}

		final boolean isChildrenMode = isChildrenMode();
		final JsonCacheModel cachedData = dataServices.getJsonCache(getCateItemCacheKey(isChildrenMode, headerItem));
		if (cachedData == null) {
			loadCateItems(isChildrenMode, headerItem);
			return;
		}

		final int hoursCached = Math.abs(DateUtil.hoursBetween(cachedData.getCacheDate(), new Date()));
		if (hoursCached > 3) {
			loadCateItems(isChildrenMode, headerItem);
			return;
		}

		String json = cachedData.getCacheData();
		if (StringUtil.isBlank(json)) {
			loadCateItems(isChildrenMode, headerItem);
			return;
		}

		final ArrayList<BaseRemoteRowItem<BaseRemoteItem>> data = BobaUtil.parseRowItems(json);
		final BasePageFlexListResponse responseData = new BasePageFlexListResponse();
		responseData.setPageId(headerItem.getKey());
		responseData.setScreenName(currentHeader.getLabel());
		responseData.setScreenDescription(currentHeader.getDescription());
		responseData.setData(data);
		pendingTask = new Runnable() {
			@Override
			public void run() {
				view.showListRowPage(responseData);
			}
		};
		handler.post(pendingTask);
	}

	/**
	 * For example, header id 12 gives "12", or "12_c" in children mode.
	 */
	private String getCateItemCacheKey(boolean isChildrenMode, HeaderItem headerItem) {
		String result = String.valueOf(headerItem.getId());
		return isChildrenMode ? result + "_c" : result;
	}

	/**
	 * Cache-first load of the support articles under "-6" with the 6-hour limit. On a hit it calls
	 * view.showSupport at once and then posts the grid with argument 7; any miss calls
	 * loadArticleSupport.
	 */
	@Override
	public void loadCachedArticleSupport() {
		final JsonCacheModel cachedData = dataServices.getJsonCache(getArticleSupportCacheKey());
		if (cachedData == null) {
			loadArticleSupport();
			return;
		}

		final int hoursCached = Math.abs(DateUtil.hoursBetween(cachedData.getCacheDate(), new Date()));
		if (hoursCached > 6) {
			loadArticleSupport();
			return;
		}

		String json = cachedData.getCacheData();
		if (StringUtil.isBlank(json)) {
			loadArticleSupport();
			return;
		}

		final ArticleListResponse responseData;
		responseData = new Gson().fromJson(json, ArticleListResponse.class);

		if (responseData == null || responseData.getData() == null) {
			loadArticleSupport();
			return;
		}

		view.showSupport();
		pendingTask = new Runnable() {
			@Override
			public void run() {
				view.showGrid(responseData.getData(), 7);
			}
		};
		handler.post(pendingTask);
	}

	private String getArticleSupportCacheKey() {
		return String.valueOf(-6);
	}

	/**
	 * Cache-first load of today's recommendations, which acts only while the selected header id is
	 * -8. The key is "-8" or "-8_c", the limit is 3 hours, and the fallback is loadTodayRecommend.
	 */
	@Override
	public void loadCachedTodayRecommend() {
		if (currentHeader == null) {
			return;
		}

		if (!currentHeader.getId().equals(-8)) {
			return;
		}

		final boolean isChildrenMode = isChildrenMode();
		final JsonCacheModel cachedData = dataServices.getJsonCache(getTodayRecommendCacheKey(isChildrenMode));
		if (cachedData == null) {
			loadTodayRecommend(isChildrenMode);
			return;
		}

		final int hoursCached = Math.abs(DateUtil.hoursBetween(cachedData.getCacheDate(), new Date()));
		if (hoursCached > 3) {
			loadTodayRecommend(isChildrenMode);
			return;
		}

		String json = cachedData.getCacheData();
		if (StringUtil.isBlank(json)) {
			loadTodayRecommend(isChildrenMode);
			return;
		}

		final ArrayList<BaseRemoteRowItem<BaseRemoteItem>> data = BobaUtil.parseRowItems(json);
		final BasePageFlexListResponse responseData = new BasePageFlexListResponse();
		responseData.setPageId(String.valueOf(-8));
		responseData.setScreenName(currentHeader.getLabel());
		responseData.setData(data);
		pendingTask = new Runnable() {
			@Override
			public void run() {
				view.showListRowPage(responseData);
			}
		};
		handler.post(pendingTask);
	}

	private String getTodayRecommendCacheKey(boolean isChildrenMode) {
		String result = String.valueOf(-8);
		return isChildrenMode ? result + "_c" : result;
	}


	/**
	 * Cache-first load of the top movies, which acts only while the selected header id is -9. The
	 * key is "-9" or "-9_c", the limit is 3 hours, and the fallback is loadHomeTopMovie.
	 */
	@Override
	public void loadCachedHomeTopMovie() {
		if (currentHeader == null) {
			return;
		}

		if (!currentHeader.getId().equals(-9)) {
			return;
		}

		final boolean isChildrenMode = isChildrenMode();
		final JsonCacheModel cachedData = dataServices.getJsonCache(getHomeTopMovieCacheKey(isChildrenMode));
		if (cachedData == null) {
			loadHomeTopMovie(isChildrenMode);
			return;
		}

		final int hoursCached = Math.abs(DateUtil.hoursBetween(cachedData.getCacheDate(), new Date()));
		if (hoursCached > 3) {
			loadHomeTopMovie(isChildrenMode);
			return;
		}

		String json = cachedData.getCacheData();
		if (StringUtil.isBlank(json)) {
			loadHomeTopMovie(isChildrenMode);
			return;
		}

		final ArrayList<BaseRemoteRowItem<BaseRemoteItem>> data = BobaUtil.parseRowItems(json);
		final BasePageFlexListResponse responseData = new BasePageFlexListResponse();
		responseData.setPageId(String.valueOf(-9));
		responseData.setScreenName(currentHeader.getLabel());
		responseData.setData(data);
		pendingTask = new Runnable() {
			@Override
			public void run() {
				view.showListRowPage(responseData);
			}
		};
		handler.post(pendingTask);
	}

	/**
	 * Uses the stored login info when it has a non-blank device code; otherwise it asks the server
	 * through checkDeviceLogin, which stores the result for later calls.
	 */
	@Override
	public void loadLoginInfo() {
		LoginInfo loginInfo = AuthUtil.getLoginInfo(context);
		if (loginInfo == null || StringUtil.isBlank(loginInfo.getDeviceCode())) {
			checkDeviceLogin();
		} else {
			view.updateLoginInfo(loginInfo);
		}
	}

	/**
	 * Cache-first load of the video home under "VideoHome" with the 6-hour limit. Parsing runs
	 * inside the try block, so an exception there is logged and the method returns without calling
	 * loadVideoHome.
	 */
	@Override
	public void loadCachedVideoHome() {
		final JsonCacheModel cachedData = dataServices.getJsonCache(getVideoHomeCacheKey());
		if (cachedData == null) {
			loadVideoHome();
			return;
		}

		final int hoursCached = Math.abs(DateUtil.hoursBetween(cachedData.getCacheDate(), new Date()));
		if (hoursCached > 6) {
			loadVideoHome();
			return;
		}

		String json = cachedData.getCacheData();
		if (StringUtil.isBlank(json)) {
			loadVideoHome();
			return;
		}

		final VideoHomeResponse responseData;
		Gson gson = new Gson();
		try {
			responseData = gson.fromJson(json, VideoHomeResponse.class);

			if (responseData == null || responseData.getData() == null) {
				loadVideoHome();
				return;
			}

			pendingTask = new Runnable() {
				@Override
				public void run() {
					view.showGrid(responseData.getData(), 12);
				}
			};
			handler.post(pendingTask);
		} catch (Exception e) {
			Log.e(TAG, e.getMessage());
		}
	}

	// Not "-8": that key holds today's recommended rows, whose header id is -8.
	private String getVideoHomeCacheKey() {
		return "VideoHome";
	}

	/**
	 * Despite its name, this reads the watched movies from local storage rather than the JSON
	 * cache. view.showWatched runs at once, and the grid is deferred as pendingTask.
	 */
	@Override
	public void loadCachedMovieList() {
		ArrayList<MovieItem> movies = dataServices.getWatchedMovies(isChildrenMode());
		if (movies == null) {
			movies = new ArrayList<>();
		}
		view.showWatched();
		final ArrayList<MovieItem> finalMovies = movies;
		pendingTask = new Runnable() {
			@Override
			public void run() {
				view.showGrid(finalMovies, 0);
			}
		};
		handler.post(pendingTask);
	}

	/**
	 * Switches tabs; selecting a header with the current id again returns early. Otherwise it
	 * records the header, updates the screen texts and cancels the old tab's queued work. It then
	 * dispatches on item type, posting a load as pendingLoad, or for settings a render as
	 * pendingTask.
	 */
	@Override
	public void selectHeader(final HeaderItem headerItem) {
		if (currentHeader != null && currentHeader.getId().equals(headerItem.getId())) {
			return;
		}

		currentHeader = headerItem;
		view.setScreenInfo(headerItem.getLabel(), headerItem.getDescription());
		// Cancelling before posting new work stops a render queued for the old tab from
		// overwriting the new one. Callbacks still in flight are filtered by their own
		// currentHeader checks.
		if (pendingTask != null) {
			handler.removeCallbacks(pendingTask);
			pendingTask = null;
		}

		if (pendingLoad != null) {
			handler.removeCallbacks(pendingLoad);
			pendingLoad = null;
		}

		// Dispatch is on item type, not id. For example, item type -9 calls
		// loadCachedTodayRecommend, which itself acts only when the header id is -8.
		switch (headerItem.getItemType()) {
			case -3:
				view.hideViewAll();
				pendingLoad = new Runnable() {
					@Override
					public void run() {
						loadMovieList();
					}
				};
				handler.post(pendingLoad);
				break;
			case -2:
				view.hideViewAll();
				pendingLoad = new Runnable() {
					@Override
					public void run() {
						loadCachedMovieList();
					}
				};
				handler.post(pendingLoad);
				break;
			case -8:
				view.hideViewAll();
				pendingLoad = new Runnable() {
					@Override
					public void run() {
						loadCachedVideoHome();
					}
				};
				handler.post(pendingLoad);
				break;
			// The settings page is posted as pendingTask, so the next selection's removal of
			// pendingTask is what cancels it if it has not run yet.
			case -5:
				view.hideViewAll();
				view.showOverlay();
				pendingTask = new Runnable() {
					@Override
					public void run() {
						view.showSettingPage();
					}
				};
				handler.post(pendingTask);
				break;
			case -9:
				view.hideViewAll();
				pendingLoad = new Runnable() {
					@Override
					public void run() {
						loadCachedTodayRecommend();
					}
				};
				handler.post(pendingLoad);
				break;
			case -10:
				view.hideViewAll();
				pendingLoad = new Runnable() {
					@Override
					public void run() {
						loadCachedHomeTopMovie();
					}
				};
				handler.post(pendingLoad);
				break;
			case -7:
				view.hideViewAll();
				pendingLoad = new Runnable() {
					@Override
					public void run() {
						loadCachedArticleHome();
					}
				};
				handler.post(pendingLoad);
				break;
			case -6:
				view.hideViewAll();
				pendingLoad = new Runnable() {
					@Override
					public void run() {
						loadCachedArticleSupport();
					}
				};
				handler.post(pendingLoad);
				break;
			case -4:
				view.hideViewAll();
				pendingLoad = new Runnable() {
					@Override
					public void run() {
						loadCachedHomeList();
					}
				};
				handler.post(pendingLoad);
				break;
			// Layout type 1 shows the view-all control and loads the category rows. Type 0 goes
			// through showHeaderItem, which opens a grid only for priority 0. Any other layout
			// only hides view-all.
			case 9:
				// category header: the layout type decides how its content is loaded
				if (headerItem.getLayoutType() == 1) {
					view.showViewAll();
					pendingLoad = new Runnable() {
						@Override
						public void run() {
							loadCachedCateItems(headerItem);
						}
					};
					handler.post(pendingLoad);
				} else if (headerItem.getLayoutType() == 0) {
					view.hideViewAll();
					pendingLoad = new Runnable() {
						@Override
						public void run() {
							showHeaderItem(headerItem);
						}
					};
					handler.post(pendingLoad);
				} else {
					view.hideViewAll();
				}
				break;
			// Unknown item types get only the text update and cancellation above, and no content
			// is loaded.
			default:
				break;
		}
	}

	/**
	 * Builds the six built-in tabs in this order: home, today's recommendations, top movies,
	 * watched, liked and settings. It hands them to the view, keeps a copy in headers, and then
	 * selects home so the first screen starts loading. It must run before loadHeaders or
	 * selectHeaderById.
	 */
	@Override
	public void initHeaders() {
		ArrayList<HeaderItem> list = new ArrayList<>();
		HeaderItem firstItem = HeaderItem.createHome(context);
		list.add(firstItem);
		list.add(HeaderItem.createTodayRec(context));
		list.add(HeaderItem.createTopMovie(context));
		list.add(HeaderItem.createWatched(context));
		list.add(HeaderItem.createLiked(context));
		list.add(HeaderItem.createSetting(context));
		view.setHeaderItems(list);
		// A copy, so headers added later by loadHeaders do not change the list given to the view;
		// the view receives those through appendHeaderItems.
		headers = new ArrayList<>(list);
		selectHeader(firstItem);
	}

	private String getHomeTopMovieCacheKey(boolean isChildrenMode) {
		String result = String.valueOf(-9);
		return isChildrenMode ? result + "_c" : result;
	}

	/**
	 * Loads the children-mode config on every call; a missing config counts as not limited.
	 */
	private boolean isChildrenMode() {
		ConfigChildrenData data = ChildrenModeConfigDao.load(context);
		return data != null && data.isLimited();
	}

	/**
	 * A linear search that boxes headerId for Integer.equals and takes the first match, so a later
	 * duplicate with the same id never shadows an earlier header.
	 */
	@Override
	public void selectHeaderById(int headerId) {
		HeaderItem headerItem = null;
		// Searches the built-in headers and those added by loadHeaders. An unknown id leaves the
		// selection unchanged.
		for (HeaderItem h : this.headers) {
			if (h.getId().equals(headerId)) {
				headerItem = h;
				break;
			}
		}

		if (headerItem != null) {
			selectHeader(headerItem);
		}
	}

	/**
	 * Hides view-all and re-runs showHeaderItem for the selected header, so only a priority-0
	 * header is redrawn; the cache and network loaders are not involved.
	 */
	@Override
	public void reloadCurrentHeader() {
		view.hideViewAll();
		showHeaderItem(currentHeader);
	}

	public void onStart() {
	}

	public void onStop() {
	}
}
