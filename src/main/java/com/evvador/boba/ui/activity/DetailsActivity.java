/*
 * Shows the details of one movie by hosting a MovieDetailFragment built from the launching
 * intent's extras, once the base class's startup path allows content. A loading view and the
 * details container share the screen, and the fragment's load listener brings one or the other to
 * the front. A fragment error ends the activity with the message as its result. On resume the
 * activity updates the static isActive flag and VideoUtil.isPlaying.
 */
package com.evvador.boba.ui.activity;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.FrameLayout;

import com.evvador.boba.R;
import com.evvador.boba.service.IDetailsFragmentCallback;
import com.evvador.boba.ui.fragment.MovieDetailFragment;
import com.evvador.boba.util.VideoUtil;

public class DetailsActivity extends BobaBaseActivity
		implements  IDetailsFragmentCallback {
	public static final String CLASS_NAME = DetailsActivity.class.getCanonicalName();
	/**
	 * Static, so every instance shares it: onResume clears it and onDestroy sets it back to true.
	 */
	public static boolean isActive = true;

	/**
	 * -1 means no movie id and matches the default used when reading the intent.
	 */
	private int movieId = -1;
	private FrameLayout detailsContainer;
	private FrameLayout loadingContainer;
	private String playVideo = null;
	private Handler handler2 = new Handler();
	private boolean isForeground = true;


	/**
	 * A failed or cancelled load leaves the loading view in front.
	 */
	private OnLoadDataListener loadDataListener = new OnLoadDataListener() {
		@Override
		public void onLoadStarted() {
			showLoading();
		}

		@Override
		public void onLoadCompleted() {
			showDetails();
		}

		@Override
		public void onLoadFailed() {

		}

		@Override
		public void onLoadCancelled() {

		}
	};

	private Runnable resetActiveRunnable = new Runnable() {
		@Override
		public void run() {
			// isForeground is false after every onResume, so this keeps isActive false; onDestroy
			// removes the pending callback and resets both to true.
			isActive =isForeground;
		}
	};

	@Override
	protected void initContentFragment() {
		detailsContainer = (FrameLayout) findViewById(R.id.details_fragment);
		loadingContainer = (FrameLayout) findViewById(R.id.detail_loading);
		String movieData = null;
		Intent intent = getIntent();
		// With no intent the fragment gets id -1, no movie data and no play flag.
		if (null != getIntent()) {
			movieId = intent.getIntExtra("MovieDetailFragment#MOVIE_ID", -1);
			if(intent.hasExtra("MovieDetailFragment#PLAY_VIDEO")) {
				playVideo = intent.getStringExtra("MovieDetailFragment#PLAY_VIDEO");
			}
			movieData = intent.getStringExtra("MovieDetailFragment#MOVIE_DATA");
		}
		// The loading view goes to the front before the fragment starts and stays there until
		// onLoadCompleted.
		showLoading();
		MovieDetailFragment mfragment = new MovieDetailFragment();
		mfragment.setLoadDataListener(loadDataListener);
		FragmentTransaction ft = getFragmentManager().beginTransaction();
		Bundle args = new Bundle();
		args.putInt("MovieDetailFragment#MOVIE_ID", movieId);
		args.putString("MovieDetailFragment#MOVIE_DATA", movieData);

		if(null != playVideo) {
			args.putString("MovieDetailFragment#PLAY_VIDEO", playVideo);
		}

		mfragment.setArguments(args);
		// replace rather than add, so a second call still leaves a single detail fragment in the
		// container.
		ft.replace(getContainerResId(), mfragment, MovieDetailFragment.TAG);
		ft.commit();
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_details;
	}

	@Override
	protected int getContainerResId() {
		return R.id.details_fragment;
	}

	@Override
	protected String getVersionText() {
		return getString(R.string.app_version);
	}

	@Override
	protected int getIconResId() {
		return R.drawable.imovies_v3_1;
	}

	@Override
	protected void onResume() {
		super.onResume();
		DetailsActivity.isActive = false;
		isForeground = false;
		// Example: on resume at time 0, isActive turns false at once, and the runnable applies
		// isForeground again 500 ms later.
		handler2.postDelayed(resetActiveRunnable, 500);
		if (!isFinishing()) {
				Log.d(CLASS_NAME, "MXPlayer has stop");
				VideoUtil.isPlaying = false;
		}
	}

	private void showLoading() {
		handler2.post(new Runnable() {
			@Override
			public void run() {
				// bringToFront raises this view above its siblings in the parent's drawing order.
				loadingContainer.bringToFront();
				loadingContainer.invalidate();//redraw
			}
		});
	}

	private void showDetails() {
		handler2.post(new Runnable() {
			@Override
			public void run() {
				detailsContainer.bringToFront();
				detailsContainer.invalidate();//redraw
			}
		});
	}

	private void finishWithResult(String result) {
		Bundle conData = new Bundle();
		conData.putString("parram_result", result);
		Intent intent = new Intent();
		intent.putExtras(conData);
		// The message goes back to the caller under parram_result with RESULT_OK.
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public void onDetailsError(String erroMsg) {
		finishWithResult(erroMsg);
	}

	@Override
	protected void onDestroy() {
		if(handler2 !=null){
			handler2.removeCallbacks(resetActiveRunnable);
		}
		isActive = true;
		isForeground =true;
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// When back is disabled the press does nothing; otherwise handleBackPressed may consume it
		// before the default handling.
		if(isBackEnabled()) {
			if(!handleBackPressed()) {
				super.onBackPressed();
			}
		}
	}
}
