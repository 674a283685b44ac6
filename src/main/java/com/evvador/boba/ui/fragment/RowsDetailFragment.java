/*
 * Shows a vertical list of horizontal movie rows on a Leanback rows screen, and lets a caller move
 * focus to the first card of a row chosen by its type. The caller passes row data through
 * setRowItems before the activity is created. onActivityCreated then attaches the window
 * background, builds the presenters and listeners, and turns each non-empty row into a ListRow.
 * Row views are laid out later, so a Handler polls every 500 ms until it finds the grids of the
 * type 0 and type 1 rows, which the listener from getRowSelectListener then focuses. Clicking a
 * card either reports an ad click or opens DetailsActivity with the movie.
 */
package com.evvador.boba.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v17.leanback.app.BackgroundManager;
import android.support.v17.leanback.app.RowsFragment;
import android.support.v17.leanback.widget.ArrayObjectAdapter;
import android.support.v17.leanback.widget.HeaderItem;
import android.support.v17.leanback.widget.HorizontalGridView;
import android.support.v17.leanback.widget.ListRow;
import android.support.v17.leanback.widget.ListRowPresenter;
import android.support.v17.leanback.widget.ListRowView;
import android.support.v17.leanback.widget.OnItemViewClickedListener;
import android.support.v17.leanback.widget.OnItemViewSelectedListener;
import android.support.v17.leanback.widget.Presenter;
import android.support.v17.leanback.widget.Row;
import android.support.v17.leanback.widget.RowPresenter;
import android.support.v17.leanback.widget.VerticalGridView;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.startapp.android.publish.nativead.NativeAdDetails;
import com.evvador.boba.data.MovieData;
import com.evvador.boba.data.MovieRowItemData;
import com.evvador.boba.leanback.CardPresenterV2;
import com.evvador.boba.loader.parser.JSonParser;
import com.evvador.boba.ui.activity.DetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class RowsDetailFragment  extends RowsFragment {


	public static final String TAG = RowsDetailFragment.class.getCanonicalName();

	private ArrayObjectAdapter rowsAdapter;
	private DisplayMetrics displayMetrics;

    /**
     * Private copy of the caller's rows; null until setRowItems is called.
     */
    private List<MovieRowItemData> rowItems;
    // rowItems index of each shown row, in order; empty rows are not shown.
    private List<Integer> shownRowIndexes = new ArrayList<Integer>();
    CardPresenterV2 cardPresenter;
    private Handler handler;
    /**
     * Kept in a field so the runnable can repost itself; onDestroyView nulls it, which stops the
     * polling.
     */
    private Runnable gridLookupRunnable;

    /**
     * The returned listener focuses the first card of the type 0 or type 1 row, but only after the
     * grid lookup has found that row's grid; before then it does nothing.
     */
    public OnSelectRowListener getRowSelectListener() {
		return rowSelectListener;
	}

    /**
     * Copies the list so later changes by the caller don't reach the rows; it must be called
     * before onActivityCreated, because loadRows reads rowItems only then.
     */
    public void setRowItems(List<MovieRowItemData> rowItems) {
        this.rowItems = new ArrayList<MovieRowItemData>();
        this.rowItems.addAll(rowItems);
    }


    private VerticalGridView verticalGrid;
    private HorizontalGridView firstRowGrid;
    private HorizontalGridView secondRowGrid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		setupBackground();

        // Creates the handler and card presenter that loadRows relies on, so it must run before
        // loadRows.
        setupPresenters();

        loadRows();

	}

    private void setupPresenters() {

        handler = new Handler();

		rowsAdapter = new ArrayObjectAdapter(new ListRowPresenter());

        cardPresenter = new CardPresenterV2(getActivity());

		setOnItemViewSelectedListener(new ItemViewSelectedListener());
		setOnItemViewClickedListener(new ItemViewClickedListener());

	}

	/**
	 * Rebuilds the rows from rowItems, adding one ListRow of movie cards per non-empty row and
	 * recording which rowItems index each shown row came from.
	 */
	private void loadRows() {
		rowsAdapter.b();
        shownRowIndexes.clear();

        // With no rowItems the adapter is never set and no grid lookup is scheduled.
        if (rowItems != null) {
            for (int i = 0; i < rowItems.size(); i++) {

                ArrayObjectAdapter listRowAdapter = new ArrayObjectAdapter(cardPresenter);
                List<MovieData> movies = rowItems.get(i).getList();
                if (movies.size() != 0) {
                    for (int j = 0; j < movies.size(); j++) {
                        listRowAdapter.a(movies.get(j));
                    }
                    // The header id is the rowItems index, not the shown position: with lists of
                    // sizes 3, 0 and 5, two rows are shown with ids 0 and 2, and shownRowIndexes
                    // becomes [0, 2].
                    HeaderItem header = new HeaderItem(i, rowItems.get(i).getTitle(), null);
                    rowsAdapter.a(new ListRow(header, listRowAdapter));
                    shownRowIndexes.add(i);
                }
            }

            setAdapter(rowsAdapter);

            scheduleGridLookup();
        }
	}

    // Polls until the row views exist, then remembers the grids of rows 0 and 1 for focusing.
    private void scheduleGridLookup() {
        gridLookupRunnable = new Runnable() {

            @Override
            public void run() {
                // getView is null until the fragment's view exists, so the lookup retries after
                // 500 ms while the handler is still alive.
                ViewGroup view = (ViewGroup) getView();
                if (view == null && handler != null && gridLookupRunnable != null) {
                    handler.postDelayed(gridLookupRunnable, 500);
                }else if(handler == null || gridLookupRunnable == null) {
                    return;
                }else {

                    // The rows grid is taken to be the first VerticalGridView among the fragment
                    // view's direct children.
                    for (int i = 0; i < view.getChildCount(); i++) {
                        if (view.getChildAt(i) instanceof VerticalGridView) {
                            verticalGrid = (VerticalGridView) view.getChildAt(i);
                            break;
                        }
                    }

                    if (verticalGrid != null) {
                        for (int k = 0; k < verticalGrid.getChildCount(); k++) {
                            View parentList = verticalGrid.getChildAt(k);
                            ViewGroup viewGroup  = (ViewGroup) parentList;
                            // Each row view is expected to hold the ListRowView as its second
                            // child.
                            ListRowView listRowView = (ListRowView) viewGroup.getChildAt(1);

                            // The child position k is matched against the shown rows, which
                            // skip empty rowItems. Row type 0 fills firstRowGrid and type 1 fills
                            // secondRowGrid.
                            if (k < shownRowIndexes.size()) {
                                MovieRowItemData shownRow = rowItems.get(shownRowIndexes.get(k));
                                if (shownRow.getRowType() == 0) {
                                    firstRowGrid = listRowView.getGridView();
                                } else if (shownRow.getRowType() == 1) {
                                    secondRowGrid = listRowView.getGridView();
                                }
                            }
                        }
                    }

                    // Keeps polling while fewer row views are laid out than there are shown rows.
                    if (verticalGrid.getChildCount() < shownRowIndexes.size()) {
                        handler.postDelayed(gridLookupRunnable, 500);
                    }

                    return;
                }
            }
        };

        // The first attempt is also delayed by 500 ms, which gives the adapter time to lay out its
        // rows.
        handler.postDelayed(gridLookupRunnable, 500);
    }

	private void setupBackground() {
		BackgroundManager backgroundManager = BackgroundManager.getInstance(getActivity());
		// Attaches the window so the BackgroundManager can draw behind the rows, then reads the
		// display size into displayMetrics.
		backgroundManager.attach(getActivity().getWindow());

		displayMetrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
	}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 888 is the request code used when a movie click opens DetailsActivity.
		switch (requestCode) {
		case 888:
			if (resultCode == Activity.RESULT_OK) {
				final Bundle extras = data.getExtras();
				final String result = extras.getString("parram_result");
				if (result == "result_input_fshare") {
				}
			}
			break;
		}
	}    
    

	private final class ItemViewClickedListener implements
			OnItemViewClickedListener {
		@Override
		public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item,
				RowPresenter.ViewHolder rowViewHolder, Row row) {



			if (item instanceof MovieData) {

                // Ad cards only pass the click to their ad details, with the current activity;
                // they never open the details screen.
                if(((MovieData) item).isAds()){
                    NativeAdDetails adDetails = ((MovieData) item).getAdDetails();
                    if(adDetails!=null){
                        adDetails.sendClick(getActivity());
                    }

                }else{
		            MovieData movie = (MovieData) item;
                    
                    Log.d(TAG, "Item: " + item.toString());

                    Intent intent = new Intent(getActivity(),
                            DetailsActivity.class);

                    // DetailsActivity receives the id and the whole movie serialized as JSON under
                    // these two extra keys.
                    intent.putExtra("MovieDetailFragment#MOVIE_ID", movie.getId());
                    intent.putExtra("MovieDetailFragment#MOVIE_DATA", JSonParser.toJson(movie));

                    getActivity().startActivityForResult(intent,888);

                    // The hosting activity is finished right after the details screen is started.
                    getActivity().finish();
                }

			} else if (item instanceof String) {

			}
		}
	}

	private final class ItemViewSelectedListener implements
			OnItemViewSelectedListener {
		@Override
		public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item,
				RowPresenter.ViewHolder rowViewHolder, Row row) {
			if (item instanceof MovieData) {

			}
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
        // Nulling both fields makes any runnable still queued on the handler return without
        // reposting or touching the destroyed views.
        gridLookupRunnable = null;
        handler = null;
	}

	public interface OnSelectRowListener{
		void onRowSelected(int index);
	}

	/**
	 * The argument is a row type, not a list position: 0 focuses the grid of the type 0 row and 1
	 * that of the type 1 row; other values, or a grid not found yet, do nothing.
	 */
	private OnSelectRowListener rowSelectListener = new OnSelectRowListener() {
		@Override
		public void onRowSelected(int rowIndex) {
            if(rowIndex ==0 && firstRowGrid!=null){
                focusFirstItem(firstRowGrid);
            }else if(rowIndex==1 && secondRowGrid != null){
                focusFirstItem(secondRowGrid);
            }
		}
	};

    private void focusFirstItem(HorizontalGridView gridView){
        // Only when the view holder returned for argument 0 is non-null is its item view marked
        // selected and asked to take focus.
        RecyclerView.ViewHolder viewHolder = gridView.c(0);

        if (viewHolder != null){
            viewHolder.itemView.setSelected(true);
            viewHolder.itemView.requestFocus();
        }
    }
}
