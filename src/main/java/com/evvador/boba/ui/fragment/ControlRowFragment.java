/*
 * Shows a single leanback row of four control icons and turns a click on one of them into a
 * control id for its listener. setupRows runs once the activity exists. It builds the items with
 * buildControlList, places them in one ListRow with an unnamed header and installs the click
 * handler. Clicks on anything other than ControlData are ignored, and clicks are dropped while no
 * listener is set.
 */
package com.evvador.boba.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v17.leanback.app.RowsFragment;
import android.support.v17.leanback.widget.ArrayObjectAdapter;
import android.support.v17.leanback.widget.HeaderItem;
import android.support.v17.leanback.widget.ListRow;
import android.support.v17.leanback.widget.ListRowPresenter;
import android.support.v17.leanback.widget.OnItemViewClickedListener;
import android.support.v17.leanback.widget.Presenter;
import android.support.v17.leanback.widget.Row;
import android.support.v17.leanback.widget.RowPresenter;

import com.evvador.boba.R;
import com.evvador.boba.data.ControlData;
import com.evvador.boba.leanback.IconItemPresenter;

import java.util.ArrayList;
import java.util.List;

public class ControlRowFragment extends RowsFragment {
    public static final String TAG = ControlRowFragment.class.getCanonicalName();
    /**
     * Receives the id of the clicked control; ContentFragment sets it before committing this
     * fragment.
     */
    private OnControlRowFragmentListener listener;

    public interface OnControlRowFragmentListener {
        public void onControlSelected(int controlId);
    }

    public void setListener(OnControlRowFragmentListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupRows();
    }

    private void setupRows() {
        /*
         * Control
		 */
        List<ControlData> controlList = buildControlList(getActivity().getApplicationContext());

        // The outer adapter holds the row and the inner adapter holds the icons; ListRowPresenter
        // draws the row and IconItemPresenter draws each icon.
        final ArrayObjectAdapter controlRowAdapter = new ArrayObjectAdapter(new ListRowPresenter());

        final IconItemPresenter controlItemPresenter = new IconItemPresenter();
        final ArrayObjectAdapter controlListRowAdapter = new ArrayObjectAdapter(controlItemPresenter);

        for (ControlData controlData : controlList) {
            controlListRowAdapter.a(controlData);
        }

        // Created with id 0 and no name.
        final HeaderItem controlHeader = new HeaderItem(0, null, null);
        controlRowAdapter.a(new ListRow(controlHeader, controlListRowAdapter));

        setAdapter(controlRowAdapter);

        setOnItemViewClickedListener(new OnItemViewClickedListener() {
            @Override
            public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item,
                          RowPresenter.ViewHolder rowViewHolder, Row row) {

                if (item instanceof ControlData) {
                    ControlData controlData = (ControlData) item;
                    if (listener != null) {
                        // Passes only the numeric id; HeaderFragment.selectCategory acts on the
                        // same values, finishing the activity for -10 and opening search for -7.
                        listener.onControlSelected(controlData.getId());
                    }
                }
            }
        });
    }

    /**
     * Builds the four controls in display order: ranking (-9), search (-7), setting (-8) and
     * shutdown (-10), each with its icon and a title from the given context's resources. The ids
     * -9 and -8 match the ranking and setting categories in HeaderFragment.
     */
    public static List<ControlData> buildControlList(Context context) {
        List<ControlData> controlList = new ArrayList<ControlData>();
        ControlData controlRanking = new ControlData(-9, R.drawable.home_ranking_ic, context.getResources().getString(R.string.title_ranking));
        ControlData controlSearch = new ControlData(-7, R.drawable.home_find_ic,
                context.getResources().getString(R.string.header_title_search));
        ControlData controlDetail = new ControlData(-8, R.drawable.home_setting_ic,
                context.getResources().getString(R.string.header_title_setting));
        ControlData controlLogout = new ControlData(-10, R.drawable.home_shutdown_ic,
                context.getResources().getString(R.string.title_shutdown));

        controlList.add(controlRanking);
        controlList.add(controlSearch);
        controlList.add(controlDetail);
        controlList.add(controlLogout);
        return controlList;
    }
}
