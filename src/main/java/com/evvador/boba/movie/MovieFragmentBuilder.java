/*
 * Creates fragments for a numeric view type by finding a registered builder and passing it a
 * BuildViewInfo that holds the fragment's data and settings. One eagerly created instance holds
 * the registry, which is filled once from MovieConfig.fragmentBuilders when the class loads, so
 * callers go through getInstance. BuildViewInfo only holds parameters: a caller sets the fields it
 * needs and the chosen builder reads them.
 */
package com.evvador.boba.movie;

import android.app.Fragment;

import com.evvador.boba.data.MovieRowItemData;
import com.evvador.boba.ui.activity.OnLoadDataListener;
import com.evvador.boba.ui.fragment.MainFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MovieFragmentBuilder {
    private static final MovieFragmentBuilder INSTANCE = new MovieFragmentBuilder();

    /**
     * Builders in the order of MovieConfig.fragmentBuilders; the shown code fills this list only
     * in the constructor.
     */
    private final ArrayList<FragmentBuilder> fragmentBuilders = new ArrayList<>();

    private MovieFragmentBuilder() {
        fragmentBuilders.addAll(Arrays.asList(MovieConfig.fragmentBuilders));
    }

    public static MovieFragmentBuilder getInstance() {
        return INSTANCE;
    }


    /**
     * Scans the builders in order and returns the first match's fragment; for example, a code of
     * -2 selects the builder whose getViewType() is FAVORITE_GRID. Returns null when no builder
     * reports that code, so callers must handle null.
     */
    public Fragment createFragment(int viewType, BuildViewInfo info) {
        Fragment fragment = null;
        for (FragmentBuilder builder : fragmentBuilders) {
            if (builder.getViewType().getValue() == viewType) {
                fragment = builder.createFragment(info);
                break;
            }
        }
        return fragment;
    }

    public static class BuildViewInfo {
        /**
         * Null until first read; getRowItems then creates an empty list.
         */
        private List<MovieRowItemData> rowItems = null;
        private String title;
        /**
         * Paging and layout values that are never set stay at 0.
         */
        private int page = 0 , totalPages = 0;
        private int spanCount = 0, columnCount = 0, offset = 0;
        private OnLoadDataListener loadDataListener;
        private MainFragment.OnNotifyListener notifyListener;
        private boolean showEmpty;


        public OnLoadDataListener getLoadDataListener() {
            return loadDataListener;
        }

        public void setLoadDataListener(OnLoadDataListener loadDataListener) {
            this.loadDataListener = loadDataListener;
        }

        public MainFragment.OnNotifyListener getNotifyListener() {
            return notifyListener;
        }

        public void setNotifyListener(MainFragment.OnNotifyListener notifyListener) {
            this.notifyListener = notifyListener;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public int getSpanCount() {
            return spanCount;
        }

        public void setSpanCount(int spanCount) {
            this.spanCount = spanCount;
        }

        public int getColumnCount() {
            return columnCount;
        }

        public void setColumnCount(int columnCount) {
            this.columnCount = columnCount;
        }

        public int getOffset() {
            return offset;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

        public boolean isShowEmpty() {
            return showEmpty;
        }

        public void setShowEmpty(boolean showEmpty) {
            this.showEmpty = showEmpty;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Never returns null: a missing list, including one cleared with setRowItems(null), is
         * replaced by a new empty list that later calls also return and that callers can add to.
         */
        public List<MovieRowItemData> getRowItems() {
            if (rowItems == null)
                rowItems = new ArrayList<>();
            return rowItems;
        }

        public void setRowItems(List<MovieRowItemData> rowItems) {
            this.rowItems = rowItems;
        }
    }

    /**
     * Implemented once per fragment kind; the value of getViewType is the key that createFragment
     * compares against.
     */
    public interface FragmentBuilder {
        MovieConfig.ViewType getViewType();
        Fragment createFragment(BuildViewInfo buildInfo);
    }

}
