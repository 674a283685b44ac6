/*
 * Shows several movie rows in a leanback rows view, one ListRow for each MovieRowItemData whose
 * list is not empty, and opens DetailsActivity when a card is clicked. Rows can be given through
 * setMovieRows before the activity is created, and are then built in onActivityCreated. Later they
 * can be replaced through updateRows or emptied through clearRows. Both of those rely on the
 * adapters made in setupAdapters.
 */
package com.evvador.boba.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v17.leanback.app.BackgroundManager;
import android.support.v17.leanback.app.RowsFragment;
import android.support.v17.leanback.widget.ArrayObjectAdapter;
import android.support.v17.leanback.widget.HeaderItem;
import android.support.v17.leanback.widget.ListRow;
import android.support.v17.leanback.widget.ListRowPresenter;
import android.support.v17.leanback.widget.OnItemViewClickedListener;
import android.support.v17.leanback.widget.OnItemViewSelectedListener;
import android.support.v17.leanback.widget.Presenter;
import android.support.v17.leanback.widget.Row;
import android.support.v17.leanback.widget.RowPresenter;
import android.util.DisplayMetrics;

import com.evvador.boba.data.MovieData;
import com.evvador.boba.data.MovieRowItemData;
import com.evvador.boba.leanback.CardPresenterV2;
import com.evvador.boba.loader.parser.JSonParser;
import com.evvador.boba.ui.activity.DetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class RowSearchFragment extends RowsFragment {
    public static final String canonicalName = RowsDetailFragment.class.getCanonicalName();

    private DisplayMetrics displayMetrics;
    private ArrayObjectAdapter rowsAdapter;
    private CardPresenterV2 cardPresenter;
    private List<MovieRowItemData> movieRows;

    /**
     * Copies the rows into a new list, so later changes to the caller's list do not alter what is
     * shown; it does not rebuild, so it only takes effect when called before onActivityCreated. A
     * null argument makes addAll throw.
     */
    public void setMovieRows(List<MovieRowItemData> movieRows) {
        this.movieRows = new ArrayList<>();
        this.movieRows.addAll(movieRows);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // setupAdapters must come before rebuildRows, which uses the rowsAdapter and cardPresenter
        // it creates.
        super.onActivityCreated(savedInstanceState);
        setupBackground();
        setupAdapters();
        rebuildRows();
    }

    private void setupAdapters() {
        rowsAdapter = new ArrayObjectAdapter(new ListRowPresenter());
        cardPresenter = new CardPresenterV2(getActivity());
        setOnItemViewSelectedListener(new ItemViewSelectedListener());
        setOnItemViewClickedListener(new ItemViewClickedListener());
    }

    /**
     * Keeps the existing list object, clears it and refills it, then rebuilds; rowsAdapter must
     * already exist, so this is usable only after onActivityCreated.
     */
    public void updateRows(List<MovieRowItemData> movieRows) {
        if (this.movieRows == null) {
            this.movieRows = new ArrayList<>();
        } else {
            this.movieRows.clear();
        }
        this.movieRows.addAll(movieRows);
        rebuildRows();
    }

    /**
     * Needs movieRows and rowsAdapter to be set; calling setAdapter again makes the view show the
     * emptied adapter.
     */
    public void clearRows() {
        movieRows.clear();
        rowsAdapter.clear();
        setAdapter(rowsAdapter);
    }

    /**
     * Rows with empty lists are skipped, but each header id stays that row's index in movieRows,
     * so ids can have gaps: rows A (3 items), B (0) and C (2) give headers 0 and 2. When movieRows
     * is null, the adapter is cleared but setAdapter is not called.
     */
    private void rebuildRows() {
        rowsAdapter.clear();
        if (movieRows != null) {
            for (int k = 0; k < movieRows.size(); k++) {
                ArrayObjectAdapter adapter = new ArrayObjectAdapter(cardPresenter);
                List<MovieData> movieDataList = movieRows.get(k).getList();
                if (movieDataList.size() != 0) {
                    for (int j = 0; j < movieDataList.size(); j++) {
                        adapter.add(movieDataList.get(j));
                    }
                    HeaderItem header = new HeaderItem(k, movieRows.get(k).getTitle(), null);
                    rowsAdapter.add(new ListRow(header, adapter));
                }
            }
            setAdapter(rowsAdapter);
        }
    }

    private void setupBackground() {
        BackgroundManager.getInstance(getActivity()).attach(getActivity().getWindow());
        displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    }

    private final class ItemViewClickedListener implements OnItemViewClickedListener {
        @Override
        public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item,
                                  RowPresenter.ViewHolder rowViewHolder, Row row) {
            // Same launch as in RowFragment, with request code 888 started from the activity, but
            // no holder is remembered for restoring focus.
            if (item instanceof MovieData) {
                MovieData news = (MovieData) item;
                Intent intent = new Intent(getActivity(), DetailsActivity.class);
                intent.putExtra("MovieDetailFragment#MOVIE_ID", news.getId());
                intent.putExtra("MovieDetailFragment#MOVIE_DATA", JSonParser.toJson(news));
                getActivity().startActivityForResult(intent, 888);
            } else if (item instanceof String) {

            }
        }
    }

    private final class ItemViewSelectedListener implements OnItemViewSelectedListener {
        @Override
        public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item,
                                   RowPresenter.ViewHolder rowViewHolder, Row row) {
            if (item instanceof MovieData) {

            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 888:
                if (resultCode == Activity.RESULT_OK && data.getExtras().getString("parram_result")
                        == "result_input_fshare") {
                }
                break;
        }
    }
}
