/*
 * Shows a leanback vertical grid of paged remote items in six columns, with the list and total
 * count held in a BasePageGridResponse. The response is supplied before attachment through
 * newInstance or setResponse. onCreate installs the grid presenter and handler, onCreateView finds
 * the grid dock, and onActivityCreated takes the activity as click listener and calls setupGrid.
 * setupGrid builds the adapter with a presenter chosen by response type and, after 100 ms, loads
 * the cached items and starts the entrance transition. Selecting movies, articles or clips updates
 * the loadingMore and nearStart flags exposed to other code. More pages arrive through
 * appendItems, and replaceResponse swaps in new data.
 */
package com.evvador.boba.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.app.VerticalGridFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.FocusHighlight;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.OnItemViewSelectedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;
import androidx.leanback.widget.VerticalGridPresenter;

import com.evvador.boba.R;
import com.evvador.boba.core.remotemodel.ArticleItem;
import com.evvador.boba.core.remotemodel.BasePageGridResponse;
import com.evvador.boba.core.remotemodel.BaseRemoteItem;
import com.evvador.boba.core.remotemodel.MovieItem;
import com.evvador.boba.core.remotemodel.VideoClipItem;
import com.evvador.boba.core.widget.IContentFragment;
import com.evvador.boba.leanback.ArticlePresenter;
import com.evvador.boba.leanback.DetailsInfoPresenter;
import com.evvador.boba.leanback.MoviePresenter;
import com.evvador.boba.leanback.PartPresenter;
import com.evvador.boba.leanback.VideoClipPresenter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class GridFragment<T extends BaseRemoteItem> extends VerticalGridFragment implements IContentFragment {
    public static final String tag = GridFragment.class.getCanonicalName();
    /**
     * Its data list is kept in step with the adapter by appendItems and replaceResponse.
     */
    public BasePageGridResponse<T> response;
    public Context context;
    public ViewGroup gridDock;
    public ArrayObjectAdapter adapter;
    public View rootView;
    public Handler handler;
    public ListRowFragment.OnItemClickedListener itemClickedListener;
    /**
     * Set when the selection reaches the last six positions and cleared after new items are
     * appended or data is replaced.
     */
    public boolean loadingMore = false;
    /**
     * Set when the selection is within the first six positions.
     */
    public boolean nearStart = false;

    public static <T extends BaseRemoteItem> GridFragment newInstance(BasePageGridResponse<T> response) {
        GridFragment<T> fragment = new GridFragment<T>();
        fragment.setResponse(response);
        return fragment;
    }

    /**
     * Needs setupGrid to have created the adapter. New items go at the end of both the response
     * list and the adapter. For example, with 30 shown and 30 appended, startPos is 30 and
     * positions 30 to 59 are refreshed. loadingMore is reset so the next selection near the end
     * can raise it again.
     */
    public void appendItems(List<T> items, int totalRecord) {
        if (response.getData() == null)
            response.setData(new ArrayList<T>());
        response.getData().addAll(items);
        response.setTotalRecord(totalRecord);
        int startPos = adapter.size();
        adapter.addAll(startPos, items);
        adapter.notifyArrayItemRangeChanged(startPos, items.size());
        loadingMore = false;
    }

    /**
     * Every adapter item is cast to ArticleItem, so this only suits an article grid.
     */
    public final void updateArticlePosition(ArticleItem selectedItem) {
        if (adapter == null || selectedItem == null)
            return;
        int selectedIndex = -1;
        // Linear search by id. If the item is absent, selectedIndex stays -1, which makes
        // nearStart true and sets loadingMore only when the adapter holds five items or fewer.
        for (int i = 0; i < adapter.size(); i++) {
            int itemId = ((ArticleItem)adapter.get(i)).getArticleId();
            if (selectedItem.getArticleId() == itemId) {
                selectedIndex = i;
                break;
            }
        }
        // The threshold of six matches the column count. With 60 items, index 55 gives 60 - 55 =
        // 5, so loadingMore becomes true; index 53 gives 7, so it becomes false.
        if (adapter.size() - selectedIndex <= 6)
            loadingMore = true;
        else
            loadingMore = false;
        if (selectedIndex < 6)
            nearStart = true;
        else
            nearStart = false;
    }

    /**
     * Same rule as the article version, matching on getId and casting every adapter item to
     * MovieItem.
     */
    public final void updateMoviePosition(MovieItem selectedItem) {
        if (adapter == null || selectedItem == null)
            return;
        int selectedIndex = -1;
        for (int i = 0; i < adapter.size(); i++) {
            int itemId = ((MovieItem)adapter.get(i)).getId();
            if (selectedItem.getId() == itemId) {
                selectedIndex = i;
                break;
            }
        }
        if (adapter.size() - selectedIndex <= 6)
            loadingMore = true;
        else
            loadingMore = false;
        if (selectedIndex < 6)
            nearStart = true;
        else
            nearStart = false;
    }

    /**
     * Same rule again for video clips, matching on getId.
     */
    public final void updateVideoClipPosition(VideoClipItem selectedItem) {
        if (adapter == null || selectedItem == null)
            return;
        int selectedIndex = -1;
        for (int i = 0; i < adapter.size(); i++) {
            int itemId = ((VideoClipItem)adapter.get(i)).getId();
            if (selectedItem.getId() == itemId) {
                selectedIndex = i;
                break;
            }
        }
        if (adapter.size() - selectedIndex <= 6)
            loadingMore = true;
        else
            loadingMore = false;
        if (selectedIndex < 6)
            nearStart = true;
        else
            nearStart = false;
    }

    /**
     * Inserts the response's current data at the top of the adapter and selects the first item.
     * Nothing happens when there is no response or its list is empty.
     */
    public final void prependCachedItems() {
        if (response == null || response.getData() == null || response.getData().size() == 0)
            return;
        adapter.addAll(0, response.getData());
        setSelectedPosition(0);
        loadingMore = false;
        nearStart = true;
    }

    /**
     * The focus request is posted, so it runs on a later pass of the handler's loop. It is skipped
     * if onCreateView has not yet found the dock.
     */
    public void requestGridFocus() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (getGridDock() != null)
                    getGridDock().requestFocus();
            }
        });
    }

    /**
     * Maps the response's type code to its presenter. A null response or an unlisted code gives
     * null, and the adapter is then built with no presenter. Type 11 needs context, which
     * onActivityCreated sets before calling setupGrid.
     */
    public final Presenter createPresenter() {
        if (response == null)
            return null;
        switch (response.getType()) {
            case 0:
                return new MoviePresenter();
            case 11:
                return new DetailsInfoPresenter(context);
            case 12:
                return new VideoClipPresenter();
            case 10:
                return new PartPresenter();
            case 7:
                return new ArticlePresenter();
            default:
                return null;
        }
    }

    /**
     * Returns false while there is no data list, and true when the total is unknown or zero. For
     * example, 36 loaded of 100 gives false, and 100 of 100 gives true.
     */
    public boolean isFullyLoaded() {
        boolean fullyLoaded = false;
        if (response == null || response.getData() == null)
            return false;
        if (response.getTotalRecord() == null || response.getTotalRecord() == 0)
            return true;
        if (response.getData().size() >= response.getTotalRecord())
            fullyLoaded = true;
        return fullyLoaded;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        itemClickedListener = (ListRowFragment.OnItemClickedListener) getActivity();
        setupGrid();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler is bound to the looper of the thread running onCreate, which is the main
        // thread for fragment callbacks.
        handler = new Handler();
        int zoomFactor = FocusHighlight.ZOOM_FACTOR_MEDIUM;
        VerticalGridPresenter presenter = new VerticalGridPresenter(zoomFactor);
        // Six columns here also set the width of the six-position thresholds in the update
        // methods.
        presenter.setNumberOfColumns(6);
        setGridPresenter(presenter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // browse_grid_dock is the container id in the leanback grid layout; requestGridFocus
        // focuses it.
        gridDock = (ViewGroup) rootView.findViewById(R.id.browse_grid_dock);
        return rootView;
    }

    /**
     * Uses reflection to set the platform Fragment's private mChildFragmentManager to null after
     * detaching, so a later attach starts with no child manager. If the field cannot be found or
     * set, the error is only logged.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            Log.e(tag, e.getMessage());
        } catch (IllegalAccessException e) {
            Log.e(tag, e.getMessage());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key presses are never consumed here and are left for other handlers.
        return false;
    }

    /**
     * When content laid over the grid is hidden, focus is sent back to the grid.
     */
    @Override
    public void onContentHidden() {
        requestGridFocus();
    }

    private ViewGroup getGridDock() {
        return gridDock;
    }
    private ListRowFragment.OnItemClickedListener getItemClickedListener() {
        return itemClickedListener;
    }
    public boolean isLoadingMore() { return loadingMore; }
    private BasePageGridResponse getResponse() {
        return response;
    }
    public boolean isNearStart() {
        return nearStart;
    }

    /**
     * Needs the adapter to exist and the new response's data to be non-null. The old items are
     * cleared, the new list is shown from position 0 and selected, and the flags are reset as for
     * a fresh start.
     */
    public void replaceResponse(BasePageGridResponse<T> response) {
        this.response = response;
        adapter.clear();
        adapter.addAll(0, this.response.getData());
        adapter.notifyArrayItemRangeChanged(0, this.response.getData().size());
        setSelectedPosition(0);
        loadingMore = false;
        nearStart = true;
    }

    public void setResponse(BasePageGridResponse<T> response) {
        this.response = response;
    }

    /**
     * The order matters: the presenter depends on response and context, prepareEntranceTransition
     * must come before the items, and the delayed task then fills the grid and starts the
     * transition.
     */
    public final void setupGrid() {
        Presenter presenter = createPresenter();
        adapter = new ArrayObjectAdapter(presenter);
        setAdapter(adapter);
        setOnItemViewClickedListener(new OnItemViewClickedListener() {
            @Override
            public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {
                if (getItemClickedListener() != null) {
                    getItemClickedListener().onItemClicked(itemViewHolder, item, rowViewHolder, row);
                }
            }
        });
        setOnItemViewSelectedListener(new OnItemViewSelectedListener() {
            @Override
            public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {
                // Only movie, article and clip grids track position; for other types the flags
                // keep their previous values.
                int type = getResponse().getType();
                switch (type) {
                    case 0:
                        updateMoviePosition((MovieItem) item);
                        break;
                    case 7:
                        updateArticlePosition((ArticleItem) item);
                        break;
                    case 12:
                        updateVideoClipPosition((VideoClipItem) item);
                        break;
                }
            }
        });
        prepareEntranceTransition();
        // The 100 ms delay posts the fill after the current setup pass, so items appear with the
        // entrance transition instead of before it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                prependCachedItems();
                startEntranceTransition();
            }
        }, 100);
    }
}
