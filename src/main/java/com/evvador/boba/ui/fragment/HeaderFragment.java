/*
 * Fills the leanback headers list with categories and tells a listener which category the user
 * settled on. loadCategories puts fixed entries around the categories loaded by MovieDAO.
 * setupAdapter turns each category into a header row whose id is the category id. The selection
 * listener then waits 600 ms without a newer selection before selectRunnable reports the category.
 * A category id passed in the arguments is applied on the first selection instead, through
 * selectCategory, which also finishes the activity or opens search for special ids. The lock keeps
 * setupAdapter and selectCategory from working on the adapter and the list at the same time.
 */
package com.evvador.boba.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v17.leanback.app.BaseRowFragment;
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
import com.evvador.boba.analytics.AnalyticConfig;
import com.evvador.boba.dao.MovieDAO;
import com.evvador.boba.data.CategoryData;
import com.evvador.boba.ui.activity.SearchActivity;

import java.util.ArrayList;
import java.util.List;

public class HeaderFragment extends HeadersFragment {
    public static final String TAG = HeaderFragment.class.getCanonicalName();
    /**
     * Shared by setupAdapter and selectCategory, which both read or replace rowAdapter and
     * categories.
     */
    private final Object lock = new Object();
    private ArrayObjectAdapter rowAdapter;
    private List<CategoryData> categories;
    private OnHeaderFragmentListener headerListener;

    private int selectedCategoryId;
    private Handler handler;
    private int remoteCategoryId;
    private boolean isOpenedFromRemote = false;
    /**
     * Posted with a delay by the selection listener; it reads selectedCategoryId only when it
     * runs, so only the latest selection is reported.
     */
    private Runnable selectRunnable = new Runnable() {
        @Override
        public void run() {
            if (headerListener != null) {
                headerListener.onCategorySelected(findCategory(selectedCategoryId));
            }
        }
    };

    /**
     * Linear search by id; returns null when the list is not loaded yet or no category matches,
     * and that null is passed to the listener as is.
     */
    private CategoryData findCategory(int categoryId) {
        if (categories != null) {
            for (int i = 0; i < categories.size(); i++) {
                if (categories.get(i).getId() == categoryId) {
                    return categories.get(i);
                }
            }
        } else {
            return null;
        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Any non-null arguments bundle marks the fragment as opened from remote, with -1 as
            // the id when the key is missing.
            remoteCategoryId = bundle.getInt("OPEN_MAIN_ACTIVITY_FROM_REMOTE", -1);
            isOpenedFromRemote = true;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getView().setBackgroundColor(getResources().getColor(R.color.transparent));

        // Runs only once the activity exists, because loadCategories reads resources and the DAO
        // through it.
        loadCategories();
        handler = new Handler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void setHeaderListener(OnHeaderFragmentListener headerListener) {
        this.headerListener = headerListener;
    }

    private void loadCategories() {
        if (getActivity() == null) {
            return;
        }
        // Order of the header list: home (0) and ranking (-9) first, then the DAO categories if
        // there are any, then watched (-5), favourite (-6) and setting (-8). With three DAO
        // categories this gives eight rows.
        categories = new ArrayList<CategoryData>();
        CategoryData categoryData = new CategoryData(0, getString(R.string.header_title_home), getString(R.string.header_title_home));
        CategoryData categoryRanking = new CategoryData(-9, getResources().getString(R.string.title_ranking),
                getResources().getString(R.string.title_ranking));
        categories.add(categoryData);
        categories.add(categoryRanking);

        List<CategoryData> menuData = MovieDAO.loadCategories(getActivity().getApplicationContext());
        if (menuData != null && !menuData.isEmpty()) {
            categories.addAll(menuData);
        }
        CategoryData categoryMyHistory = new CategoryData(-5, getString(R.string.header_title_watched),
                getResources().getString(R.string.screen_name_watched));
        CategoryData categoryMyFavourite = new CategoryData(-6, getString(R.string.header_title_favorite),
                getResources().getString(R.string.screen_name_favorite));
        CategoryData categorySetting = new CategoryData(-8, getString(R.string.header_title_setting), getString(R.string.header_title_setting));
        categories.add(categoryMyHistory);
        categories.add(categoryMyFavourite);
        categories.add(categorySetting);
        setupAdapter();
    }

    private void setupAdapter() {
        synchronized (lock) {
            rowAdapter = new ArrayObjectAdapter(new ListRowPresenter());
            GridItemPresenter headerPresenter = new GridItemPresenter();
            // The rows carry no items; each HeaderItem holds only the category id and name.
            for (int i = 0; i < categories.size(); i++) {
                ArrayObjectAdapter listRowAdapter =
                        new ArrayObjectAdapter(headerPresenter);
                HeaderItem header = new HeaderItem(categories.get(i).getId(), categories.get(i).getName(), null);
                rowAdapter.a(new ListRow(header, listRowAdapter));
            }
            setAdapter(rowAdapter);
            a(null, null, 1, 0L);
            setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(Object item, Row row) {
                    // After opening from remote, the first selection is used to jump to the remote
                    // category and is not reported through the delayed runnable.
                    if (isOpenedFromRemote) {
                        isOpenedFromRemote = false;
                        selectCategory(remoteCategoryId);
                    }
                    else {
                        selectedCategoryId = Integer.parseInt(String.valueOf(row.h().a()));
                        // Removing the pending runnable before posting again debounces fast
                        // scrolling: selections at 0, 300 and 500 ms report only the last one, at
                        // 1100 ms.
                        handler.removeCallbacks(selectRunnable);
                        handler.postDelayed(selectRunnable, 600);
                    }
                }
            });
        }
    }

    public void selectCategory(int categoryId) {
        synchronized (lock) {
            // Returns without action until setupAdapter has run, so early calls neither select a
            // row nor navigate.
            if (rowAdapter == null || categories == null) {
                return;
            }
            for (int i = 0; i < categories.size(); i++) {
                // Stops at the first category with this id and passes its index, which equals its
                // row position because the rows are built in list order.
                if (categories.get(i).getId() == categoryId) {
                    ((BaseRowFragment) this).a(i);
                    break;
                }
            }

            // ControlRowFragment uses these same ids; neither of them is in categories, so the
            // loop above matches nothing for them before the action runs.
            if(categoryId == -10 && getActivity() != null) {
                getActivity().finish();
            }

            if(categoryId == -7 && getActivity() != null) {
                AnalyticConfig.getAnalytics().trackEvent("Tìm kiếm");
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);
            }

        }
    }

    public interface OnHeaderFragmentListener {
        public void onCategorySelected(CategoryData category);
    }

    /**
     * Presenter for header row items: each is a fixed 200 by 200 focusable text view with black,
     * centered text, and bound items must be Strings.
     */
    private class GridItemPresenter extends Presenter {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent) {
            TextView view = new TextView(parent.getContext());
            view.setLayoutParams(new ViewGroup.LayoutParams(200, 200));
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            view.setTextColor(Color.BLACK);
            view.setGravity(Gravity.CENTER);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, Object item) {
            ((TextView) viewHolder.v).setText((String) item);
        }

        @Override
        public void onUnbindViewHolder(ViewHolder holder) {
        }
    }
}
