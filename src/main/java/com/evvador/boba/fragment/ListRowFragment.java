/*
 * Turns a paged list response of row items into Leanback rows. Each row is a FlexListRow whose
 * items are drawn by a presenter chosen from the row's item type. Rows whose row type is 1 are
 * kept back in pinnedItems instead of being shown. onActivityCreated records the host activity,
 * which also supplies the click listener, and then builds the rows once through populateRows.
 * Later data goes through reload or refreshRows, which reuse the same adapter and clear it before
 * refilling it.
 */
package com.evvador.boba.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.app.RowsFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.BaseOnItemViewClickedListener;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.RowPresenter;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.ButterKnife;

import com.evvador.boba.R;
import com.evvador.boba.core.remotemodel.BasePageListResponse;
import com.evvador.boba.core.remotemodel.BaseRemoteItem;
import com.evvador.boba.core.remotemodel.BaseRemoteRowItem;
import com.evvador.boba.core.widget.IContentFragment;
import com.evvador.boba.leanback.ArticlePresenter;
import com.evvador.boba.leanback.DetailsInfoPresenter;
import com.evvador.boba.leanback.FlexListRow;
import com.evvador.boba.leanback.FlexListRowPresenter;
import com.evvador.boba.leanback.MoviePresenter;
import com.evvador.boba.leanback.PartPresenter;
import com.evvador.boba.leanback.VideoClipPresenter;
import com.evvador.core.utility.StringUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class ListRowFragment<T extends BaseRemoteRowItem<TItem>, TItem extends BaseRemoteItem>
        extends RowsFragment implements IContentFragment {

    public static final String TAG = ListRowFragment.class.getCanonicalName();
    @BindDimen(R.dimen.content_header_height)
    public int mContentHeaderHeight;
    public Activity activity;
    public BasePageListResponse<T, TItem> response;

    public int alignment;
    public ArrayObjectAdapter adapter = null;
    public ArrayList<T> pinnedItems;
    public OnItemClickedListener itemClickedListener;
    public boolean selectFirstItem = true;
    public RecyclerView recyclerView;

    public ListRowFragment() {
        // pinnedItems starts empty so it is non-null before any rows are built. populateRows and
        // refreshRows replace it with a new list each time.
        pinnedItems = new ArrayList<>();
    }

    public static <T extends BaseRemoteRowItem<TItem>, TItem extends BaseRemoteItem> ListRowFragment newInstance(BasePageListResponse<T, TItem> response) {
        // This overload selects the first row once the rows are shown.
        return newInstance(response, true);
    }

    public static <T extends BaseRemoteRowItem<TItem>, TItem extends BaseRemoteItem> ListRowFragment newInstance(BasePageListResponse<T, TItem> response, boolean selectFirstItem) {
        ListRowFragment fragment = new ListRowFragment();

        fragment.setResponse(response);
        fragment.setSelectFirstItem(selectFirstItem);

        return fragment;
    }

    public final FlexListRow createRow(T item) {
        Presenter presenter = createPresenter(item);
        String rowTitle = null;

        // A null or blank title leaves rowTitle null, so the private createRow builds the row
        // without a header.
        if (!StringUtil.isNullOrBlankText(item.getTitle())) {
            rowTitle = item.getTitle();
        }

        return createRow(item, rowTitle, presenter);
    }

    // The row item type decides which presenter draws the row's items
    public final <K extends BaseRemoteRowItem<KItem>, KItem extends BaseRemoteItem> Presenter createPresenter(K item) {
        Presenter presenter = null;

        // For example, row item type 12 gives a VideoClipPresenter, and 11 gives a
        // DetailsInfoPresenter built with the activity recorded in onActivityCreated. Any code
        // other than 0, 7, 10, 11 or 12 returns null.
        switch (item.getRowItemType()) {
            case 0:
                presenter = new MoviePresenter();
                break;
            case 10:
                presenter = new PartPresenter();
                break;
            case 12:
                presenter = new VideoClipPresenter();
                break;
            case 11:
                presenter = new DetailsInfoPresenter(activity);
                break;
            case 7:
                presenter = new ArticlePresenter();
                break;
        }

        return presenter;
    }

    private <K extends BaseRemoteRowItem<KItem>, KItem extends BaseRemoteItem> FlexListRow createRow(K item, String title, Presenter presenter) {
        HeaderItem headerItem = null;

        if (!StringUtil.isNullOrBlankText(title)) {
            // The header uses the row id cast to int as its id, the same id the row itself gets
            // below.
            headerItem = new HeaderItem((int) item.getRowId(), title);
        }

        ArrayObjectAdapter listRowAdapter = new ArrayObjectAdapter(presenter);

        if (item.getItems() != null) {
            for (BaseRemoteItem movie : item.getItems()) {
                listRowAdapter.add(movie);
            }
        }

        FlexListRow row = new FlexListRow((int) item.getRowId(), headerItem, listRowAdapter);
        // The row's position value comes from the item's row type, not from its index in the list.
        row.setPosition(item.getRowType());

        return row;
    }

    public final void populateRows() {
        // Called from onActivityCreated. A null response or null data leaves the fragment without
        // an adapter until refreshRows creates one.
        if (response == null) {
            return;
        }

        ArrayList<T> rowList = response.getData();
        if (rowList == null) {
            return;
        }

        FlexListRowPresenter presenter = new FlexListRowPresenter();

        adapter = new ArrayObjectAdapter(presenter);
        // pinnedItems is replaced rather than cleared, so a list handed out earlier keeps its old
        // contents.
        pinnedItems = new ArrayList<>();

        for (T item : rowList) {
            // Row type 1 marks a pinned row, which is kept apart from the list
            if (item.getRowType() == 1) {
                pinnedItems.add(item);
            } else {
                adapter.add(createRow(item));
            }
        }

        setAdapter(adapter);
        // alignment holds the header height copied in onActivityCreated.
        setAlignment(alignment);
        if (selectFirstItem) {
            setSelectedPosition(0, true);
        }
        // Clicks go to itemClickedListener as it is at click time, so a null listener just drops
        // the click.
        setOnItemViewClickedListener(new BaseOnItemViewClickedListener() {

            @Override
            public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Object row) {
                if (itemClickedListener != null) {
                    itemClickedListener.onItemClicked(itemViewHolder, item, rowViewHolder, row);
                }
            }
        });
    }

    public void reload(BasePageListResponse<T, TItem> response) {
        refreshRows(response, true);
    }

    public void refreshRows(BasePageListResponse<T, TItem> response, boolean selectFirstItem) {
        // Does nothing while the host activity is missing, destroyed or finishing, and keeps the
        // previous response and rows as they are. Before onActivityCreated, activity is still
        // null, so early calls have no effect.
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }

        setResponse(response);

        // The adapter is created here only when populateRows never built one, for example when the
        // first response was null.
        if (adapter == null) {
            FlexListRowPresenter presenter = new FlexListRowPresenter();
            adapter = new ArrayObjectAdapter(presenter);
            setAdapter(adapter);
        }

        adapter.clear();
        pinnedItems = new ArrayList<>();

        // Because the adapter was cleared above, empty or null data leaves zero rows on screen and
        // pinnedItems empty.
        if (response == null || response.getData() == null || response.getData().size() <= 0) {
            return;
        }

        for (T item : response.getData()) {
            if (item.getRowType() == 1) {
                pinnedItems.add(item);
            } else {
                adapter.add(createRow(item));
            }
        }

        adapter.notifyArrayItemRangeChanged(0, response.getData().size());

        if (selectFirstItem) {
            setSelectedPosition(0, true);
        }
    }

    public void setSelectFirstItem(boolean selectFirstItem) {
        this.selectFirstItem = selectFirstItem;
    }

    public void setResponse(BasePageListResponse<T, TItem> response) {
        this.response = response;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        activity = getActivity();
        // The host activity must implement OnItemClickedListener, or this cast throws
        // ClassCastException.
        itemClickedListener = (OnItemClickedListener) getActivity();
        // Stored so that populateRows can pass the header height to setAlignment.
        alignment = mContentHeaderHeight;

        populateRows();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        if (rootView != null) {
            // The RowsFragment's list is looked up by R.id.container_list and kept for focus
            // requests in onContentHidden.
            recyclerView = (RecyclerView) rootView.findViewById(R.id.container_list);

            // Binding fills mContentHeaderHeight, so it must run before the padding below, which
            // would otherwise use 0.
            ButterKnife.bind(this, rootView);

            // Top padding is twice the header height. For example, a 40-pixel dimension gives 80
            // pixels of space above the first row.
            recyclerView.setPadding(0, mContentHeaderHeight * 2, 0, 0);
        }

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Same reflective reset as in the dialog: the private child fragment manager field is set
        // to null, and any lookup or access failure is only logged.
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException | IllegalAccessException e) {
            Log.e(TAG, e.getMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onContentHidden() {

        // With no view created there is nothing to focus, so the call is ignored.
        if (recyclerView == null) return;

        recyclerView.requestFocus();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false leaves every key event unconsumed.
        return false;
    }

    public interface OnItemClickedListener {
        void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Object row);
    }
}
