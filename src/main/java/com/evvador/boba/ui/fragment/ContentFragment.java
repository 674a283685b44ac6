/*
 * Builds a vertical, scrollable stack of movie rows: one child RowFragment for each row item that
 * has movies, then a control row unless the screen shows rankings. Row items arrive through the
 * static fragmentBuilder factory and are copied into rowItems. They are saved as JSON in
 * onSaveInstanceState and restored from it in onCreate, while the query settings come from the
 * arguments. onActivityCreated calls initViews and then populateRows. populateRows wires each
 * row's arrow buttons, loading overlay and key listener to its row fragment and commits all child
 * fragments in a single transaction. The notify listener hears true when building starts and false
 * when no row had movies.
 */
package com.evvador.boba.ui.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.startapp.android.publish.banner.Banner;
import com.startapp.android.publish.banner.BannerListener;
import com.evvador.boba.R;
import com.evvador.boba.application.ImovieApplication;
import com.evvador.boba.common.MGUserManager;
import com.evvador.boba.data.MovieRowItemData;
import com.evvador.boba.movie.MovieConfig;
import com.evvador.boba.movie.MovieFragmentBuilder;
import com.evvador.boba.ui.activity.OnLoadDataListener;

import java.util.ArrayList;
import java.util.List;

public class ContentFragment extends Fragment {
    public static final String TAG = ContentFragment.class.getCanonicalName();
    /**
     * Factory for the movie screen builder: it creates a ContentFragment holding the row items of
     * the given build info and reports CONTENT_FRAGMENT as its view type.
     */
    public static MovieFragmentBuilder.FragmentBuilder fragmentBuilder = new MovieFragmentBuilder.FragmentBuilder() {
        @Override
        public Fragment createFragment(MovieFragmentBuilder.BuildViewInfo info) {
            return ContentFragment.createFragment(info, MovieConfig.ViewType.CONTENT_FRAGMENT);
        }

        @Override
        public MovieConfig.ViewType getViewType() {
            return MovieConfig.ViewType.CONTENT_FRAGMENT;
        }
    };
    private View rootView;
    private LinearLayout rowContainer;
    private ScrollView scrollView;
    private MainFragment.OnNotifyListener notifyListener;
    private Banner adBanner;
    private ControlRowFragment.OnControlRowFragmentListener controlRowListener;

    /**
     * Filled by populateRows from each row fragment's key listener; the list is created in
     * initViews, so notifyKeyDownListeners needs onActivityCreated to have run first.
     */
    private List<OnKeyDownListener> keyDownListeners;
    private List<MovieRowItemData> rowItems;
    private int groupId = 0;
    private int categoryId = 0;
    /**
     * Defaults used when no arguments are given; createArguments copies these values into every
     * row's arguments.
     */
    private int pageIndex = 1;
    private String queryText = "";
    private String url = "api/Movie/GetList";
    private boolean isRanking = false;
    private MGUserManager userManager = null;

    /**
     * Forwards one key-down event to each collected row listener, in the order the rows were
     * added.
     */
    public void notifyKeyDownListeners() {
        for (int i = 0; i < keyDownListeners.size(); i++) {
            keyDownListeners.get(i).onKeyDown();
        }
    }

    public void setNotifyListener(MainFragment.OnNotifyListener notifyListener) {
        this.notifyListener = notifyListener;
    }

    public void setControlRowListener(ControlRowFragment.OnControlRowFragmentListener controlRowListener) {
        this.controlRowListener = controlRowListener;
    }

    private static ContentFragment createFragment(MovieFragmentBuilder.BuildViewInfo info, MovieConfig.ViewType viewType) {
        ContentFragment fragment = new ContentFragment();
        fragment.setRowItems(info.getRowItems());
        return fragment;
    }

    /**
     * Copies the list, so later changes to the caller's list do not change the rows shown; the
     * list passed in must not be null.
     */
    private void setRowItems(List<MovieRowItemData> rowItems) {
        this.rowItems = new ArrayList<MovieRowItemData>();
        this.rowItems.addAll(rowItems);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments(getArguments());
        // A fragment recreated by the system gets its rows back from the saved state.
        if (savedInstanceState != null && savedInstanceState.containsKey("ROW_ITEMS")) {
            // Gson needs the TypeToken to rebuild an ArrayList of MovieRowItemData; with a raw
            // list type it would produce generic maps instead.
            rowItems = new Gson().fromJson(savedInstanceState.getString("ROW_ITEMS"),
                    new TypeToken<ArrayList<MovieRowItemData>>() {}.getType());
        }
        // The user is refreshed here, before initViews reads isVip to decide whether the ad banner
        // is shown.
        userManager = ImovieApplication.getInstance().getUserManager();
        userManager.refreshUser();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored as a JSON string under the same "ROW_ITEMS" key that onCreate reads back.
        outState.putString("ROW_ITEMS", new Gson().toJson(rowItems));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_content, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Log.i(TAG, "onCreate");
        super.onActivityCreated(savedInstanceState);
        initViews();
        populateRows();
    }

    private void initViews() {
        rowContainer = (LinearLayout) rootView.findViewById(R.id.fragment_content_linear_layout_main);
        scrollView = (ScrollView) rootView.findViewById(R.id.scroll_view);
        keyDownListeners = new ArrayList<OnKeyDownListener>();

        adBanner = (Banner) rootView.findViewById(R.id.activity_main_banner_ads);
        // VIP users never see the banner: it is hidden up front, and onReceiveAd below checks
        // isVip again so that an ad arriving later does not make it visible.
        if (userManager.isVip()) {
            adBanner.hideBanner();
            adBanner.setVisibility(View.GONE);
        }
        adBanner.setBannerListener(new BannerListener() {

            @Override
            public void onClick(View arg0) {
            }

            @Override
            public void onFailedToReceiveAd(View arg0) {
                // A failed ad request collapses the banner so it takes no space above the rows.
                adBanner.setVisibility(View.GONE);
            }

            @Override
            public void onReceiveAd(View arg0) {
                if (!userManager.isVip()) {
                    adBanner.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Each value keeps its field default when its key is missing, and all of them keep their
     * defaults when there are no arguments.
     */
    private void readArguments(Bundle args) {
        if (args != null) {
            categoryId = args.getInt("CATEGORY_ID", 0);
            groupId = args.getInt("GROUP_ID", 0);
            pageIndex = args.getInt("PAGE_INDEX", 1);
            queryText = args.getString("QUERY_TEXT", "");
            url = args.getString("URL", "api/Movie/GetList");
            isRanking = args.getBoolean("IS_RANKING", false);
        }
    }

    /**
     * A fresh bundle is built for each row, so every RowFragment owns its arguments and the
     * "OrderBy" value added per row does not leak to other rows.
     */
    private Bundle createArguments() {
        final Bundle args = new Bundle();
        args.putInt("CATEGORY_ID", categoryId);
        args.putInt("GROUP_ID", groupId);
        args.putInt("PAGE_INDEX", pageIndex);
        args.putString("QUERY_TEXT", queryText);
        args.putString("URL", url);
        return args;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void populateRows() {
        if (notifyListener != null) {
            notifyListener.onNotify(true);
        }

        // Clearing the listeners and removing the views makes a repeated call rebuild from scratch
        // instead of appending duplicate rows and listeners.
        if (keyDownListeners.size() > 0) {
            keyDownListeners.clear();
        }
        rowContainer.removeAllViews();
        scrollView.smoothScrollTo(0, 0);
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        boolean hasRow = false;
        for (int i = 0; i < rowItems.size(); i++) {
            Bundle args = createArguments();
            MovieRowItemData rowItemData = rowItems.get(i);
            // Rows with a null or empty movie list get no view, fragment or listener, but their
            // index i still advances, so the ids below can skip numbers.
            if (rowItemData.getList() == null || rowItemData.getList().size() == 0) {
                continue;
            }
            hasRow = true;
            RowFragment rowFragment = new RowFragment();
            rowFragment.setRowItemData(rowItemData);
            args.putInt("OrderBy", rowItemData.getOrderBy());

            rowFragment.setArguments(args);

            View v = LayoutInflater.from(getActivity().getApplicationContext()).inflate(R.layout.frame_row, null);
            // Ids are derived from the row index so that every row view and fragment container is
            // distinct for ft.replace; for i = 2 the row view gets 300 and its frame gets 3000.
            v.setId((i + 1) * 100);
            rowContainer.addView(v);
            FrameLayout frame = (FrameLayout) v.findViewById(R.id.fragment_row);
            frame.setId((i + 1) * 1000);

            final ImageButton leftImage = (ImageButton) v.findViewById(R.id.image_left);
            final ImageButton rightImage = (ImageButton) v.findViewById(R.id.image_right);
            final RelativeLayout loading = (RelativeLayout) v.findViewById(R.id.loading);

            // Captured once per row so the arrow click listeners below call into this row's
            // fragment; if it is null, the arrows do nothing.
            final RowFragment.OnShowMoreLeftRightListener showMoreListener = rowFragment.getShowMoreListener();

            if (rowFragment.getKeyDownListener() != null) {
                keyDownListeners.add(rowFragment.getKeyDownListener());
            }

            leftImage.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (showMoreListener != null) {
                        showMoreListener.showMoreLeft();
                    }
                }
            });

            rightImage.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (showMoreListener != null) {
                        showMoreListener.showMoreRight();
                    }
                }
            });

            // Hands the row fragment control over the visibility of its own two arrow buttons.
            RowFragment.OnHideShowImageButton imageButtonListener = new RowFragment.OnHideShowImageButton() {
                @Override
                public void setLeftButtonVisibility(int visible) {
                    leftImage.setVisibility(visible);
                }

                @Override
                public void setRightButtonVisibility(int visible) {
                    rightImage.setVisibility(visible);
                }
            };

            // A failure shows the row's loading overlay and a cancellation hides it; start and
            // success leave it unchanged.
            OnLoadDataListener loadDataListener = new OnLoadDataListener() {
                @Override
                public void onLoadFailed() {
                    loading.setVisibility(View.VISIBLE);

                }

                @Override
                public void onLoadCancelled() {
                    loading.setVisibility(View.GONE);
                }

                @Override
                public void onLoadStarted() {

                }

                @Override
                public void onLoadSucceeded() {

                }
            };

            rowFragment.setImageButtonListener(imageButtonListener);
            rowFragment.setLoadDataListener(loadDataListener);

            // Tagged with the row index so each child fragment has its own tag.
            ft.replace(frame.getId(), rowFragment,
                    RowFragment.canonicalName + i);
        }

        // With no visible row nothing is committed and the listener hears false; otherwise the
        // transaction commits once, after every row has been queued.
        if (!hasRow) {
            if (notifyListener != null) {
                notifyListener.onNotify(false);
            }
        } else if (isRanking) {
            ft.commit();
        } else {
            View v = LayoutInflater.from(getActivity().getApplicationContext()).inflate(R.layout.frame_control_row, null);
            rowContainer.addView(v);
            FrameLayout frame = (FrameLayout) v.findViewById(R.id.fragment_row);
            // Placed after the last possible row id: with 3 row items the rows use frames 1000 to
            // 3000 and the control row gets 4000.
            frame.setId((rowItems.size() + 1) * 1000);
            ControlRowFragment rowFragment = new ControlRowFragment();
            // Control selections go straight to the listener given through setControlRowListener,
            // so that listener must be set before populateRows runs.
            rowFragment.setListener(controlRowListener);
            ft.replace(frame.getId(), rowFragment, ControlRowFragment.TAG);
            ft.commit();

        }
    }

    /**
     * Implemented by row fragments that react to key presses forwarded by notifyKeyDownListeners.
     */
    public interface OnKeyDownListener {
        public void onKeyDown();
    }


}
