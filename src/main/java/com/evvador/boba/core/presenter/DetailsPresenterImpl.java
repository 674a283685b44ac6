/*
 * Drives the movie details screen. Details load through the data service after blocked server ids
 * are taken from a JSON cache or from the server; favorite and resume state come from local
 * records, and VIP status and related movies are checked separately. Playback runs as a chain:
 * playFirstPart or selectPart stores the part, loadRemoteConfig decides from a cached or fetched
 * country check whether access is allowed, and startPlayback either plays the only link or asks
 * the view to offer the links. The fields movieDetails, partItem and countryAllowed carry state
 * between these steps and the asynchronous Retrofit callbacks.
 */
package com.evvador.boba.core.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvador.boba.core.dao.DataServiceImpl;
import com.evvador.boba.core.dao.IDataServices;
import com.evvador.boba.core.dao.IGetDataCallback;
import com.evvador.boba.core.model.JsonCacheModel;
import com.evvador.boba.core.model.MovieItemModel;
import com.evvador.boba.core.model.RemoteConfigModel;
import com.evvador.boba.core.remotemodel.BaseGetIdRequest;
import com.evvador.boba.core.remotemodel.LinkItem;
import com.evvador.boba.core.remotemodel.MovieDetails;
import com.evvador.boba.core.remotemodel.MovieItem;
import com.evvador.boba.core.remotemodel.PartItem;
import com.evvador.boba.core.remoteservice.IRemoteService2;
import com.evvador.boba.core.remoteservice.RetrofitUtil;
import com.evvador.boba.core.router.IDetailsRouter;
import com.evvador.boba.core.ultility.BobaUtil;
import com.evvador.boba.core.view.IDetailsView;
import com.evvador.core.model.BaseApiListResponse;
import com.evvador.core.model.BaseApiResponse;
import com.evvador.core.model.BaseRequest;
import com.evvador.core.remotemodel.DeviceKeyCodeInfo;
import com.evvador.core.remoteservices.ICoreRemoteServices2;
import com.evvador.core.utility.AuthUtil;
import com.evvador.core.utility.CommonUtil;
import com.evvador.core.utility.DateUtil;
import com.evvador.core.utility.StringUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailsPresenterImpl extends BasePresenter<IDetailsView, IDetailsRouter>
		implements IDetailsPresenter {
	public static final String TAG = DetailsPresenterImpl.class.getCanonicalName();

	public IRemoteService2 remoteService;
	public ICoreRemoteServices2 coreRemoteService;
	/**
	 * Set by the success callback of loadMovieDetails. playFirstPart returns early while it is
	 * null, and playLink hands it to the router with the part.
	 */
	public MovieDetails movieDetails;
	public IDataServices dataService;
	/**
	 * The part chosen by selectPart, kept so startPlayback and playLink can use it after an
	 * asynchronous country check.
	 */
	public PartItem partItem;
	/**
	 * Starts false and is written by loadRemoteConfig from the cached config or by
	 * checkCountryAllowed from the server. startPlayback treats false as geo-blocked.
	 */
	public boolean countryAllowed = false;

	public DetailsPresenterImpl(Context context, IDetailsView view, IDetailsRouter router) {
		super(context, view, router);
		dataService = new DataServiceImpl(context);
		remoteService = RetrofitUtil.buildRetrofit().create(IRemoteService2.class);
		coreRemoteService = RetrofitUtil.buildRetrofit().create(ICoreRemoteServices2.class);
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onStop() {

	}

	@Override
	public void checkFavorite(MovieDetails movie) {
		view.setLiked(dataService.hasMovieDetails(movie));
	}

	@Override
	public void selectPart(PartItem partItem) {
		if (partItem == null) {
			return;
		}
		this.partItem = partItem;
		// The part is stored first because playback may continue inside a network callback that
		// reads the field.
		loadRemoteConfig();
	}

	public final void checkCountryAllowed() {
		// A real answer is saved through updateRemoteConfig so loadRemoteConfig can reuse it; a
		// false answer still reaches startPlayback, which then shows the geo-block notices.
		Call<Boolean> checkCountryCall = remoteService.checkCountry(CommonUtil.fillRequestWithUser(context, null));
		checkCountryCall.enqueue(new Callback<Boolean>() {
			@Override
			public void onFailure(Call<Boolean> call, Throwable t) {
				view.showNetworkErrorDialog();
				countryAllowed = false;
			}

			@Override
			public void onResponse(Call<Boolean> call, Response<Boolean> response) {
				// A missing response or body counts as not allowed and is not cached.
				Boolean result = response != null ? response.body() : null;
				if (result == null) {
					view.showNetworkErrorDialog();
					countryAllowed = false;
					return;
				}
				countryAllowed = result;
				RemoteConfigModel config = new RemoteConfigModel();
				config.setEnabled(countryAllowed);
				dataService.updateRemoteConfig(config);
				startPlayback();
			}
		});
	}

	public final void loadRemoteConfig() {
		RemoteConfigModel config = dataService.getRemoteConfig();
		// A stored config whose expiry date lies within 720 hours of now in either direction is
		// reused without a request. For example, one 744 hours (31 days) away fails the test, and
		// checkCountryAllowed asks the server instead.
		if (config != null && Math.abs(DateUtil.hoursBetween(config.getExpiryDate(), new Date())) <= 720 /* 30 * 24h */) {
			countryAllowed = config.isEnabled();
			startPlayback();
		} else {
			checkCountryAllowed();
		}
	}

	/**
	 * Refused access shows the geo-block message and dialog. A missing part or an empty link list
	 * does nothing.
	 */
	public final void startPlayback() {
		if (!countryAllowed) {
			view.showGeoBlockMessage();
			view.showGeoBlockDialog();
			return;
		}
		if (partItem == null || partItem.getLinks() == null || partItem.getLinks().size() == 0) {
			return;
		}
		// a single link plays directly, several links are offered for selection
		if (partItem.getLinks().size() == 1) {
			playLink(partItem.getLinks().get(0));
		} else {
			view.showPartLinks(partItem);
		}
	}

	@Override
	public void onLinksLoaded(ArrayList<LinkItem> links) {

	}

	@Override
	public void loadMovie(int movieId) {
		// Without a local record the movie shows as not liked and no resume state is sent.
		MovieItemModel model = dataService.getMovieItem(movieId);
		if (model == null) {
			view.setLiked(false);
			return;
		}
		view.setLiked(model.getFavorite());
		view.showResumeState(model.getWatched(), model.getYear(), model.getLanguage());
	}

	public final void playLink(LinkItem linkItem) {
		// The link goes out with the part stored by selectPart and the last loaded details; either
		// is null if its step has not run.
		router.playPart(linkItem, partItem, movieDetails);
	}

	@Override
	public void playFirstPart() {
		MovieDetails movie = movieDetails;
		// Details not yet loaded, or details without parts, leave nothing to play.
		if (movie == null || movie.getParts() == null || movie.getParts().size() == 0) {
			return;
		}
		selectPart(movie.getParts().get(0));
	}

	@Override
	public void loadBlockedIds(int movieId) {
		loadBlockedIdsFromCache(movieId);
	}

	public final void loadBlockedIdsFromCache(Integer movieId) {
		// The cached entry is used whatever its age; only a missing entry or blank data sends the
		// lookup to the server.
		JsonCacheModel cacheModel = dataService.getJsonCache("SERVER_BLOCK_CACHE");
		if (cacheModel == null) {
			loadBlockedServerIds(movieId);
			return;
		}
		String cacheData = cacheModel.getCacheData();
		if (StringUtil.isBlank(cacheData)) {
			loadBlockedServerIds(movieId);
			return;
		}
		Gson gson = new Gson();
		// The JSON is read as a list of integers and passed on as the blocked ids for the details
		// request.
		ArrayList<Integer> blockedIds = gson.fromJson(cacheData, new TypeToken<ArrayList<Integer>>() {}.getType());
		this.loadMovieDetails(movieId, blockedIds);
	}

	/**
	 * Every outcome ends in loadMovieDetails; failures and empty responses pass null as the
	 * blocked list so the details still load.
	 */
	public final void loadBlockedServerIds(final Integer movieId) {
		BaseRequest request = CommonUtil.fillBaseRequest(context, null);
		Call<BaseApiListResponse<Integer>> getBlockedServersCall = remoteService.getBlockedServerIds(request);
		getBlockedServersCall.enqueue(new Callback<BaseApiListResponse<Integer>>() {
			@Override
			public void onFailure(Call<BaseApiListResponse<Integer>> call, Throwable t) {
				loadMovieDetails(movieId, null);
			}

			@Override
			public void onResponse(Call<BaseApiListResponse<Integer>> call, Response<BaseApiListResponse<Integer>> response) {
				if (response == null) {
					loadMovieDetails(movieId, null);
					return;
				}
				BaseApiListResponse<Integer> result = response.body();
				if (result == null) {
					loadMovieDetails(movieId, null);
					return;
				}

				// Details are requested before caching. Only a non-null list is stored, under the
				// key loadBlockedIdsFromCache reads, dated now.
				loadMovieDetails(movieId, result.getData());
				if (result.getData() == null) {
					return;
				}
				Gson gson = new Gson();
				JsonCacheModel model = new JsonCacheModel(gson.toJson(result.getData()),
						new Date(), "SERVER_BLOCK_CACHE");
				dataService.updateJsonCache(model);
			}
		});
	}

	public final void loadMovieDetails(final int movieId, List<Integer> blockedServerIds) {
		final BaseGetIdRequest getIdRequest = BobaUtil.populateIdRequest(context, null);
		getIdRequest.setTargetId(movieId);
		dataService.getMovieDetails(getIdRequest, blockedServerIds, new IGetDataCallback<MovieDetails>() {
			@Override
			public void onSuccess(MovieDetails data) {
				movieDetails = data;
				view.showMovieDetails(movieDetails, true);
			}

			@Override
			public void onError(String message) {
				view.showNetworkErrorDialog();
			}
		});
	}

	/**
	 * Fallback for loadRelatedMovies when nothing is stored locally. The result reaches the view
	 * but is not saved, and failures or empty bodies show nothing.
	 */
	public final void fetchRelatedMovies(int movieId) {
		BaseGetIdRequest baseGetIdRequest = BobaUtil.populateIdRequestWithLogin(context, null, movieId);
		Call<BaseApiListResponse<MovieItem>> relatedMovieCall = remoteService.getMovieRelatedV3(baseGetIdRequest);
		relatedMovieCall.enqueue(new Callback<BaseApiListResponse<MovieItem>>() {
			@Override
			public void onFailure(Call<BaseApiListResponse<MovieItem>> call, Throwable t) {

			}

			@Override
			public void onResponse(Call<BaseApiListResponse<MovieItem>> call, Response<BaseApiListResponse<MovieItem>> response) {
				if (response == null) {
					return;
				}
				BaseApiListResponse<MovieItem> result = response.body();
				if (result == null) {
					return;
				}
				view.showRelatedMovies(result.getData());
			}
		});
	}

	@Override
	public void checkVip() {
		// Without login info no request is made. Failure, an empty body, missing data or a non-VIP
		// answer also hide the details; only a confirmed VIP shows them.
		if (AuthUtil.getLoginInfo(context) == null) {
			view.onDetailsHidden();
			return;
		}

		Call<BaseApiResponse<DeviceKeyCodeInfo>> vipCall = coreRemoteService.getVipInfo(CommonUtil.fillRequestWithUser(context, null));
		vipCall.enqueue(new Callback<BaseApiResponse<DeviceKeyCodeInfo>>() {
			@Override
			public void onFailure(Call<BaseApiResponse<DeviceKeyCodeInfo>> call, Throwable t) {
				view.onDetailsHidden();
			}

			@Override
			public void onResponse(Call<BaseApiResponse<DeviceKeyCodeInfo>> call, Response<BaseApiResponse<DeviceKeyCodeInfo>> response) {
				if (response == null) {
					view.onDetailsHidden();
					return;
				}
				BaseApiResponse<DeviceKeyCodeInfo> result = response.body();
				if (result == null || result.getData() == null || !result.getData().isVip()) {
					view.onDetailsHidden();
					return;
				}
				view.onDetailsShown();
			}
		});
	}

	@Override
	public void playSelectedLink(LinkItem linkItem) {
		// Goes through playLink, so the chosen link is sent with the currently stored part and
		// details.
		playLink(linkItem);
	}

	@Override
	public void loadRelatedMovies(final int movieId) {
		// Locally stored movies for this id are shown when present; a null or empty list falls
		// back to fetchRelatedMovies.
		ArrayList<MovieItem> movies = dataService.getMoviesByCategory(movieId);
		if (movies == null || movies.size() == 0) {
			fetchRelatedMovies(movieId);
			return;
		}
		view.showRelatedMovies(movies);
	}

	@Override
	public void openUrl(String url) {
		// Null or blank URLs are ignored; any other string goes to the router unchanged.
		if (StringUtil.isNullOrBlankText(url)) {
			return;
		}
		router.openYoutubeVideo(url);
	}
}
