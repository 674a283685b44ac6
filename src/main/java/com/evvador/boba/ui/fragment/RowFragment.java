/*
 * Shows one row of movie cards in a leanback rows view and pages through further results twelve at
 * a time with a loader. The starting row comes from setRowItemData, and the filter values
 * (category, group, page, query text, id list, order) come from the arguments. A page change comes
 * from showMoreListener, or from keyDownListener while the last card is focused. loadNextPage or
 * loadPreviousPage moves pageIndex, records the direction and restarts the loader with JSON
 * parameters. handleLoaderResult then either swaps in the new list and rebuilds the row, or steps
 * pageIndex back. A delayed runnable finds the row's grid and attaches a scroll listener that
 * shows or hides the left and right arrows through OnHideShowImageButton.
 */
package com.evvador.boba.ui.fragment;

import android.app.Activity;
import android.app.LoaderManager;
import android.content.Intent;
import android.content.Loader;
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

import com.evvador.boba.R;
import com.evvador.boba.data.MovieData;
import com.evvador.boba.data.MovieRowItemData;
import com.evvador.boba.leanback.CardPresenterV2;
import com.evvador.boba.loader.LoaderResult;
import com.evvador.boba.loader.MovieLoader;
import com.evvador.boba.loader.data.MovieResponse;
import com.evvador.boba.loader.parser.JSonParser;
import com.evvador.boba.ui.activity.DetailsActivity;
import com.evvador.boba.ui.activity.OnLoadDataListener;
import com.evvador.core.listener.IOnServerRepsonseListener;
import com.evvador.core.listener.KeyCodeListener;
import com.evvador.core.listener.RegisterListener;
import com.evvador.core.utility.StringUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Raw LoaderCallbacks is implemented, so the unchecked warnings from its untyped Loader and Object
 * parameters are suppressed.
 */
@SuppressWarnings("unchecked")
public class RowFragment extends RowsFragment implements LoaderManager.LoaderCallbacks {
    public static final String canonicalName = RowFragment.class.getCanonicalName();

    private DisplayMetrics displayMetrics;
    private ArrayObjectAdapter rowsAdapter;
    CardPresenterV2 cardPresenter;

    private RegisterListener registerListener;
    private KeyCodeListener keyCodeListener;
    private IOnServerRepsonseListener serverResponseListener;
    private OnHideShowImageButton imageButtonListener;
    private OnLoadDataListener loadDataListener;

    /**
     * The only loader this fragment creates is a MovieLoader, whose result is cast to LoaderResult
     * and handled in handleLoaderResult.
     */
    @Override
    public void onLoadFinished(Loader loader, Object data) {
        handleLoaderResult(loader, (LoaderResult) data);
    }

    private int groupId = 0;
    private int categoryId = 0;
    private String queryText = "";
    private MovieRowItemData rowItemData;
    /**
     * One-based page number; every page holds 12 items, the PageSize sent with each request.
     */
    private int pageIndex = 1;
    private int orderBy = 0;
    private List<Integer> movieIds;
    private VerticalGridView verticalGrid;
    private Handler handler;
    private Runnable focusRunnable;
    /**
     * Direction of the most recent page change, kept so that undoPageChange can step pageIndex
     * back when a load fails or comes back empty.
     */
    private boolean pagingForward = false;
    private boolean pagingBackward = false;
    /**
     * Mode last passed to populateRows; the focus runnable skips auto-focusing the first card when
     * it is 1.
     */
    private int loadMode;
    /**
     * Package-private so that FocusSelectedHolderRunnable can read it.
     */
    RecyclerView.ViewHolder selectedHolder;
    /**
     * Card that opened the details screen; restoreFocus gives it focus again on resume, and
     * selecting any movie clears it.
     */
    private Presenter.ViewHolder selectedItemHolder;
    /**
     * True while the last card of the current list is selected and focused; keyDownListener pages
     * forward only in that state.
     */
    private boolean atLastItem = false;
    /**
     * Handed out through getShowMoreListener; left maps to the previous page and right to the next
     * page.
     */
    private OnShowMoreLeftRightListener showMoreListener = new OnShowMoreLeftRightListener() {
        @Override
        public void onShowMoreLeft() {
            loadPreviousPage();
        }

        @Override
        public void onShowMoreRight() {
            loadNextPage();
        }
    };

    /**
     * A next page exists only while total exceeds pageIndex * 12; with total 30, page 2 gives 30 >
     * 24 and loads page 3 (items 25 to 30), while page 3 gives 30 > 36, which is false, so nothing
     * is requested.
     */
    private void loadNextPage() {
        Log.d(canonicalName, rowItemData.getTotal() + " " + (pageIndex * 12) + " " + pageIndex);
        if (rowItemData.getTotal() > (pageIndex * 12)) {
            pageIndex++;
            // The direction flags are set before the request so that a failed or empty result can
            // be reversed.
            pagingBackward = false;
            pagingForward = true;
            loadMovies(buildRequestParams());
        }
    }

    private void loadPreviousPage() {
        // Page 1 is the lower bound, so no request is made there.
        if (pageIndex != 1) {
            pageIndex--;
            pagingBackward = true;
            pagingForward = false;
            loadMovies(buildRequestParams());
        }
    }

    public OnShowMoreLeftRightListener getShowMoreListener() {
        return showMoreListener;
    }

    public void setImageButtonListener(OnHideShowImageButton imageButtonListener) {
        this.imageButtonListener = imageButtonListener;
    }

    public void setLoadDataListener(OnLoadDataListener loadDataListener) {
        this.loadDataListener = loadDataListener;
    }

    /**
     * Each call while atLastItem is set requests the next page and clears the flag, so repeated
     * calls send a single request until the last card is selected again.
     */
    private ContentFragment.OnKeyDownListener keyDownListener = new ContentFragment.OnKeyDownListener() {
        @Override
        public void onKeyDown() {
            if (atLastItem) {
                loadNextPage();
                atLastItem = false;
            }
        }
    };

    public ContentFragment.OnKeyDownListener getKeyDownListener() {
        return keyDownListener;
    }

    /**
     * Copies title, list, order and total into a new MovieRowItemData, so the setters applied to
     * rowItemData later act on this copy and not on the caller's object.
     */
    public void setRowItemData(MovieRowItemData rowItemData) {
        this.rowItemData = new MovieRowItemData();
        this.rowItemData.setTitle(rowItemData.getTitle());
        this.rowItemData.setList(rowItemData.getList());
        this.rowItemData.setOrderBy(rowItemData.getOrderBy());
        this.rowItemData.setTotal(rowItemData.getTotal());
    }

    /**
     * The host activity must implement all three interfaces; a failed cast only logs, and
     * handleLoaderResult calls serverResponseListener without a null check.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            registerListener = (RegisterListener) activity;
            keyCodeListener = (KeyCodeListener) activity;
            serverResponseListener = (IOnServerRepsonseListener) activity;
        } catch (ClassCastException e) {
            Log.e(canonicalName, activity.toString() + " must implement RegisterListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read here, before onActivityCreated builds the row and before any page
        // request uses them.
        readArguments(getArguments());
    }

    @Override
    public void onResume() {
        super.onResume();
        // handler is created in onActivityCreated, which runs before onResume.
        restoreFocus();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupBackground();
        setupListeners();
    }

    /**
     * handler must exist before populateRows, because attachScrollListeners posts on it; mode 1
     * leaves the first card unfocused on the initial build.
     */
    private void setupListeners() {
        handler = new Handler();
        setOnItemViewSelectedListener(new ItemViewSelectedListener());
        setOnItemViewClickedListener(new ItemViewClickedListener());
        populateRows(rowItemData, 1);
    }

    /**
     * The JSON goes under "parameter"; the "url" entry is added only when categoryId is 0.
     * restartLoader drops any load still running under the same id and starts a new one through
     * onCreateLoader.
     */
    private void loadMovies(String parram) {
        if (getActivity() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("parameter", parram);
            if (categoryId == 0) {
                bundle.putString("url", "api/Movie/GetHome");
            }

            LoaderManager loaderManager = getLoaderManager();
            assert loaderManager != null;
            loaderManager.restartLoader(R.id.loader_get_more_movie, bundle, this);
        }
    }

    /**
     * Optional keys are added only when they are set; for example, categoryId 5, empty query, null
     * ids, order 0, group 0 and page 2 give CateId 5, OrderBy 0, GroupId 0, PageIndex 2 and
     * PageSize 12.
     */
    private String buildRequestParams() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (categoryId != 0) {
                jsonObject.put("CateId", categoryId);
            }
            if (!StringUtil.isEmpty(queryText)) {
                jsonObject.put("Text", queryText);
            }
            if (movieIds != null) {
                jsonObject.put("MovieIds", new JSONArray(movieIds));
            }
            jsonObject.put("OrderBy", orderBy);
            jsonObject.put("GroupId", groupId);
            jsonObject.put("PageIndex", pageIndex);
            jsonObject.put("PageSize", 12);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * Missing keys fall back to category 0, group 0, page 1, empty query, order 0 and a null id
     * list; a null bundle keeps the same field defaults.
     */
    private void readArguments(Bundle parram) {
        if (parram != null) {
            categoryId = parram.getInt("CATEGORY_ID", 0);
            groupId = parram.getInt("GROUP_ID", 0);
            pageIndex = parram.getInt("PAGE_INDEX", 1);
            queryText = parram.getString("QUERY_TEXT", "");
            movieIds = parram.getIntegerArrayList("IDS");
            orderBy = parram.getInt("OrderBy", 0);
        }
    }

    @Override
    public void onDestroy() {
        // Removing the pending runnable stops its 500 ms retries, and destroying the loader stops
        // a late result from reaching this fragment.
        if (focusRunnable != null && handler != null) {
            handler.removeCallbacks(focusRunnable);
        }
        destroyMovieLoader();
        super.onDestroy();
    }

    private void destroyMovieLoader() {
        if (getActivity() != null) {
            LoaderManager loaderManager = getLoaderManager();
            assert loaderManager != null;
            loaderManager.destroyLoader(R.id.loader_get_more_movie);
        }
    }

    /**
     * Rebuilds the whole adapter as a single ListRow from rowItemData's list. The left arrow is
     * hidden on page 1 and shown on later pages, and the right arrow stays hidden until the scroll
     * listener decides. No row is added when data is null.
     */
    private void populateRows(MovieRowItemData data, int loadMode) {
        if (imageButtonListener != null) {
            if (pageIndex == 1) {
                imageButtonListener.setLeftArrowVisibility(View.GONE);
            } else {
                imageButtonListener.setLeftArrowVisibility(View.VISIBLE);
            }
            imageButtonListener.setRightArrowVisibility(View.GONE);
        }
        rowsAdapter = new ArrayObjectAdapter(new ListRowPresenter());
        cardPresenter = new CardPresenterV2(getActivity());

        if (rowItemData != null && loadMode == 2) {
        }

        if (rowItemData != null && loadMode == 0) {
        }
        this.loadMode = loadMode;
        if (rowItemData == null) {
            rowItemData = new MovieRowItemData();
        }
        ArrayObjectAdapter adapter = new ArrayObjectAdapter(cardPresenter);
        List<MovieData> movieDataList = rowItemData.getList();
        if (movieDataList != null) {
            for (int j = 0; j < movieDataList.size(); j++) {
                adapter.add(movieDataList.get(j));
            }
        }
        if (data != null) {
            rowItemData.setTitle(data.getTitle());
            rowItemData.setList(data.getList());
            rowItemData.setOrderBy(data.getOrderBy());
            rowItemData.setTotal(data.getTotal());

            // Header id is always 0, since this fragment shows a single row.
            HeaderItem header = new HeaderItem(0, data.getTitle(), null);
            rowsAdapter.add(new ListRow(header, adapter));
        }
        setAdapter(rowsAdapter);

        attachScrollListeners();
    }

    private void attachScrollListeners() {
        // Until the fragment's view and its VerticalGridView exist, the runnable posts itself
        // again every 500 ms; once found, verticalGrid stays set for later rebuilds.
        focusRunnable = new Runnable() {
            @Override
            public void run() {
                ViewGroup rowContainer = (ViewGroup) getView();
                if (rowContainer != null) {
                    for (int i = 0; i < rowContainer.getChildCount(); i++) {
                        if (rowContainer.getChildAt(i) instanceof VerticalGridView) {
                            verticalGrid = (VerticalGridView) rowContainer.getChildAt(i);
                            break;
                        }
                    }

                    if (verticalGrid != null) {
                        for (int m = 0; m < verticalGrid.getChildCount(); m++) {
                            ViewGroup row = (ViewGroup) verticalGrid.getChildAt(m);
                            // Child 1 of each row container is cast to ListRowView to reach the
                            // horizontal grid of cards.
                            ListRowView rowView = (ListRowView) row.getChildAt(1);
                            final HorizontalGridView gridView = rowView.getGridView();
                            selectedHolder = gridView.c(0);
                            // The holder from c(0) is focused only for modes other than 1, so the
                            // initial build in setupListeners does not move focus.
                            if (selectedHolder != null && loadMode != 1) {
                                selectedHolder.itemView.setSelected(true);
                                selectedHolder.itemView.requestFocus();
                            }
                            gridView.setOnScrollListener(new RecyclerView.OnScrollListener() {
                                @Override
                                public void onScrollStateChanged(RecyclerView vertGridView, int newState) {
                                    super.onScrollStateChanged(vertGridView, newState);
                                }

                                @Override
                                public void onScrolled(RecyclerView vertGridView, int dx, int dy) {
                                    super.onScrolled(vertGridView, dx, dy);

                                    // Right scrolling is treated as possible when the holder from
                                    // c(count - 1) is null or its right edge lies past the grid
                                    // width; the left check uses c(0) and a negative left edge.
                                    RecyclerView.ViewHolder ch = gridView.c(gridView.getAdapter().getItemCount() - 1);
                                    boolean canScrollRight = false;
                                    if (ch == null || ch.itemView.getRight() > gridView.getWidth()) {
                                        //can scroll right
                                        canScrollRight = true;
                                    }
                                    RecyclerView.ViewHolder fi = gridView.c(0);
                                    boolean canScrollLeft = false;
                                    if (fi == null || fi.itemView.getLeft() < 0) {
                                        //can scroll left
                                        canScrollLeft = true;
                                    }
                                    updateRightArrow(canScrollRight);
                                    updateLeftArrow(canScrollLeft);
                                }
                            });
                        }
                    } else {
                        handler.postDelayed(focusRunnable, 500);
                    }
                } else {
                    handler.postDelayed(focusRunnable, 500);
                }
            }
        };
        handler.postDelayed(focusRunnable, 500);
    }

    /**
     * Shows the right arrow only when the row cannot scroll further right and items remain beyond
     * this page; with total 30 it can show on page 2 (30 > 24) but never on page 3 (30 <= 36).
     * imageButtonListener must be set before the row scrolls.
     */
    private void updateRightArrow(boolean canScrollRight) {
        if (canScrollRight
                || rowItemData.getTotal() <= (pageIndex * 12)) {
            imageButtonListener.setRightArrowVisibility(View.GONE);
        } else {
            if (!canScrollRight && rowItemData.getTotal() > (pageIndex * 12)) {
                imageButtonListener.setRightArrowVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows the left arrow only at the leftmost scroll position on a page after the first.
     */
    private void updateLeftArrow(boolean canScrollLeft) {
        if (canScrollLeft
                || pageIndex == 1) {
            imageButtonListener.setLeftArrowVisibility(View.GONE);
        } else {
            if (!canScrollLeft && pageIndex != 1) {
                imageButtonListener.setLeftArrowVisibility(View.VISIBLE);
            }
        }
    }

    private void setupBackground() {
        // Attaches the leanback BackgroundManager to the activity window; getActivity must be
        // non-null here, which holds in onActivityCreated.
        BackgroundManager.getInstance(getActivity()).attach(getActivity().getWindow());
        displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    }

    private void restoreFocus() {
        // Posted to the handler so it runs on a later pass of the message loop rather than inside
        // onResume.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (selectedItemHolder != null) {
                    selectedItemHolder.view.setSelected(true);
                    selectedItemHolder.view.requestFocus();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 888:
                if (resultCode == Activity.RESULT_OK && data.getExtras().getString("parram_result") == "result_input_fshare") {
                }
                break;
        }
    }

    /**
     * Remembers the clicked card for restoreFocus and sends the movie id and its JSON form to
     * DetailsActivity. The activity starts it with request code 888, so the result goes to the
     * host activity's onActivityResult.
     */
    private final class ItemViewClickedListener implements OnItemViewClickedListener {
        @Override
        public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item,
                                  RowPresenter.ViewHolder rowViewHolder, Row row) {
            if (item instanceof MovieData) {
                selectedItemHolder = itemViewHolder;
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
                atLastItem = false;
                selectedItemHolder = null;

                // A movie counts as last when its id equals the id of the final entry in
                // rowItemData's list.
                if (((MovieData) item).getId() == ((MovieData) rowItemData.getList()
                        .get(rowItemData.getList().size() - 1)).getId()) {
                    atLastItem = true;
                    if (itemViewHolder.view != null) {
                        // The existing focus listener is wrapped rather than replaced, so it still
                        // runs before atLastItem is updated.
                        final View.OnFocusChangeListener previousListener = itemViewHolder.view.getOnFocusChangeListener();
                        itemViewHolder.view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (previousListener != null) {
                                    previousListener.onFocusChange(v, hasFocus);
                                }
                                // Losing focus clears the flag, so keyDownListener pages only
                                // while the last card actually holds focus.
                                atLastItem = hasFocus;
                            }
                        });
                    }
                }
            }
        }
    }

    public interface OnHideShowLoading {

    }

    /**
     * Both methods receive View visibility constants such as View.GONE and View.VISIBLE, not
     * booleans.
     */
    public interface OnHideShowImageButton {
        void setLeftArrowVisibility(int isVisible);
        void setRightArrowVisibility(int isVisible);
    }

    public interface OnShowMoreLeftRightListener {
        void onShowMoreLeft();

        void onShowMoreRight();
    }

    /**
     * Only loader_get_more_movie is supported; it notifies loadDataListener.onLoadFailed as the
     * load is created, and any other id logs and returns null.
     */
    @Override
    public Loader<LoaderResult> onCreateLoader(int id, Bundle parram) {
        MovieLoader loader = null;

        switch (id) {
            case R.id.loader_get_more_movie:
                if (loadDataListener != null) {
                    loadDataListener.onLoadFailed();
                }
                loader = new MovieLoader(getActivity(), parram);
                break;
            default:
                Log.e(canonicalName, "Unknown loader id " + id);
                break;
        }
        return loader;
    }

    /**
     * Four outcomes: a null response steps the page back and reports a server error; a successful
     * non-empty response replaces the list and rebuilds in mode 2, which focuses the first card; a
     * successful empty response only steps the page back; a failed response steps back and calls
     * onRequestFailed. For example, moving from page 2 to 3 and getting no data puts pageIndex
     * back to 2 and leaves the row unchanged.
     */
    public void handleLoaderResult(Loader<LoaderResult> loader, LoaderResult result) {
        switch (loader.getId()) {
            case R.id.loader_get_more_movie:
                assert result != null;
                MovieResponse response = (MovieResponse) result.getValue();
                if (loadDataListener != null) {
                    loadDataListener.onLoadCancelled();
                }
                if (response == null) {
                    undoPageChange();
                    serverResponseListener.onServerError(null);
                } else {
                    if (response != null && response.getResult()) {
                        Log.d(canonicalName, (response.getData() == null ? 0 : response.getData().size()) + "");
                        if (response != null && response.getData() != null && response.getData().size() > 0) {
                            // Only the list is replaced, so total keeps its value from
                            // setRowItemData and still drives the arrow and paging checks.
                            rowItemData.setList(response.getData());
                            populateRows(rowItemData, 2);
                        } else {
                            // nothing came back: undo the page change
                            undoPageChange();
                        }
                    } else {
                        undoPageChange();
                        if (keyCodeListener != null) {
                            keyCodeListener.onRequestFailed();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Reverses the last step of pageIndex according to the direction flags; the flags are not
     * cleared here, only overwritten by the next page change.
     */
    private void undoPageChange() {
        if (pagingForward) {
            pageIndex--;
        } else if (pagingBackward) {
            pageIndex++;
        }
    }

    @Override
    public void onLoaderReset(Loader loader) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
