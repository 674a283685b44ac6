/*
 * Feeds the movie grid screen. Header, group and country lists go straight from the data service
 * to the view. Movie pages come from a JSON cache when a fresh entry exists; otherwise they are
 * fetched from the server, shown, and written back to the cache. loadMovies and fetchMovies derive
 * the cache key from the same request, and cacheKeyFor splits it by children-mode setting, so the
 * write after a fetch is the entry the next load finds. isLoadMore chooses whether the view
 * appends movies or replaces the whole page.
 */
package com.evvador.boba.core.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.evvador.boba.core.dao.ChildrenModeConfigDao;
import com.evvador.boba.core.dao.DataServiceImpl;
import com.evvador.boba.core.dao.IDataServices;
import com.evvador.boba.core.dao.IGetDataCallback;
import com.evvador.boba.core.data.ConfigChildrenData;
import com.evvador.boba.core.model.JsonCacheModel;
import com.evvador.boba.core.remotemodel.BasePageGridResponse;
import com.evvador.boba.core.remotemodel.CountryItem;
import com.evvador.boba.core.remotemodel.GetMovieRequest;
import com.evvador.boba.core.remotemodel.GroupItem;
import com.evvador.boba.core.remotemodel.HeaderItem;
import com.evvador.boba.core.remotemodel.MovieGridItemCache;
import com.evvador.boba.core.remotemodel.MovieItem;
import com.evvador.boba.core.remoteservice.IRemoteService2;
import com.evvador.boba.core.remoteservice.RetrofitUtil;
import com.evvador.boba.core.router.IMainRouter;
import com.evvador.boba.core.ultility.BobaUtil;
import com.evvador.boba.core.view.IMovieGridView;
import com.evvador.core.model.BaseApiListResponse;
import com.evvador.core.utility.DateUtil;
import com.evvador.core.utility.StringUtil;

import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MovieGridPresenterImpl extends BasePresenter<IMovieGridView, IMainRouter> implements IMovieGridPresenter {
	public IDataServices dataService;
	public IRemoteService2 remoteService;
	/**
	 * Defaults that loadMovies writes only when the request leaves page index or size unset;
	 * nothing in this class changes them.
	 */
	public int page = 1;
	public int pageSize = 18;

	public MovieGridPresenterImpl(Context context, IMovieGridView view, IMainRouter router) {
		super(context, view, router);
		dataService = new DataServiceImpl(context);
		remoteService = RetrofitUtil.buildRetrofit().create(IRemoteService2.class);
	}

	public void onStart() {

	}

	public void onStop() {

	}

	public void loadHeaders() {
		dataService.getHeaders(new IGetDataCallback<ArrayList<HeaderItem>>() {
			@Override
			public void onSuccess(ArrayList<HeaderItem> data) {
				view.showCategories(data);
			}

			// Errors leave the categories unchanged; loadGroups and loadCountries handle errors
			// the same way.
			@Override
			public void onError(String message) {

			}
		});
	}

	public void loadGroups() {
		dataService.getGroups(new IGetDataCallback<ArrayList<GroupItem>>() {
			@Override
			public void onSuccess(ArrayList<GroupItem> data) {
				view.showGroups(data);
			}

			@Override
			public void onError(String message) {

			}
		});
	}

	public void loadCountries() {
		dataService.getCountries(new IGetDataCallback<ArrayList<CountryItem>>() {
			@Override
			public void onSuccess(ArrayList<CountryItem> data) {
				view.showCountries(data);
			}

			@Override
			public void onError(String message) {

			}
		});
	}

	public void loadMovies(GetMovieRequest getMovieRequest, boolean isLoadMore) {
		if (getMovieRequest == null) {
			return;
		}
		MovieGridItemCache cacheData = new MovieGridItemCache();
		// Defaults are written into the caller's request before the key is built, so the key
		// matches the one persistMovieCache later builds from the same request.
		if (getMovieRequest.getPageIndex() == null) {
			getMovieRequest.setPageIndex(page);
		}
		if (getMovieRequest.getPageSize() == null) {
			getMovieRequest.setPageSize(pageSize);
		}

		cacheData.applyRequest(getMovieRequest);
		JsonCacheModel cacheModel = dataService.getJsonCache(cacheKeyFor(cacheData.buildCacheKey()));
		// An entry counts as stale when its date is more than 6 hours from now in either
		// direction. For example, one saved 7 hours ago is refetched, and one saved 5 hours ago is
		// reused.
		if (cacheModel == null || cacheModel.getCacheDate() == null ||
				Math.abs(DateUtil.hoursBetween(cacheModel.getCacheDate(), new Date())) > 6) {
			fetchMovies(getMovieRequest, isLoadMore);
			return;
		}

		String jsonData = cacheModel.getCacheData();
		if (StringUtil.isBlank(jsonData)) {
			fetchMovies(getMovieRequest, isLoadMore);
			return;
		}

		Gson gson = new Gson();
		MovieGridItemCache cachedData = gson.fromJson(jsonData, MovieGridItemCache.class);
		// A parse that yields no object or no data list also falls back to the server.
		if (cachedData == null || cachedData.getData() == null) {
			fetchMovies(getMovieRequest, isLoadMore);
			return;
		}

		BasePageGridResponse<MovieItem> gridData = new BasePageGridResponse<>();
		// The paging URI comes from the object built from the current request, while the movies
		// and total come from the cached copy.
		gridData.setPagingUri(cacheData.getDataUri());
		gridData.setType(0);
		gridData.setData(new ArrayList<>());
		gridData.getData().addAll(cachedData.getData());
		gridData.setTotalRecord(cachedData.getTotalRecords());

		if (isLoadMore) {
			view.showMovies(gridData.getData(), cachedData.getTotalRecords());
		} else {
			view.showMoviePage(gridData);
		}
	}

	// children mode settings keep their own cache entries
	public final String cacheKeyFor(String key) {
		// Limited children mode appends _tr; every other case, including no saved config, appends
		// _ch. The two modes therefore never read each other's pages.
		ConfigChildrenData data = ChildrenModeConfigDao.load(context);
		if(data != null && data.isLimited()) {
			return key + "_tr";
		}

		return key + "_ch";
	}

	public final void fetchMovies(final GetMovieRequest getMovieRequest, final boolean isLoadMore) {
		Call<BaseApiListResponse<MovieItem>> moviesCall = remoteService.getMovie(BobaUtil.populateRequestOfTypeWithLogin(context, getMovieRequest, GetMovieRequest.class));
		moviesCall.enqueue(new Callback<BaseApiListResponse<MovieItem>>() {
			@Override
			public void onFailure(Call<BaseApiListResponse<MovieItem>> call, Throwable t) {
			}

			@Override
			public void onResponse(Call<BaseApiListResponse<MovieItem>> call, Response<BaseApiListResponse<MovieItem>> response) {
				// A missing response or body, or a result flagged unsuccessful, sends the user to
				// the login screen; a network failure shows nothing.
				if (response == null) {
					router.openLoginScreen();
					return;
				}

				BaseApiListResponse<MovieItem> result = response.body();
				if (result == null || !result.isResult()) {
					router.openLoginScreen();
					return;
				}

				// A successful result without a data list is neither shown nor cached.
				if (result.getData() == null) {
					return;
				}

				int totalRecord = result.getTotalRecord();
				BasePageGridResponse<MovieItem> gridData = new BasePageGridResponse<>();
				gridData.setPagingUri(getMovieRequest.getDataUri());
				gridData.setType(0);
				gridData.setData(new ArrayList<>());
				gridData.getData().addAll(result.getData());
				gridData.setTotalRecord(result.getTotalRecord());

				if (isLoadMore) {
					view.showMovies(gridData.getData(), totalRecord);
				} else {
					view.showMoviePage(gridData);
				}

				// The cache is written after the view is updated. It is built from the same
				// request through applyRequest, so its key matches what loadMovies looks up.
				MovieGridItemCache cacheData = new MovieGridItemCache();
				cacheData.applyRequest(getMovieRequest);
				cacheData.setData(new ArrayList<>());
				cacheData.getData().addAll(result.getData());
				cacheData.setDataUri(getMovieRequest.getDataUri());
				cacheData.setTotalRecords(gridData.getTotalRecord());
				persistMovieCache(cacheData);
			}
		});
	}

	/**
	 * Each write stamps the current time, which the 6-hour check in loadMovies measures against.
	 */
	public final void persistMovieCache(MovieGridItemCache cacheData) {
		JsonCacheModel cacheModel = new JsonCacheModel();
		Gson gson = new Gson();

		cacheModel.setCacheKey(cacheKeyFor(cacheData.buildCacheKey()));
		cacheModel.setCacheDate(new Date());
		cacheModel.setCacheData(gson.toJson(cacheData));
		dataService.updateJsonCache(cacheModel);
	}
}
