/*
 * Builds a Leanback header list from a map of header ids to names and reports which header the
 * user moves to. Before the fragment's activity is created, setHeaderNames must be called. Without
 * it, setUpRows installs no rows and no selection listener. The list can hold up to three rows, in
 * the order -1, 0, 1. Row -1 is always added, while rows 0 and 1 appear only when the map names
 * them. On selection, the row's header id is converted to an int and passed to the listener, if
 * one is set.
 */
package com.evvador.boba.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v17.leanback.app.HeadersFragment;
import android.support.v17.leanback.widget.ArrayObjectAdapter;
import android.support.v17.leanback.widget.HeaderItem;
import android.support.v17.leanback.widget.ListRow;
import android.support.v17.leanback.widget.ListRowPresenter;
import android.support.v17.leanback.widget.OnItemSelectedListener;
import android.support.v17.leanback.widget.Presenter;
import android.support.v17.leanback.widget.Row;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvador.boba.R;

import java.util.HashMap;

public class ListFragment extends HeadersFragment {

    public static final String className = ListFragment.class.getCanonicalName();

    /**
     * Receives the header id of the selected row, which is -1, 0 or 1 in the rows built here.
     */
    public interface OnListFragmentListener {
        void onHeaderSelected(int headerId);
    }

    private ArrayObjectAdapter rowsAdapter;
    private OnListFragmentListener listener;
    /**
     * Maps a header id to its displayed name. Only the keys -1, 0 and 1 are read.
     */
    private HashMap<Integer, String> headerNames;

    /**
     * Rows are built once, from onActivityCreated, so names set after that point do not change the
     * list already shown.
     */
    public void setHeaderNames(final HashMap<Integer, String> headerNames) {
        this.headerNames = headerNames;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The transparent background lets whatever lies behind the fragment show through the
        // header list.
        this.getView().setBackgroundColor(this.getResources().getColor(R.color.transparent));
        this.setUpRows();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void setListener(final OnListFragmentListener listener) {
        this.listener = listener;
    }

    private void setUpRows() {
        // With no names, nothing is built and header selection is never reported.
        if (this.headerNames != null) {
            this.rowsAdapter = new ArrayObjectAdapter(new ListRowPresenter());
            final GridItemPresenter gridItemPresenter = new GridItemPresenter();

            final ArrayObjectAdapter list1 = new ArrayObjectAdapter(gridItemPresenter);
            // Row -1 is added even when the map has no entry for -1, in which case its header text
            // is null.
            final HeaderItem first1 = new HeaderItem(-1L, this.headerNames.get(-1), null);
            this.rowsAdapter.add(new ListRow(first1, list1));

            // Each of rows 0 and 1 is added only when the map has a non-null name for it. For
            // example, the map {-1: "A", 1: "C"} gives two rows, with ids -1 and 1.
            if (this.headerNames.get(0) != null) {
                final ArrayObjectAdapter list2 = new ArrayObjectAdapter(gridItemPresenter);
                final HeaderItem first2 = new HeaderItem(0L, this.headerNames.get(0), null);
                this.rowsAdapter.add(new ListRow(first2, list2));
            }

            if (this.headerNames.get(1) != null) {
                final ArrayObjectAdapter list3 = new ArrayObjectAdapter(gridItemPresenter);
                final HeaderItem first3 = new HeaderItem(1L, this.headerNames.get(1), null);
                this.rowsAdapter.add(new ListRow(first3, list3));
            }

            this.setAdapter(this.rowsAdapter);
            this.a(null, null, 1, 0L);
            // The listener is set after the adapter so that it only ever sees the rows built
            // above.
            this.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(Object o, Row row) {
                    // The long id is turned into an int through its text form, so -1L becomes "-1"
                    // and then -1.
                    int index = Integer.parseInt(String.valueOf(row.getHeaderItem().getId()));
                    if (listener != null) {
                        listener.onHeaderSelected(index);
                    }
                }
            });
        }
    }

    /**
     * Shows a String item as a focusable 300 by 200 white, centred TextView. The rows built here
     * use empty item adapters.
     */
    private class GridItemPresenter extends Presenter {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent) {
            TextView v = new TextView(parent.getContext());
            v.setLayoutParams(new ViewGroup.LayoutParams(300,200));
            v.setFocusable(true);
            v.setFocusableInTouchMode(true);
            v.setTextColor(Color.WHITE);
            v.setGravity(Gravity.CENTER);
            return new ViewHolder(v);
        }

        /**
         * Items bound by this presenter must be Strings, because of the cast.
         */
        @Override
        public void onBindViewHolder(ViewHolder viewHolder, Object item) {
            ((TextView) viewHolder.view).setText((String) item);
        }

        @Override
        public void onUnbindViewHolder(ViewHolder viewHolder) {}
    }

}
