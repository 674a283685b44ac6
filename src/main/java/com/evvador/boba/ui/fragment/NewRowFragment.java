/*
 * Shows rows of movie cards built from the row data handed over by the ROW view-type builder. Each
 * non-empty row holds its movies, followed by an optional "view more" card. An icon row of
 * controls can be added at the end. createFragment stores the build info and a copy of the rows
 * before any lifecycle call runs. onActivityCreated then creates the presenters and fills the
 * adapter, and onDestroy empties both. Clicks are routed by item type. A view-more card or control
 * item sends a local broadcast. A plain movie opens the details screen.
 */
package com.evvador.boba.ui.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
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
import android.support.v4.content.LocalBroadcastManager;

import com.evvador.boba.data.ControlData;
import com.evvador.boba.data.MovieData;
import com.evvador.boba.data.MovieRowItemData;
import com.evvador.boba.data.Param;
import com.evvador.boba.leanback.CardPresenterV2;
import com.evvador.boba.leanback.IconItemPresenter;
import com.evvador.boba.loader.parser.JSonParser;
import com.evvador.boba.movie.MovieConfig;
import com.evvador.boba.movie.MovieFragmentBuilder;
import com.evvador.boba.ui.activity.DetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class NewRowFragment extends RowsFragment {

    public static final String className = NewRowFragment.class.getCanonicalName();

    /**
     * Creates this fragment for the ROW view type and reports that type to whoever holds the
     * builder.
     */
    public static MovieFragmentBuilder.FragmentBuilder builder = new MovieFragmentBuilder.FragmentBuilder() {
        @Override
        public Fragment createFragment(MovieFragmentBuilder.BuildViewInfo buildViewInfo) {
            return NewRowFragment.createFragment(buildViewInfo, MovieConfig.ViewType.ROW);
        }

        @Override
        public MovieConfig.ViewType getViewType() {
            return MovieConfig.ViewType.ROW;
        }
    };

    private List<MovieRowItemData> rowItems = null;
    private ArrayObjectAdapter rowsAdapter = null;
    private CardPresenterV2 cardPresenter = null;
    private MovieFragmentBuilder.BuildViewInfo viewInfo = null;

    /**
     * Both viewInfo and the row list must be in place here, since populateRows reads them once the
     * activity is created. getRowItems must not return null, because ArrayList.addAll throws on a
     * null collection.
     */
    private static NewRowFragment createFragment(MovieFragmentBuilder.BuildViewInfo buildViewInfo, MovieConfig.ViewType viewType) {
        NewRowFragment fragment = new NewRowFragment();
        fragment.viewInfo = buildViewInfo;
        fragment.setRowItems(buildViewInfo.getRowItems());
        return fragment;
    }

    /**
     * Copying means that clearRows empties only this fragment's list, not the caller's.
     */
    private void setRowItems(List<MovieRowItemData> rowItems) {
        this.rowItems = new ArrayList<>();
        this.rowItems.addAll(rowItems);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenters must exist first, because populateRows adds into rowsAdapter and builds
        // rows with cardPresenter.
        setUpPresenters();
        populateRows();
    }

    @Override
    public void onDestroy() {
        this.clearRows();
        super.onDestroy();
    }

    private void setUpPresenters() {
        this.rowsAdapter = new ArrayObjectAdapter(new ListRowPresenter());
        this.cardPresenter = new CardPresenterV2(getActivity());
        this.setOnItemViewSelectedListener(new ItemViewSelectedListener());
        this.setOnItemViewClickedListener(new ItemViewClickedListener());
    }

    /**
     * Call only after onActivityCreated, which creates rowsAdapter. Once the row items are
     * cleared, a later populateRows shows only the optional control row.
     */
    public void clearRows() {
        if (this.rowItems != null) {
            this.rowItems.clear();
        }
        this.rowsAdapter.clear();
        this.setAdapter(rowsAdapter);
    }

    /**
     * Each row's position in rowItems becomes its header id, even when earlier rows were skipped.
     * For example, if row 0 has no movies and row 1 has two, the adapter holds one row with id 1
     * and two cards.
     */
    private void populateRows() {
        this.rowsAdapter.clear();
        if (this.rowItems != null) {
            for (int n = 0; n < this.rowItems.size(); ++n) {
                final ArrayObjectAdapter list = new ArrayObjectAdapter(this.cardPresenter);
                final List<MovieData> list2 = this.rowItems.get(n).getList();
                // A row with no movies is left out completely, including its view-more card.
                if (list2.size() != 0) {
                    for (int i = 0; i < list2.size(); ++i) {
                        list.add(list2.get(i));
                    }
                    if (this.rowItems.get(n).isViewMore()) {
                        // The view-more card carries its target in reused MovieData fields: name
                        // holds the text, token the screen name, label the URL, position the type,
                        // and params the params. The click listener reads these same fields back.
                        final MovieData item = new MovieData();
                        item.markAsViewMore();
                        item.setName(this.rowItems.get(n).getViewMoreText());
                        item.setToken(this.rowItems.get(n).getScreenName());
                        item.setLabel(this.rowItems.get(n).getUrl());
                        item.setPosition(this.rowItems.get(n).getType());
                        item.setParams(this.rowItems.get(n).getParams());
                        list.add(item);
                    }
                    this.rowsAdapter.add(new ListRow(new HeaderItem(n, this.rowItems.get(n).getTitle(), null), list));
                }
            }

            // viewInfo must be set here, which createFragment ensures. The control row has header
            // id 0 and no title.
            if (this.viewInfo.isShowEmpty()) {
                final List<ControlData> controlList = ControlRowFragment.buildControlList(this.getActivity().getApplicationContext());
                final IconItemPresenter iconItemPresenter = new IconItemPresenter();
                final ArrayObjectAdapter list3 = new ArrayObjectAdapter(iconItemPresenter);
                for (final ControlData o : controlList) {
                    list3.add(o);
                }
                this.rowsAdapter.add(new ListRow(new HeaderItem(0L, null, null), list3));
            }
            // The adapter is handed over only when row items exist. Otherwise the previous
            // adapter, if any, stays in place.
            this.setAdapter(rowsAdapter);
        }
    }

    private final class ItemViewClickedListener implements OnItemViewClickedListener {
        @Override
        public void onItemClicked(Presenter.ViewHolder viewHolder, Object o, android.support.v17.leanback.widget.RowPresenter.ViewHolder rowViewHolder, Row row) {
            if (o instanceof MovieData) {
                final MovieData data = (MovieData)o;
                if (data.isViewMore()) {
                    // The view-more card's fields are sent back out as broadcast extras, under the
                    // same field mapping used when the card was built.
                    final Intent intent = new Intent("MainFragment#ACTION_VIEW_MORE_RECEIVER");
                    intent.putExtra("MainFragment#URL_LOCAL", data.getLabel());
                    intent.putExtra("MainFragment#VIEW_TYPE", data.getPosition());
                    intent.putExtra("MainFragment#SCREEN_NAME_RECEIVER", data.getToken());
                    // Each param becomes an int extra named by its key, packed into one nested
                    // Bundle. When params is null, that extra is left out.
                    if (data.getParams() != null) {
                        final Bundle extras = new Bundle();
                        for (Param param : data.getParams()) {
                            extras.putInt(param.getKey(), param.getValue());
                        }
                        intent.putExtra("MainFragment#DATA_BUNDLE_RECEIVER", extras);
                    }
                    LocalBroadcastManager.getInstance(NewRowFragment.this.getActivity().getApplicationContext()).a(intent);
                }
                else {
                    // The movie travels both as its id and as JSON. Because the activity starts
                    // the screen, the result with request code 888 arrives in the activity's
                    // onActivityResult, not in this fragment.
                    final Intent intent = new Intent(NewRowFragment.this.getActivity(), DetailsActivity.class);
                    intent.putExtra("MovieDetailFragment#MOVIE_ID", data.getId());
                    intent.putExtra("MovieDetailFragment#MOVIE_DATA", JSonParser.toJson(data));
                    NewRowFragment.this.getActivity().startActivityForResult(intent, 888);
                }
            }
            else if (o instanceof ControlData) {
                // A control item announces its id as the selected header through a local
                // broadcast.
                final ControlData data2 = (ControlData)o;
                final Intent intent2 = new Intent("MainFragment#ACTION_SELECTED_HEADER_RECEIVER");
                intent2.putExtra("MainFragment#ID_RECEIVER", data2.getId());
                LocalBroadcastManager.getInstance(NewRowFragment.this.getActivity().getApplicationContext()).a(intent2);
            }
        }
    }

    private final class ItemViewSelectedListener implements OnItemViewSelectedListener {
        @Override
        public void onItemSelected(Presenter.ViewHolder viewHolder, Object o, RowPresenter.ViewHolder rowViewHolder, Row row) {
            if (o instanceof MovieData) {
            }
        }
    }
}
