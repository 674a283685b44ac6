/*
 * Shows a filterable, paged grid of movie cards for a TV interface. The outer fragment builds a
 * header of filter spinners, a count label and a load-more button, and hosts a child grid fragment
 * that fetches and displays the movies. Both share one BuildViewInfo object: a spinner selection
 * writes the chosen id into it and calls reloadGrid, and the child reads the same fields each time
 * it builds a MovieServices request. Pages of 15 are requested by number. The first page replaces
 * the grid through firstPageCallback; later pages, started by the button or by D-pad down near the
 * end of the grid, are appended through nextPageCallback.
 */
package com.evvador.boba.ui.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v17.leanback.app.VerticalGridFragment;
import android.support.v17.leanback.widget.ArrayObjectAdapter;
import android.support.v17.leanback.widget.OnItemViewClickedListener;
import android.support.v17.leanback.widget.OnItemViewSelectedListener;
import android.support.v17.leanback.widget.Presenter;
import android.support.v17.leanback.widget.Row;
import android.support.v17.leanback.widget.RowPresenter;
import android.support.v17.leanback.widget.VerticalGridPresenter;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.startapp.android.publish.banner.Banner;
import com.evvador.boba.R;
import com.evvador.boba.application.ImovieApplication;
import com.evvador.boba.common.MGUserManager;
import com.evvador.boba.dao.MovieDAO;
import com.evvador.boba.data.CategoryData;
import com.evvador.boba.data.MasterGroupData;
import com.evvador.boba.data.MovieData;
import com.evvador.boba.data.OderByData;
import com.evvador.boba.leanback.CardPresenterV2;
import com.evvador.boba.loader.parser.JSonParser;
import com.evvador.boba.model.CountryModel;
import com.evvador.boba.movie.MovieConfig;
import com.evvador.boba.movie.MovieFragmentBuilder;
import com.evvador.boba.network.ApiExecutor;
import com.evvador.boba.response.GetAllMovieResponse;
import com.evvador.boba.service.MovieServices;
import com.evvador.boba.ui.activity.DetailsActivity;
import com.evvador.core.listener.IOnServerRepsonseListener;
import com.evvador.core.listener.KeyCodeListener;
import com.evvador.core.listener.RegisterListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class NewGridFragment extends Fragment {

    public static final String TAG = NewGridFragment.class.getCanonicalName();

    /**
     * Read from the application in onCreate; onCreateView relies on it being set to decide whether
     * the ad banner shows.
     */
    private MGUserManager userManager = null;

    private Banner adsBanner;
    private View rootView;
    private View headerView;
    private Button loadMoreButton;
    private TextView countTextView;
    private Spinner categorySpinner;
    private Spinner groupSpinner;
    private Spinner yearSpinner;
    private Spinner orderBySpinner;
    private Spinner countrySpinner;
    /**
     * Created anew in every onCreateView; reloadGrid, prefetchNextPage and requestGridFocus
     * dereference it directly, so they must only run after the view has been created.
     */
    private SubGridFragment subGridFragment;

    /**
     * Each list lines up with its spinner: entry i backs row i. Categories, groups and countries
     * start with a synthetic "all" entry of id 0, and years start with an "all" label, so choosing
     * position 0 clears that filter.
     */
    private List<CategoryData> categories = new ArrayList<>();
    private List<MasterGroupData> masterGroups = new ArrayList<>();
    private List<CountryModel> countries = new ArrayList<>();
    private ArrayList<String> years = new ArrayList<>();
    private List<OderByData> orderByList = new ArrayList<>();

    /**
     * Set when any filter spinner gains focus and cleared only by requestGridFocus or
     * resetGridFocus; handleKeyDown uses it to decide whether D-pad down should push focus into
     * the grid.
     */
    private boolean gridFocused = false;

    // The first selection event of each spinner comes from setting its adapter and is ignored
    private boolean categoryFirstSelect = true;
    private boolean groupFirstSelect = true;
    private boolean countryFirstSelect = true;
    private boolean yearFirstSelect = true;
    private boolean orderByFirstSelect = true;

    private MovieConfig.ViewType viewType;
    private MovieFragmentBuilder.BuildViewInfo viewInfo;

    /**
     * Each of the four builders creates a NewGridFragment for one view type. The view type picks
     * both the request the child grid sends and which header spinners are shown.
     */
    public static MovieFragmentBuilder.FragmentBuilder GRID_BUILDER = new MovieFragmentBuilder.FragmentBuilder() {
        @Override
        public Fragment createFragment(MovieFragmentBuilder.BuildViewInfo info) {
            return NewGridFragment.createFragment(info, MovieConfig.ViewType.GRID);
        }

        @Override
        public MovieConfig.ViewType getViewType() {
            return MovieConfig.ViewType.GRID;
        }
    };

    public static MovieFragmentBuilder.FragmentBuilder WATCHED_GRID_BUILDER = new MovieFragmentBuilder.FragmentBuilder() {
        @Override
        public Fragment createFragment(MovieFragmentBuilder.BuildViewInfo info) {
            return NewGridFragment.createFragment(info, MovieConfig.ViewType.WATCHED_GRID);
        }

        @Override
        public MovieConfig.ViewType getViewType() {
            return MovieConfig.ViewType.WATCHED_GRID;
        }
    };

    public static MovieFragmentBuilder.FragmentBuilder FAVORITE_GRID_BUILDER = new MovieFragmentBuilder.FragmentBuilder() {
        @Override
        public Fragment createFragment(MovieFragmentBuilder.BuildViewInfo info) {
            return NewGridFragment.createFragment(info, MovieConfig.ViewType.FAVORITE_GRID);
        }

        @Override
        public MovieConfig.ViewType getViewType() {
            return MovieConfig.ViewType.FAVORITE_GRID;
        }
    };

    public static MovieFragmentBuilder.FragmentBuilder NORMAL_GRID_BUILDER = new MovieFragmentBuilder.FragmentBuilder() {
        @Override
        public Fragment createFragment(MovieFragmentBuilder.BuildViewInfo info) {
            return NewGridFragment.createFragment(info, MovieConfig.ViewType.NORMAL_GRID);
        }

        @Override
        public MovieConfig.ViewType getViewType() {
            return MovieConfig.ViewType.NORMAL_GRID;
        }
    };

    /**
     * Shared by all five spinners. It only ever sets gridFocused to true, so the flag stays set
     * until requestGridFocus or resetGridFocus clears it.
     */
    private View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                gridFocused = true;
            }
        }
    };

    private AdapterView.OnItemSelectedListener itemSelectedListener = new AdapterView.OnItemSelectedListener() {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Each case copies the chosen entry's id into one BuildViewInfo field that the child
            // later sends as a request parameter: category via setPage, group via setTotalPages,
            // country via setSpanCount, year via setOffset and order via setColumnCount.
            switch (parent.getId()) {
                case R.id.grid_category_spinner:
                    if (categoryFirstSelect) {
                        categoryFirstSelect = false;
                        return;
                    }
                    viewInfo.setPage(categories.get(position).getId());
                    break;

                case R.id.grid_group_spinner:
                    if (groupFirstSelect) {
                        groupFirstSelect = false;
                        return;
                    }
                    viewInfo.setTotalPages(masterGroups.get(position).getId());
                    break;

                case R.id.grid_country_spinner:
                    if (countryFirstSelect) {
                        countryFirstSelect = false;
                        return;
                    }

                    viewInfo.setSpanCount(countries.get(position).getId());
                    break;

                case R.id.grid_year_spinner:
                    if (yearFirstSelect) {
                        yearFirstSelect = false;
                        return;
                    }
                    // Position 0 holds the "all" label rather than a year, so it maps to 0; any
                    // other position holds a year string, so a row reading "2016" sets offset
                    // 2016.
                    if(position == 0){
                        viewInfo.setOffset(0);
                    } else {
                        viewInfo.setOffset(Integer.parseInt(years.get(position)));
                    }
                    break;

                case R.id.grid_oderby_spinner:
                    if (orderByFirstSelect) {
                        orderByFirstSelect = false;
                        return;
                    }

                    viewInfo.setColumnCount(orderByList.get(position).getId());
                    break;
            }
            // Every selection past the first on each spinner restarts the grid from page 1 with
            // the updated filters.
            reloadGrid();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    /**
     * The fields are assigned directly rather than passed as arguments, so a NewGridFragment made
     * with the no-argument constructor has null viewInfo and viewType, and both onCreateView and
     * the child grid dereference them.
     */
    private static NewGridFragment createFragment(MovieFragmentBuilder.BuildViewInfo info, MovieConfig.ViewType viewType) {
        NewGridFragment fragment = new NewGridFragment();
        fragment.viewInfo = info;
        fragment.viewType = viewType;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userManager = ImovieApplication.getInstance().getUserManager();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_new_grid, container, false);
        headerView = rootView.findViewById(R.id.grid_header);
        categorySpinner = (Spinner) rootView.findViewById(R.id.grid_category_spinner);
        groupSpinner = (Spinner) rootView.findViewById(R.id.grid_group_spinner);
        yearSpinner = (Spinner) rootView.findViewById(R.id.grid_year_spinner);
        orderBySpinner = (Spinner) rootView.findViewById(R.id.grid_oderby_spinner);
        countrySpinner = (Spinner) rootView.findViewById(R.id.grid_country_spinner);
        loadMoreButton = (Button) rootView.findViewById(R.id.grid_loadmore_button);
        countTextView = (TextView) rootView.findViewById(R.id.grid_count_textview);
        adsBanner = (Banner) rootView.findViewById(R.id.grid_banner_ads);
        // Users who are not VIP see the banner; for VIP users it is hidden and removed from the
        // layout.
        if (!userManager.isVip()) {
            adsBanner.showBanner();
            adsBanner.setVisibility(View.VISIBLE);
        } else {
            adsBanner.hideBanner();
            adsBanner.setVisibility(View.GONE);
        }

        loadMoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The child may be gone or detached while the button is still clickable;
                // loadNextPage needs getActivity() for its request context, so the click is
                // ignored then.
                if (subGridFragment == null || subGridFragment.isDetached() || subGridFragment.getActivity() == null)
                    return;

                subGridFragment.loadNextPage();
            }
        });

        // Only the spinners report focus here; focus inside the grid itself never touches
        // gridFocused.
        groupSpinner.setOnFocusChangeListener(focusChangeListener);
        yearSpinner.setOnFocusChangeListener(focusChangeListener);
        categorySpinner.setOnFocusChangeListener(focusChangeListener);
        countrySpinner.setOnFocusChangeListener(focusChangeListener);
        orderBySpinner.setOnFocusChangeListener(focusChangeListener);

        // The child gets the count label and load-more button through this holder and hides or
        // shows them itself around each request.
        SubGridFragment.ViewHolder viewHolder = new SubGridFragment.ViewHolder();
        viewHolder.titleView = countTextView;
        viewHolder.button = loadMoreButton;

        // setup must run before the commit, because the child's onCreate reads viewInfo and
        // viewType to send the first-page request. Replacing grid_content drops any child left
        // from an earlier view, and commitAllowingStateLoss lets the commit go through even after
        // state has been saved.
        subGridFragment = new SubGridFragment();
        subGridFragment.setup(viewHolder, viewInfo, viewType);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.grid_content, subGridFragment);
        transaction.commitAllowingStateLoss();

        updateSpinnerVisibility();

        populateSpinners();
        return rootView;
    }

    /**
     * Skipped while the child is detached or has no activity, since reload needs getActivity() to
     * build its request.
     */
    private void reloadGrid() {
        if (subGridFragment.isDetached() || subGridFragment.getActivity() == null)
            return;
        Log.d(TAG, "reloadGrid:");
        subGridFragment.reload();
    }

    /**
     * Only sends a request when the child has flagged nearEnd and more pages remain; see
     * loadNextPageIfNeeded.
     */
    private void prefetchNextPage() {
        if (subGridFragment.isDetached() || subGridFragment.getActivity() == null)
            return;
        subGridFragment.loadNextPageIfNeeded();
    }

    /**
     * The flag is cleared before the detached check, so the focus bookkeeping resets even when no
     * focus request can be sent.
     */
    private void requestGridFocus() {
        gridFocused = false;
        if (subGridFragment.isDetached() || subGridFragment.getActivity() == null)
            return;

        subGridFragment.requestFocus();
    }

    /**
     * Lets callers outside this fragment drop the spinner-focus state without moving focus.
     */
    public void resetGridFocus() {
        gridFocused = false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Watched and favorite grids hide the whole header; the normal grid hides the year and
     * category spinners; the general grid hides each spinner whose viewInfo field is already
     * nonzero, while the order-by spinner always stays visible there.
     */
    private void updateSpinnerVisibility() {
        if (viewType == MovieConfig.ViewType.WATCHED_GRID || viewType == MovieConfig.ViewType.FAVORITE_GRID) {
            headerView.setVisibility(View.GONE);
        } else if (viewType == MovieConfig.ViewType.NORMAL_GRID) {
            yearSpinner.setVisibility(View.GONE);
            categorySpinner.setVisibility(View.GONE);
        } else {
            if (viewInfo.getPage() != 0)
                categorySpinner.setVisibility(View.GONE);

            if (viewInfo.getTotalPages() != 0)
                groupSpinner.setVisibility(View.GONE);

            if (viewInfo.getSpanCount() != 0)
                countrySpinner.setVisibility(View.GONE);

            if(viewInfo.getOffset() != 0)
                yearSpinner.setVisibility(View.GONE);
        }

    }


    private void populateSpinners() {
        // Watched and favorite grids have no visible header, so nothing is populated for them and
        // their spinners keep no adapter.
        if (viewType != MovieConfig.ViewType.WATCHED_GRID && viewType != MovieConfig.ViewType.FAVORITE_GRID) {
            // Reset on every view creation so that the selection events triggered by the
            // setAdapter calls below are swallowed again.
            categoryFirstSelect = true;
            groupFirstSelect = true;
            countryFirstSelect = true;
            yearFirstSelect = true;
            orderByFirstSelect = true;

            // Cleared first so that recreating the view does not append a second copy of every
            // entry.
            masterGroups.clear();
            countries.clear();
            orderByList.clear();
            categories.clear();
            years.clear();

            ArrayAdapter<String> adapter2;
            ArrayAdapter<String> adapter3;
            ArrayAdapter<String> adapter5;
            ArrayAdapter<String> adapter4;
            ArrayAdapter<String> adapter6;

            // The adapters are built while the lists are still empty. The category, group, country
            // and order adapters receive fresh name lists, so they are cleared and refilled below;
            // adapter6 holds the years list object itself, so the years added later show up once
            // notifyDataSetChanged runs.
            adapter2 = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, getCategoryNames());
            adapter2.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);

            adapter3 = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, this.getMasterGroupNames());
            adapter3.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);

            adapter4 = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, getCountryNames());
            adapter4.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);

            adapter5 = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, getOrderByNames());
            adapter5.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);

            adapter6 = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, years);
            adapter6.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);

            // Listeners are attached after the adapters so the pending initial selections reach
            // the first-select flags set above.
            categorySpinner.setAdapter(adapter2);
            groupSpinner.setAdapter(adapter3);
            orderBySpinner.setAdapter(adapter5);
            yearSpinner.setAdapter(adapter6);
            countrySpinner.setAdapter(adapter4);

            categorySpinner.setOnItemSelectedListener(itemSelectedListener);
            groupSpinner.setOnItemSelectedListener(itemSelectedListener);
            orderBySpinner.setOnItemSelectedListener(itemSelectedListener);
            yearSpinner.setOnItemSelectedListener(itemSelectedListener);
            countrySpinner.setOnItemSelectedListener(itemSelectedListener);

            MasterGroupData allMG = new MasterGroupData();
            allMG.setId(0);
            allMG.setName(getString(R.string.fragment_master_group_all));
            masterGroups.add(allMG);

            List<MasterGroupData> sources;
            // The normal grid only offers groups of the category id stored in viewInfo.getPage();
            // every other type lists all groups.
            if (viewType == MovieConfig.ViewType.NORMAL_GRID)
                sources = MovieDAO.getMasterGroupsByCategory(getActivity().getApplicationContext(), viewInfo.getPage());
            else
                sources = MovieDAO.getMasterGroups(getActivity().getApplicationContext());
            // A null or empty result from the DAO leaves only the "all" entry.
            if (sources != null && !sources.isEmpty()) {
                masterGroups.addAll(sources);
            }

            CountryModel countryAll = new CountryModel();
            countryAll.setId(0);
            countryAll.setName(getString(R.string.fragment_master_country_all));
            countries.add(countryAll);

            List<CountryModel> countrySources = MovieDAO.getCountries(getActivity().getApplicationContext());
            if (countrySources != null && !countrySources.isEmpty()) {
                countries.addAll(countrySources);
            }

            CategoryData categoryAll = new CategoryData(0, getString(R.string.category_all_title));
            categories.add(categoryAll);
            List<CategoryData> categoryDatas = MovieDAO.getCategories(getActivity().getApplicationContext());
            if (categoryDatas != null && !categoryDatas.isEmpty()) {
                categories.addAll(categoryDatas);
            }

            // Order-by options get no "all" entry, so position 0 is a real ordering.
            orderByList.addAll(OderByData.getAll(getActivity().getApplicationContext()));

            // The year list runs from four years before to two years after the current year, seven
            // values after the "all" label. A clock reporting a year before 2016 is raised to
            // 2016, giving 2012 through 2018.
            int minYear = 2016;
            Calendar calendar = Calendar.getInstance();
            int currentYear = calendar.get(Calendar.YEAR);
            if(currentYear < minYear)
                currentYear = minYear;
            years.add(getString(R.string.year_all_title));
            for(int i = currentYear - 4; i <= currentYear + 2; i++){
                years.add(String.valueOf(i));
            }

            // Refills the four copied-name adapters from the now-filled lists; adapter6 needs only
            // the notify below.
            adapter2.clear();
            adapter3.clear();
            adapter5.clear();
            adapter4.clear();

            adapter2.addAll(getCategoryNames());
            adapter3.addAll(this.getMasterGroupNames());
            adapter5.addAll(getOrderByNames());
            adapter4.addAll(getCountryNames());

            adapter2.notifyDataSetChanged();
            adapter3.notifyDataSetChanged();
            adapter5.notifyDataSetChanged();
            adapter6.notifyDataSetChanged();
            adapter4.notifyDataSetChanged();

            // Preselects the order-by row whose id equals viewInfo.getColumnCount(); with no match
            // the spinner stays at position 0. The early return only leaves the loop, as this is
            // the last step of the method.
            int idx = 0;
            for (OderByData item : orderByList) {
                if (item.getId() == viewInfo.getColumnCount()) {
                    orderBySpinner.setSelection(idx);
                    return;
                }
                idx++;
            }
        }
    }

    /**
     * Each name helper builds a new list in the same order as its backing list, so spinner
     * positions map straight back to entries.
     */
    private ArrayList<String> getCategoryNames() {
        ArrayList<String> titles = new ArrayList<>();

        for (CategoryData item : categories) {
            titles.add(item.getTitle());
        }

        return titles;
    }

    private ArrayList<String> getMasterGroupNames() {
        ArrayList<String> titles = new ArrayList<>();

        for (MasterGroupData item : masterGroups) {
            titles.add(item.getName());
        }

        return titles;
    }

    private ArrayList<String> getOrderByNames() {
        ArrayList<String> titles = new ArrayList<>();

        for (OderByData item : orderByList) {
            titles.add(item.getName());
        }

        return titles;
    }

    private ArrayList<String> getCountryNames() {
        ArrayList<String> titles = new ArrayList<>();

        for (CountryModel item : countries) {
            titles.add(item.getName());
        }

        return titles;
    }

    /**
     * On D-pad down, a page prefetch is tried first. If a spinner had focus, focus is moved to the
     * grid's dock and false is returned; otherwise true is returned. Every other key code also
     * returns true.
     */
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        boolean eventHandle = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_DOWN:
                prefetchNextPage();
                eventHandle = !gridFocused;
                if (gridFocused)
                    requestGridFocus();
                break;
        }
        return eventHandle;
    }

    /**
     * Leanback grid with five columns that owns the paging state. setup must be called before the
     * fragment is created, and the host activity must implement the three listener interfaces
     * checked in onAttach.
     */
    public static class SubGridFragment extends VerticalGridFragment {
        private RegisterListener registerListener;
        private KeyCodeListener keyCodeListener;
        private IOnServerRepsonseListener serverResponseListener;

        private ArrayObjectAdapter movieAdapter;
        private ViewHolder viewHolder;
        private MovieConfig.ViewType viewType;
        private MovieFragmentBuilder.BuildViewInfo viewInfo;

        /**
         * Constructed on the thread that builds the fragment, which is the main thread in
         * onCreateView, so posted focus requests run there.
         */
        private Handler handler = new Handler();

        /**
         * Number of the last page requested, counting from 1; together with totalCount, which
         * comes from the server, it decides whether more pages exist.
         */
        private Integer currentPage = 1;
        private Integer totalCount = 0;

        /**
         * Grid index to select once the next page has been appended, or -1 for none.
         */
        private int pendingFocusPosition = -1;

        private View gridView;
        private ViewGroup dockView;

        /**
         * True when the selected card is within the last five items; cleared whenever new content
         * arrives.
         */
        private boolean nearEnd = false;

        /**
         * Guards against overlapping next-page requests; cleared by reload and by both outcomes of
         * nextPageCallback.
         */
        private boolean loadingNextPage = false;

        public static class ViewHolder {
            public TextView titleView;
            public Button button;
        }

        public void setup(ViewHolder viewHolder, MovieFragmentBuilder.BuildViewInfo viewInfo, MovieConfig.ViewType viewType) {
            this.viewHolder = viewHolder;
            this.viewInfo = viewInfo;
            this.viewType = viewType;
        }

        /**
         * The count label and button stay hidden until the first page arrives. The switch throws
         * if setup was never called, since viewType is then null. Every path requests page
         * currentPage, which is 1 here, with a page size of 15.
         */
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (viewHolder != null) {
                viewHolder.button.setVisibility(View.GONE);
                viewHolder.titleView.setVisibility(View.GONE);
            }
            setupPresenter();
            cancelRequests();
            switch (viewType) {
                case WATCHED_GRID:
                    MovieServices.getWatchedMovies(getActivity().getApplicationContext(), this.currentPage, 15, firstPageCallback, WATCHED_TAG);
                    break;
                case FAVORITE_GRID:
                    MovieServices.getFavoriteMovies(getActivity().getApplicationContext(), this.currentPage, 15, firstPageCallback, FAVORITE_TAG);
                    break;
                case NORMAL_GRID:
                    MovieServices.getMoviesByGroup(getActivity().getApplicationContext(), viewInfo.getPage(), viewInfo.getTotalPages(), viewInfo.getSpanCount(), viewInfo.getColumnCount(),
                            this.currentPage, 15, firstPageCallback, ALL_TAG);
                    break;
                case GRID:
                    MovieServices.getAllMovies(getActivity().getApplicationContext(), viewInfo.getFilterType(), viewInfo.getPage(), viewInfo.getTotalPages(), viewInfo.getSpanCount(),
                            viewInfo.getColumnCount(), viewInfo.getOffset(), this.currentPage, 15, firstPageCallback, ALL_TAG);
                    break;
            }


        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            gridView = super.onCreateView(inflater, container, savedInstanceState);
            // The dock is the grid's container inside the leanback layout; requestFocus later
            // targets it.
            dockView = (ViewGroup) gridView.findViewById(R.id.browse_grid_dock);
            return gridView;
        }

        /**
         * Cancelling before destruction stops queued callbacks from touching a dead fragment.
         */
        @Override
        public void onDestroy() {
            cancelRequests();
            super.onDestroy();
        }

        /**
         * All three listeners come from the activity; one that lacks any of the interfaces fails
         * here with a ClassCastException.
         */
        @Override
        public void onAttach(Activity activity) {
            super.onAttach(activity);
            try {
                registerListener = (RegisterListener) activity;
                keyCodeListener = (KeyCodeListener) activity;
                serverResponseListener = (IOnServerRepsonseListener) activity;
            } catch (ClassCastException e) {
                throw new ClassCastException(activity.toString() + " must implement RegisterListener");
            }
        }

        /**
         * Replaces the whole grid with the first page. The content listener hears true when movies
         * exist and false when the list is null or empty; in the empty case the adapter is still
         * reset so the grid shows nothing.
         */
        private void showMovies(List<MovieData> movieList) {
            nearEnd = false;
            MovieData item;

            movieAdapter.clear();

            if (movieList != null && !movieList.isEmpty()) {
                if (viewInfo.getContentListener() != null)
                    viewInfo.getContentListener().onContentAvailable(true);

                for (int i = 0, count = movieList.size(); i < count; i++) {
                    item = movieList.get(i);
                    movieAdapter.add(item);
                }

                setAdapter(movieAdapter);

                String inTextViewMG = getString(R.string.movie_in_movie);
                String mvText = getString(R.string.movie);

                // With two string resources around the numbers, 15 movies loaded out of a
                // totalCount of 40 read "15 <in> 40 <movie>".
                String counter = movieList.size() + " " + inTextViewMG + " " + totalCount + " " + mvText;
                if (viewHolder != null) {
                    viewHolder.titleView.setText(counter);
                    viewHolder.button.setVisibility(View.VISIBLE);
                    viewHolder.titleView.setVisibility(View.VISIBLE);

                }
            } else {
                setAdapter(movieAdapter);
                if (viewInfo.getContentListener() != null)
                    viewInfo.getContentListener().onContentAvailable(false);
            }
        }

        /**
         * Adds a later page after the existing cards; a null or empty page changes nothing, not
         * even nearEnd. The counter uses the adapter size, so after two full pages of a 40-movie
         * result it shows 30 of 40.
         */
        private void appendMovies(List<MovieData> movieList) {
            if (movieList == null || movieList.size() == 0)
                return;

            nearEnd = false;
            MovieData item;

            int start = movieAdapter.size();
            int count = movieList.size();

            for (int i = 0; i < count; i++) {
                item = movieList.get(i);
                movieAdapter.add(item);
            }

            movieAdapter.notifyArrayItemRangeChanged(start, count);

            String inTextViewMG = getString(R.string.movie_in_movie);
            String mvText = getString(R.string.movie);

            String counter = movieAdapter.size() + " " + inTextViewMG + " " + totalCount + " " + mvText;
            if (viewHolder != null) {
                viewHolder.titleView.setText(counter);
                viewHolder.button.setVisibility(View.VISIBLE);
                viewHolder.titleView.setVisibility(View.VISIBLE);
            }

            // Moves selection to the first card of the new page when loadNextPage asked for it.
            applyPendingFocus();
        }

        private void applyPendingFocus() {
            if (pendingFocusPosition >= 0) {
                setSelectedPosition(pendingFocusPosition);
            }
        }

        /**
         * Finds the selected card by id and flags nearEnd when five or fewer items remain from it.
         * With 30 items, position 25 gives 30 - 25 = 5, which is near the end, and position 24
         * gives 6, which is not. An id not found leaves position at -1, which only counts as near
         * the end when there are four or fewer items.
         */
        private void checkNearEnd(MovieData item) {
            boolean isEnd = false;
            int position = -1;
            for (int i = 0, count = movieAdapter.size(); i < count; i++) {
                int id = ((MovieData) movieAdapter.get(i)).getId();
                if (item.getId() == id) {
                    position = i;
                    break;
                }
            }
            if (movieAdapter.size() - position <= 5)
                isEnd = true;
            else
                isEnd = false;
            nearEnd = isEnd;
        }

        /**
         * Handles first-page responses from onCreate and reload, and replaces the grid on success.
         * Each method returns early once the fragment is detached or has lost its activity.
         */
        private ApiExecutor.ResponseCallback<GetAllMovieResponse> firstPageCallback = new ApiExecutor.ResponseCallback<GetAllMovieResponse>() {
            @Override
            public void onStart() {
                if (isDetached() || getActivity() == null)
                    return;

                if (viewInfo.getLoadDataListener() != null)
                    viewInfo.getLoadDataListener().onStart();
                if (viewHolder != null) {
                    viewHolder.button.setVisibility(View.GONE);
                    viewHolder.titleView.setVisibility(View.GONE);
                }

            }

            @Override
            public void onError(VolleyError error) {
                if (isDetached() || getActivity() == null)
                    return;

                if (serverResponseListener != null)
                    serverResponseListener.onServerResponse(null);

                if (viewInfo.getLoadDataListener() != null)
                    viewInfo.getLoadDataListener().onError();
            }

            @Override
            public void onSuccess(GetAllMovieResponse response) {
                if (isDetached() || getActivity() == null)
                    return;

                if (viewInfo.getLoadDataListener() != null)
                    viewInfo.getLoadDataListener().onSuccess();

                List<MovieData> movieList;

                // A null response is reported like a network error; a response flagged
                // unsuccessful goes to the key-code listener instead. In both cases the grid is
                // left as it is.
                if (response == null) {
                    if (serverResponseListener != null)
                        serverResponseListener.onServerResponse(null);
                    return;
                }

                if (!response.isSuccess()) {
                    if (keyCodeListener != null)
                        keyCodeListener.onResponseError();
                    return;
                }

                movieList = response.getMovies();
                if (movieList == null) return;

                totalCount = response.getTotalCount();
                showMovies(movieList);

            }
        };

        /**
         * Handles later-page responses and appends them to the grid.
         */
        private ApiExecutor.ResponseCallback<GetAllMovieResponse> nextPageCallback = new ApiExecutor.ResponseCallback<GetAllMovieResponse>() {
            @Override
            public void onStart() {
                if (isDetached() || getActivity() == null)
                    return;

                if (viewInfo.getLoadDataListener() != null)
                    viewInfo.getLoadDataListener().onStart();

                if (viewHolder != null) {
                    viewHolder.button.setVisibility(View.GONE);
                    viewHolder.titleView.setVisibility(View.GONE);
                }

            }

            @Override
            public void onError(VolleyError error) {
                // Cleared before the detached check so that a late response can never leave paging
                // locked.
                loadingNextPage = false;
                if (isDetached() || getActivity() == null)
                    return;

                if (serverResponseListener != null)
                    serverResponseListener.onServerResponse(null);

                if (viewInfo.getLoadDataListener() != null)
                    viewInfo.getLoadDataListener().onSuccess();
            }

            @Override
            public void onSuccess(GetAllMovieResponse response) {
                loadingNextPage = false;
                if (isDetached() || getActivity() == null)
                    return;

                if (viewInfo.getLoadDataListener() != null)
                    viewInfo.getLoadDataListener().onSuccess();

                List<MovieData> movieList;

                if (response == null) {
                    if (serverResponseListener != null)
                        serverResponseListener.onServerResponse(null);
                    return;
                }

                if (!response.isSuccess()) {
                    if (keyCodeListener != null)
                        keyCodeListener.onResponseError();
                    return;
                }


                movieList = response.getMovies();
                if (movieList == null) return;
                totalCount = response.getTotalCount();
                appendMovies(movieList);
            }
        };

        /**
         * Called on D-pad down. It only loads when the selection is near the end and more items
         * exist: with 40 in total, page 2 asks for page 3 because 30 < 40, while page 3 stops
         * because 45 >= 40. Selection is left where it is.
         */
        public void loadNextPageIfNeeded() {
            if (loadingNextPage || !nearEnd || currentPage * 15 >= totalCount) return;
            pendingFocusPosition = -1;
            currentPage++;
            loadingNextPage = true;
            // currentPage is already advanced; this call drops any other request still pending.
            cancelRequests();
            switch (viewType) {
                case WATCHED_GRID:
                    MovieServices.getWatchedMovies(getActivity().getApplicationContext(), this.currentPage, 15, nextPageCallback, WATCHED_TAG);
                    break;
                case FAVORITE_GRID:
                    MovieServices.getFavoriteMovies(getActivity().getApplicationContext(), this.currentPage, 15, nextPageCallback, FAVORITE_TAG);
                    break;
                case NORMAL_GRID:
                    MovieServices.getMoviesByGroup(getActivity().getApplicationContext(), viewInfo.getPage(), viewInfo.getTotalPages(), viewInfo.getSpanCount(), viewInfo.getColumnCount(),
                            this.currentPage, 15, nextPageCallback, ALL_TAG);
                    break;
                case GRID:
                    MovieServices.getAllMovies(getActivity().getApplicationContext(), viewInfo.getFilterType(), viewInfo.getPage(), viewInfo.getTotalPages(), viewInfo.getSpanCount(),
                            viewInfo.getColumnCount(), viewInfo.getOffset(), this.currentPage, 15, nextPageCallback, ALL_TAG);
                    break;
            }
        }

        /**
         * Posted rather than run at once, so the focus change happens after the key event
         * currently being handled has returned.
         */
        public void requestFocus() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (dockView != null)
                        dockView.requestFocus();
                }
            });
        }

        /**
         * Called by the load-more button, whether or not the selection is near the end. Before the
         * page number advances, currentPage * 15 is the index of the first card the new page will
         * add; after page 1 that is index 15, which appendMovies then selects.
         */
        public void loadNextPage() {
            if (loadingNextPage || currentPage * 15 >= totalCount) return;
            pendingFocusPosition = currentPage * 15;
            currentPage++;
            loadingNextPage = true;
            cancelRequests();
            switch (viewType) {
                case WATCHED_GRID:
                    MovieServices.getWatchedMovies(getActivity().getApplicationContext(), this.currentPage, 15, nextPageCallback, WATCHED_TAG);
                    break;
                case FAVORITE_GRID:
                    MovieServices.getFavoriteMovies(getActivity().getApplicationContext(), this.currentPage, 15, nextPageCallback, FAVORITE_TAG);
                    break;
                case NORMAL_GRID:
                    MovieServices.getMoviesByGroup(getActivity().getApplicationContext(), viewInfo.getPage(), viewInfo.getTotalPages(), viewInfo.getSpanCount(), viewInfo.getColumnCount(),
                            this.currentPage, 15, nextPageCallback, ALL_TAG);
                    break;
                case GRID:
                    MovieServices.getAllMovies(getActivity().getApplicationContext(), viewInfo.getFilterType(), viewInfo.getPage(), viewInfo.getTotalPages(), viewInfo.getSpanCount(),
                            viewInfo.getColumnCount(), viewInfo.getOffset(), this.currentPage, 15, nextPageCallback, FAVORITE_TAG);
                    break;
            }
        }

        /**
         * Resets all paging state and empties the grid before asking for page 1 with the current
         * viewInfo filters, so a slow response from an older filter cannot be appended.
         */
        public void reload() {
            currentPage = 1;
            totalCount = 0;
            pendingFocusPosition = -1;
            nearEnd = false;
            loadingNextPage = false;

            movieAdapter.clear();
            setAdapter(movieAdapter);

            cancelRequests();
            switch (viewType) {
                case WATCHED_GRID:
                    MovieServices.getWatchedMovies(getActivity().getApplicationContext(), this.currentPage, 15, firstPageCallback, WATCHED_TAG);
                    break;
                case FAVORITE_GRID:
                    MovieServices.getFavoriteMovies(getActivity().getApplicationContext(), this.currentPage, 15, firstPageCallback, FAVORITE_TAG);
                    break;
                case NORMAL_GRID:
                    MovieServices.getMoviesByGroup(getActivity().getApplicationContext(), viewInfo.getPage(), viewInfo.getTotalPages(), viewInfo.getSpanCount(), viewInfo.getColumnCount(),
                            this.currentPage, 15, firstPageCallback, ALL_TAG);
                    break;
                case GRID:
                    MovieServices.getAllMovies(getActivity().getApplicationContext(), viewInfo.getFilterType(), viewInfo.getPage(), viewInfo.getTotalPages(), viewInfo.getSpanCount(),
                            viewInfo.getColumnCount(), viewInfo.getOffset(), this.currentPage, 15, firstPageCallback, ALL_TAG);
                    break;
            }
        }

        //region Constants
        private final static String WATCHED_TAG = "NewGridFragment#GET_WACHED_APIEXCUTOR_KEY";
        /**
         * The tags are static, so cancelling by tag also drops requests started by any other
         * SubGridFragment instance.
         */
        private final static String FAVORITE_TAG = "NewGridFragment#GET_FAVORITE_APIEXCUTOR_KEY";
        private final static String ALL_TAG = "NewGridFragment#GET_ALL_APIEXCUTOR_KEY";
        //endregion

        //region Setup and Cancel

        private void setupPresenter() {
            VerticalGridPresenter mPresenter = new VerticalGridPresenter();
            // Five cards per row; a full page of 15 fills three rows.
            mPresenter.setNumberOfColumns(5);
            setGridPresenter(mPresenter);


            movieAdapter = new ArrayObjectAdapter(new CardPresenterV2(getActivity()));
            setAdapter(movieAdapter);

            setOnItemViewSelectedListener(
                    new OnItemViewSelectedListener() {

                        @Override
                        public void onItemSelected(Presenter.ViewHolder itemViewHolder,
                                               Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {
                            // The cast holds because only MovieData items are ever added to
                            // movieAdapter.
                            checkNearEnd((MovieData) item);
                        }
                    });

            setOnItemViewClickedListener(
                    new OnItemViewClickedListener() {

                        @Override
                        public void onItemClicked(Presenter.ViewHolder itemViewHolder,
                                               Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {
                            if (item instanceof MovieData) {
                                MovieData data = (MovieData) item;
                                // The details screen receives both the id and the movie serialized
                                // to JSON. The result comes back to the activity's
                                // onActivityResult with request code 888, not to this fragment.
                                Intent intent = new Intent(getActivity(), DetailsActivity.class);
                                intent.putExtra("MovieDetailFragment#MOVIE_ID", data.getId());
                                intent.putExtra("MovieDetailFragment#MOVIE_DATA", JSonParser.toJson(data));
                                getActivity().startActivityForResult(intent, 888);
                            }

                        }
                    });

        }

        /**
         * Every load path calls this before sending, so at most one request per tag is in flight.
         */
        private void cancelRequests() {
            MovieServices.cancelRequest(FAVORITE_TAG);
            MovieServices.cancelRequest(WATCHED_TAG);
            MovieServices.cancelRequest(ALL_TAG);
        }

        //endregion


    }
}
