/*
 * Shows a movie grid with a strip of six filter spinners, all of which edit one shared
 * GetMovieRequest. Each spinner change writes its choice into the request, resets it to page 1 and
 * asks MovieGridPresenterImpl to reload. The presenter answers through the show* callbacks, which
 * fill the spinner lists or create or update a child GridFragment found by its tag. Views are
 * bound in onCreateView; onActivityCreated then builds the presenter, sets up the spinners and
 * starts the first load, so the spinners must be bound before setup runs. D-pad keys and the
 * load-more button request further pages and move focus between the filters and the grid.
 */
package com.evvador.boba.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.evvador.boba.R;
import com.evvador.boba.core.listener.IMainActivityCallback;
import com.evvador.boba.core.presenter.MovieGridPresenterImpl;
import com.evvador.boba.core.remotemodel.BasePageGridResponse;
import com.evvador.boba.core.remotemodel.CountryItem;
import com.evvador.boba.core.remotemodel.GetMovieRequest;
import com.evvador.boba.core.remotemodel.GroupItem;
import com.evvador.boba.core.remotemodel.HeaderItem;
import com.evvador.boba.core.remotemodel.LinkTypeItem;
import com.evvador.boba.core.remotemodel.MovieItem;
import com.evvador.boba.core.remotemodel.OrderByItem;
import com.evvador.boba.core.router.BaseRouter;
import com.evvador.boba.core.router.IMainRouter;
import com.evvador.boba.core.view.IMovieGridView;
import com.evvador.boba.core.widget.IContentFragment;
import com.evvador.core.activity.BaseActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MovieGridFragment extends Fragment implements IMovieGridView, IContentFragment {

    /**
     * Used as the log tag when the reflective cleanup in onDetach fails.
     */
    public static final String TAG = MovieGridFragment.class.getCanonicalName();
    /**
     * Host activity, captured in onActivityCreated. It is used for analytics, the router, the
     * presenter and the destroyed-activity checks before grid transactions.
     */
    public BaseActivity activity;

    public View rootView;

    @BindView(R.id.grid_category_spinner)
    public Spinner mCategorySpinner;
    @BindView(R.id.grid_group_spinner)
    public Spinner mGroupSpinner;
    @BindView(R.id.grid_orderby_spinner)
    public Spinner mOrderbySpinner;
    @BindView(R.id.grid_year_spinner)
    public Spinner mYearSpinner;
    @BindView(R.id.grid_country_spinner)
    public Spinner mCountrySpinner;
    @BindView(R.id.grid_link_type_spinner)
    public Spinner mLinkTypeSpinner;

    @BindView(R.id.grid_load_more)
    public Button mLoadMoreButton;

    /**
     * A Spinner reports its first selection once it has an adapter. Each flag swallows that first
     * callback for its own spinner so it does not trigger a reload. setupSpinners sets every flag
     * back to true.
     */
    public boolean ignoreCategorySelection = true;
    public boolean ignoreGroupSelection = true;
    public boolean ignoreCountrySelection = true;
    public boolean ignoreYearSelection = true;
    public boolean ignoreOrderBySelection = true;
    public boolean ignoreLinkTypeSelection = true;

    @BindView(R.id.movie_grid)
    public FrameLayout mGridWrap;
    @BindView(R.id.movie_filter)
    public LinearLayout mFilterWrap;

    @BindString(R.string.chose_category)
    public String mChoseCateLabel;

    @BindString(R.string.chose_group)
    public String mChoseGroupLabel;

    @BindString(R.string.chose_country)
    public String mChoseCountryLabel;

    @BindString(R.string.chose_orderby)
    public String mChoseOrderbyLabel;

    @BindString(R.string.chose_year)
    public String mChoseYearLabel;

    @BindString(R.string.chose_linktype)
    public String mChoseLinkTypeLabel;

    @BindString(R.string.sorttype_updated_datetime_label)
    public String mSortTypeUpdatedDateTimeLabel;

    @BindString(R.string.sorttype_popular_week_label)
    public String mSortTypePopularWeekLabel;

    @BindString(R.string.sorttype_hot_label)
    public String mSortTypeHotLabel;

    @BindString(R.string.sorttype_recommendation_label)
    public String mSortTypeRecommendLabel;

    @BindString(R.string.sorttype_year_label)
    public String mSortTypeYearLabel;

    @BindString(R.string.sorttype_imdb_label)
    public String mSortTypeIMDBLabel;

    @BindString(R.string.sorttype_total_play_label)
    public String mSortTypeTotalPlayLabel;

    @BindString(R.string.sorttype_total_hit_label)
    public String mSortTypeTotalHitLabel;

    @BindString(R.string.linktype_subtitle_label)
    public String mLinkTypeSubTitleLabel;

    @BindString(R.string.linktype_demonstration_label)
    public String mLinkTypeDemonLabel;

    @BindString(R.string.linktype_dubbing_label)
    public String mLinkTypeDubbingLabel;

    @BindString(R.string.old_version_mess)
    public String mOldVersionMessage;

    /**
     * These lists match their spinner adapters index for index: position 0 is the placeholder
     * label and position n maps to list element n. The listener depends on this to turn a position
     * into an id.
     */
    public ArrayList<HeaderItem> categories;
    public ArrayList<GroupItem> groups;
    public ArrayList<CountryItem> countries;
    public ArrayList<String> years;
    public ArrayList<OrderByItem> orderBys;
    public ArrayList<LinkTypeItem> linkTypes;

    public ArrayAdapter<String> categoryAdapter;
    public ArrayAdapter<String> groupAdapter;
    public ArrayAdapter<String> countryAdapter;
    public ArrayAdapter<String> yearAdapter;
    public ArrayAdapter<String> linkTypeAdapter;

    public MovieGridPresenterImpl presenter;
    /**
     * Shared filter and paging state. The listener, the load-more paths and updateRequest all
     * change it before they call the presenter.
     */
    public GetMovieRequest request;

    public IMainRouter mainRouter;

    public IMainActivityCallback mainCallback;

    public FirebaseAnalytics firebaseAnalytics;

    public MovieGridFragment() {
    }

    /**
     * Handles all six spinners and tells them apart by view id. After a real selection it sets one
     * field of the request, resets to page 1 and reloads without appending.
     */
    public AdapterView.OnItemSelectedListener itemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView <?> adapterView, View view, int position, long l) {
            switch (adapterView.getId()) {
                case R.id.grid_category_spinner:
                    if (ignoreCategorySelection) {
                        ignoreCategorySelection = false;
                        return;
                    }
                    // Position 0 is the placeholder that setupSpinners adds with id 0, so choosing
                    // it sets the category id to 0.
                    request.setCateId(categories.get(position).getId());
                    break;
                case R.id.grid_group_spinner:
                    if (ignoreGroupSelection) {
                        ignoreGroupSelection = false;
                        return;
                    }
                    request.setGroupId(groups.get(position).getId());
                    break;
                case R.id.grid_orderby_spinner:
                    if (ignoreOrderBySelection) {
                        ignoreOrderBySelection = false;
                        return;
                    }
                    // Placeholder position 0 carries id -1. Positions 1 to 8 carry ids 0 to 7.
                    request.setOrderBy(orderBys.get(position).getId());
                    break;
                case R.id.grid_year_spinner:
                    if (ignoreYearSelection) {
                        ignoreYearSelection = false;
                        return;
                    }
                    // Position 0 is the label entry, which clears the year to 0. Any other
                    // position holds a year string such as "2016", which is parsed. If parsing
                    // fails the year id is left unchanged, but the reload below still runs.
                    if (position == 0) {
                        request.setYearId(0);
                    } else {
                        try {
                            Integer year = Integer.valueOf(years.get(position));
                            if (year != null)
                                request.setYearId(year);
                        } catch (Exception e) {
                            // Do nothing!
                        }
                    }
                    break;
                case R.id.grid_country_spinner:
                    if (ignoreCountrySelection) {
                        ignoreCountrySelection = false;
                        return;
                    }
                    // Country ids come from getCountryId, not getId, unlike the other lists.
                    request.setCountryId(countries.get(position).getCountryId());
                    break;
                case R.id.grid_link_type_spinner:
                    if (ignoreLinkTypeSelection) {
                        ignoreLinkTypeSelection = false;
                        return;
                    }
                    // Placeholder id -1, then ids 0 to 2 for the three link-type labels.
                    request.setLinkType(linkTypes.get(position).getId());
                    break;
            }
            // Each changed filter starts over at the first page, so paging from before the change
            // does not carry over.
            request.setPageIndex(1);
            presenter.loadMovies(request, false);
        }

        @Override
        public void onNothingSelected(AdapterView <?> adapterView) {
        }
    };

    /**
     * The request is stored in a field, not in the arguments bundle. If it is null,
     * onActivityCreated creates a default GetMovieRequest.
     */
    public static MovieGridFragment newInstance(GetMovieRequest request) {
        MovieGridFragment f = new MovieGridFragment();
        f.setRequest(request);
        return f;
    }

    public void setRequest(GetMovieRequest request) {
        this.request = request;
    }

    /**
     * Display a list of Groups
     *
     * @param groups a list of {@link GroupItem}
     */
    @Override
    public void showGroups(List <GroupItem> groups) {
        // Appends to both the id list and the adapter so their indexes stay aligned behind the
        // placeholder. A second call appends the same groups again.
        this.groups.addAll(groups);
        ArrayList <String> groupNames = new ArrayList <>();
        for (GroupItem item : groups) {
            groupNames.add(item.getName());
        }
        groupAdapter.addAll(groupNames);
        groupAdapter.notifyDataSetChanged();
    }

    /**
     * Display a list of Countries
     *
     * @param countries a list of {@link CountryItem}
     */
    @Override
    public void showCountries(List <CountryItem> countries) {
        // Same parallel append as showGroups, using country names as the labels.
        this.countries.addAll(countries);
        ArrayList <String> countryNames = new ArrayList <>();
        for (CountryItem item : countries) {
            countryNames.add(item.getCountryName());
        }
        countryAdapter.addAll(countryNames);
        countryAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMoviePage(BasePageGridResponse <MovieItem> pageResponse) {
        // Logs the screen name from the response before the grid is updated, so this needs
        // firebaseAnalytics from onActivityCreated.
        trackScreen(pageResponse.getScreenName());
        FragmentManager fragmentManager = getChildFragmentManager();
        GridFragment gridFragment = (GridFragment) fragmentManager.findFragmentByTag(GridFragment.tag);
        // The first page creates the child grid; later pages hand the whole response to the
        // existing grid to replace its content.
        if (gridFragment == null) {
            Activity activity = this.activity;
            // With no usable activity, nothing is shown and the response is dropped.
            if (activity == null || activity.isDestroyed()) {
                return;
            }
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.movie_grid, GridFragment.newInstance(pageResponse), GridFragment.tag);
            // Allowing state loss lets this commit run after the state has been saved without
            // throwing, which can happen when a load ends while the fragment is going away.
            fragmentTransaction.commitAllowingStateLoss();
        } else {
            gridFragment.replaceResponse(pageResponse);
        }
    }

    /**
     * Display list of movie items
     *
     * @param movies a list of {@link MovieItem}
     */
    @Override
    public void showMovies(List <MovieItem> movies, int page) {
        FragmentManager fragmentManager = getChildFragmentManager();
        GridFragment gridFragment = (GridFragment) fragmentManager.findFragmentByTag(GridFragment.tag);
        if (gridFragment == null) {
            Activity activity = this.activity;
            if (activity == null || activity.isDestroyed()) {
                return;
            }
            // With no grid yet, only an empty grid with the request's paging URI is created. The
            // movies and page arguments are used only when a grid already exists.
            BasePageGridResponse<MovieItem> pageResponse = new BasePageGridResponse<>();
            pageResponse.setPagingUri(request.getDataUri());
            pageResponse.setTotalRecord(0);
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.movie_grid, GridFragment.newInstance(pageResponse), GridFragment.tag);
            fragmentTransaction.commitAllowingStateLoss();
        } else {
            // An existing grid receives the items together with their page number to append.
            gridFragment.appendItems(movies, page);
        }
    }

    /**
     * Display a list of categories
     *
     * @param categories a list of {@link HeaderItem}
     */
    @Override
    public void showCategories(List <HeaderItem> categories) {
        // Appends titles after the placeholder so that categories.get(position) matches the
        // spinner position.
        this.categories.addAll(categories);
        ArrayList <String> categoryNames = new ArrayList <>();
        for (HeaderItem item : categories) {
            categoryNames.add(item.getTitle());
        }
        categoryAdapter.addAll(categoryNames);
        categoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void onContentHidden() {
        // Gives focus back to the first filter when this content is hidden.
        mCategorySpinner.requestFocus();
    }

    @Override
    public void trackScreen(String currentScreen) {
        // Passes the host activity, so this must not run before onActivityCreated has set it.
        firebaseAnalytics.setCurrentScreen(activity, currentScreen,
                MovieGridFragment.class.getCanonicalName());
    }

    /**
     * Router handed to the presenter. As an inner class it reaches the outer fragment's activity
     * and message string.
     */
    public class MainRouter extends BaseRouter implements IMainRouter {

        public MainRouter(final BaseActivity activity) {
            super(activity);
        }

        @Override
        public void openCategory(String title, boolean dropLink) {
            // Opening a category here shows the update dialog with the old-version message, the
            // given title and flag.
            MovieGridFragment.this.activity.showUpdateDialog(mOldVersionMessage, title, dropLink);
        }
    }

    /**
     * Each get*Names method builds a new list of labels in the same order as its backing list.
     * That list becomes the adapter's own data, so the adapter and the backing list stay separate
     * lists that must be kept aligned by hand.
     */
    public final ArrayList <String> getCategoryNames() {
        ArrayList <String> categoryNames = new ArrayList <>();
        for (HeaderItem item : categories) {
            categoryNames.add(item.getTitle());
        }
        return categoryNames;
    }

    public final ArrayList <String> getGroupNames() {
        ArrayList <String> groupNames = new ArrayList <>();
        for (GroupItem item : groups) {
            groupNames.add(item.getName());
        }
        return groupNames;
    }

    public final ArrayList <String> getCountryNames() {
        ArrayList <String> countryNames = new ArrayList <>();
        for (CountryItem item : countries) {
            countryNames.add(item.getCountryName());
        }
        return countryNames;
    }

    public final ArrayList <String> getOrderByNames() {
        ArrayList <String> orderByNames = new ArrayList <>();
        for (OrderByItem item : orderBys) {
            orderByNames.add(item.getName());
        }
        return orderByNames;
    }

    public final ArrayList <String> getLinkTypeNames() {
        ArrayList <String> linkTypeNames = new ArrayList <>();
        for (LinkTypeItem item : linkTypes) {
            linkTypeNames.add(item.getName());
        }
        return linkTypeNames;
    }

    /**
     * Needs the ButterKnife bindings from onCreateView and a presenter, because it ends by
     * starting the header, group and country loads. It rebuilds every list from scratch, so
     * calling it again drops any entries loaded before.
     */
    public final void setupSpinners() {
        ignoreCategorySelection = true;
        ignoreGroupSelection = true;
        ignoreCountrySelection = true;
        ignoreYearSelection = true;
        ignoreOrderBySelection = true;
        ignoreLinkTypeSelection = true;

        // A higher Z draws the filter strip above the grid where they overlap.
        mFilterWrap.setZ(1);
        mGridWrap.setZ(0);

        categories = new ArrayList <>();
        categories.add(new HeaderItem(0, mChoseCateLabel));

        groups = new ArrayList <>();
        groups.add(new GroupItem(0, mChoseGroupLabel));

        countries = new ArrayList <>();
        countries.add(new CountryItem(0, mChoseCountryLabel));

        years = new ArrayList <>();
        years.add(mChoseYearLabel);
        // The range is clamped to start no earlier than 2016. For a clock year of 2014 the base
        // becomes 2016 and the list is 2012 to 2018. For 2020 it is 2016 to 2022. Either way there
        // are seven years after the label.
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        currentYear = currentYear < 2016 ? 2016 : currentYear;
        for (int i = currentYear - 4; i <= currentYear + 2; i++) {
            years.add(String.valueOf(i));
        }
        orderBys = new ArrayList <>();
        orderBys.add(new OrderByItem(- 1, mChoseOrderbyLabel));
        orderBys.add(new OrderByItem(0, mSortTypeUpdatedDateTimeLabel));
        orderBys.add(new OrderByItem(1, mSortTypePopularWeekLabel));
        orderBys.add(new OrderByItem(2, mSortTypeHotLabel));
        orderBys.add(new OrderByItem(3, mSortTypeRecommendLabel));
        orderBys.add(new OrderByItem(4, mSortTypeYearLabel));
        orderBys.add(new OrderByItem(5, mSortTypeIMDBLabel));
        orderBys.add(new OrderByItem(6, mSortTypeTotalPlayLabel));
        orderBys.add(new OrderByItem(7, mSortTypeTotalHitLabel));

        linkTypes = new ArrayList <>();
        linkTypes.add(new LinkTypeItem(- 1, mChoseLinkTypeLabel));
        linkTypes.add(new LinkTypeItem(0, mLinkTypeSubTitleLabel));
        linkTypes.add(new LinkTypeItem(1, mLinkTypeDemonLabel));
        linkTypes.add(new LinkTypeItem(2, mLinkTypeDubbingLabel));

        categoryAdapter = new ArrayAdapter <>(getActivity(), android.R.layout.simple_spinner_item, getCategoryNames());
        groupAdapter = new ArrayAdapter <>(getActivity(), android.R.layout.simple_spinner_item, getGroupNames());
        countryAdapter = new ArrayAdapter <>(getActivity(), android.R.layout.simple_spinner_item, getCountryNames());
        ArrayAdapter <String> orderByAdapter = new ArrayAdapter <>(getActivity(), android.R.layout.simple_spinner_item, getOrderByNames());
        // The adapter is given the years list itself, so the listener's years.get(position) reads
        // the same list the spinner shows.
        yearAdapter = new ArrayAdapter <>(getActivity(), android.R.layout.simple_spinner_item, years);
        linkTypeAdapter = new ArrayAdapter <>(getActivity(), android.R.layout.simple_spinner_item, getLinkTypeNames());

        categoryAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        groupAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        countryAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        orderByAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        yearAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        linkTypeAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);

        mCategorySpinner.setAdapter(categoryAdapter);
        mGroupSpinner.setAdapter(groupAdapter);
        mOrderbySpinner.setAdapter(orderByAdapter);
        mYearSpinner.setAdapter(yearAdapter);
        mCountrySpinner.setAdapter(countryAdapter);
        mLinkTypeSpinner.setAdapter(linkTypeAdapter);

        // One shared listener serves all spinners. The ignore flags set above must already be
        // true, or the first selection callbacks would trigger reloads.
        mCategorySpinner.setOnItemSelectedListener(itemSelectedListener);
        mGroupSpinner.setOnItemSelectedListener(itemSelectedListener);
        mOrderbySpinner.setOnItemSelectedListener(itemSelectedListener);
        mYearSpinner.setOnItemSelectedListener(itemSelectedListener);
        mCountrySpinner.setOnItemSelectedListener(itemSelectedListener);
        mLinkTypeSpinner.setOnItemSelectedListener(itemSelectedListener);

        // Only categories, groups and countries come from the presenter. Years, order-by and link
        // types are built locally above.
        presenter.loadHeaders();
        presenter.loadGroups();
        presenter.loadCountries();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Captures the host activity in the field and gets the analytics instance in one step. The
        // cast assumes the host is a BaseActivity and also an IMainActivityCallback.
        firebaseAnalytics = FirebaseAnalytics.getInstance(
                (activity = (BaseActivity)getActivity()));
        mainCallback = (IMainActivityCallback) getActivity();
        mainRouter = new MainRouter(activity);
        // The presenter must exist before setupSpinners, which calls its load methods.
        presenter = new MovieGridPresenterImpl(activity, this, mainRouter);
        setupSpinners();
        if (request == null) {
            request = new GetMovieRequest();
        }
        // The first page loads with whatever filters the request carries, or with defaults if it
        // was created here.
        presenter.loadMovies(request, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_movie_grid, container, false);
        // Binds the @BindView and @BindString fields. The labels used by setupSpinners are only
        // filled in from this point on.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clear the child fragment manager through reflection
        try {
            // Uses reflection to set the platform Fragment's private mChildFragmentManager field
            // to null when the fragment detaches. If the field is missing or cannot be accessed,
            // the error is logged and detach goes on.
            Field mChildFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            mChildFragmentManager.setAccessible(true);
            mChildFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            Log.e(TAG, e.getMessage());
        } catch (IllegalAccessException e) {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * Any of the six spinners reports focus changes here. The last event wins, so moving from one
     * spinner to another ends with true.
     */
    @OnFocusChange({R.id.grid_category_spinner, R.id.grid_country_spinner,
            R.id.grid_orderby_spinner, R.id.grid_group_spinner,
            R.id.grid_link_type_spinner, R.id.grid_year_spinner})
    public void onFilterItemFocusChange(boolean focused) {
        filterFocused = focused;
    }

    /**
     * Read by onKeyDown to tell whether key events come while the filter strip or the grid has
     * focus.
     */
    public boolean filterFocused = false;

    /**
     * Returns true only when it takes over DPAD_UP; otherwise it returns false so the key keeps
     * being handled elsewhere.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        FragmentManager fragmentManager = getChildFragmentManager();
        GridFragment gridFragment = (GridFragment) fragmentManager.findFragmentByTag(GridFragment.tag);
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_DOWN:
                // Loads the next page while scrolling down, but only when the grid reports it is
                // near its loading point and has not yet loaded everything. For example, page
                // index 2 becomes 3 and that page is appended.
                if (gridFragment != null && gridFragment.isLoadingMore() && ! gridFragment.isFullyLoaded()) {
                    request.setPageIndex(request.getPageIndex() + 1);
                    presenter.loadMovies(request, true);
                }
                // Two key dispatch sources compete here: the filter layout and the GridFragment.
                // When moving down while the filter layout is focused, move focus to the grid.
                if (filterFocused && gridFragment!=null){
                    gridFragment.requestGridFocus();
                }
                break;
            case KeyEvent.KEYCODE_DPAD_UP:
                // At the top of the grid, up moves focus to the category spinner and consumes the
                // key. When a filter already has focus, the key is left to normal navigation.
                if (gridFragment != null && gridFragment.isNearStart() && ! filterFocused) {
                    mCategorySpinner.requestFocus();
                    return true;
                }
                break;
        }
        return false;
    }

    @OnClick(R.id.grid_load_more)
    public void onLoadMoreClick() {
        FragmentManager fragmentManager = getChildFragmentManager();
        GridFragment gridFragment = (GridFragment) fragmentManager.findFragmentByTag(GridFragment.tag);
        // Unlike the DPAD_DOWN path, this only checks that the grid is not fully loaded before
        // loading the next page.
        if (gridFragment != null && ! gridFragment.isFullyLoaded()) {
            request.setPageIndex(request.getPageIndex() + 1);
            presenter.loadMovies(request, true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter's lifecycle follows the fragment's. The presenter already exists here
        // because onActivityCreated runs before onStart.
        presenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }

    /**
     * Swaps in a new request and reloads without appending. The page index is not reset here and
     * the spinners are not changed to match.
     */
    public void updateRequest(GetMovieRequest request) {
        this.request = request;
        presenter.loadMovies(request, false);
    }
}
