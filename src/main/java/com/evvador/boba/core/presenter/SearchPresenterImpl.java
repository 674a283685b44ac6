/*
 * Debounces search input. Each query is stored in one shared runnable that a Handler runs 500 ms
 * later; the runnable logs the trimmed query, sends a movie search request and passes the results
 * to the view. Typing again or calling cancelSearch removes the pending run before it starts.
 */
package com.evvador.boba.core.presenter;

import android.content.Context;
import android.os.Handler;

import com.evvador.boba.core.remotemodel.GetMovieRequest;
import com.evvador.boba.core.remotemodel.MovieItem;
import com.evvador.boba.core.remoteservice.IRemoteService2;
import com.evvador.boba.core.remoteservice.RetrofitUtil;
import com.evvador.boba.core.router.ISearchRouter;
import com.evvador.boba.core.ultility.BobaUtil;
import com.evvador.boba.core.view.ISearchView;
import com.evvador.core.model.BaseApiListResponse;
import com.evvador.core.utility.StringUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchPresenterImpl extends BasePresenter<ISearchView, ISearchRouter> implements ISearchPresenter {
	/**
	 * new Handler() binds to the Looper of the thread that creates the presenter, so the delayed
	 * search runs on that thread.
	 */
	public Handler handler = new Handler();
	public DelaySearchRunnable delaySearch = new DelaySearchRunnable();
	public IRemoteService2 remoteService;

	public SearchPresenterImpl(Context context, ISearchView view, ISearchRouter router) {
		super(context, view, router);

		remoteService = RetrofitUtil.buildRetrofit().create(IRemoteService2.class);
	}

	public void onStart() {

	}

	public void cancelSearch() {
		handler.removeCallbacks(delaySearch);
	}

	// restarts the delay so only the last query typed within 500 ms is searched
	public void search(String query) {
		handler.removeCallbacks(delaySearch);
		delaySearch.setQuery(query);
		// For example, queries at 0 ms and 300 ms leave a single run at 800 ms, for the second
		// query.
		handler.postDelayed(delaySearch, 500);
	}

	public class DelaySearchRunnable implements Runnable {
		public volatile String query;

		@Override
		public void run() {
			query = query.trim();
			// A query that is blank after trimming clears the results instead of searching.
			if (StringUtil.isNullOrBlankText(query)) {
				view.clearResults();
				return;
			}
			view.logSearchSelection(query);

			GetMovieRequest request = BobaUtil.populateRequestOfTypeWithLogin(context, null, GetMovieRequest.class);
			request.setText(query);
			Call<BaseApiListResponse<MovieItem>> searchCall = remoteService.getMovie(request);
			searchCall.enqueue(new Callback<BaseApiListResponse<MovieItem>>() {
				// A failed call leaves the current results on screen.
				@Override
				public void onFailure(Call<BaseApiListResponse<MovieItem>> call, Throwable t) {
				}

				@Override
				public void onResponse(Call<BaseApiListResponse<MovieItem>> call, Response<BaseApiListResponse<MovieItem>> response) {
					if (response == null) {
						view.clearResults();
						return;
					}

					BaseApiListResponse<MovieItem> result = response.body();
					// A missing body or data shows no results. An empty list still goes to
					// showResults.
					if (result == null || result.getData() == null) {
						view.clearResults();
						return;
					}

					view.showResults(result.getData());
				}
			});
		}

		public void setQuery(String query) {
			this.query = query;
		}
	}
}
