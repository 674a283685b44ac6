/*
 * Runs a debounced movie search as the user types and shows the hits in a child row fragment. Each
 * text change or search key press goes through scheduleSearch, which waits for 500 ms without new
 * input before restarting the activity's search loader with JSON parameters. The loader's result
 * goes to updateResults, which waits a further 300 ms before showing the list. The hits appear as
 * a single row in a RowSearchFragment that is added on the first result and updated afterwards; an
 * empty query or an empty result clears it. The hosting activity is cast to three listener types,
 * which receive error and failed-load reports.
 */
package com.evvador.boba.ui.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.app.LoaderManager;
import android.content.Context;
import android.content.Loader;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.evvador.boba.R;
import com.evvador.boba.data.MovieData;
import com.evvador.boba.data.MovieRowItemData;
import com.evvador.boba.loader.LoaderResult;
import com.evvador.boba.loader.MovieLoader;
import com.evvador.boba.loader.data.MovieResponse;
import com.evvador.core.listener.IOnServerRepsonseListener;
import com.evvador.core.listener.KeyCodeListener;
import com.evvador.core.listener.RegisterListener;
import com.evvador.core.utility.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the raw LoaderCallbacks type, so onLoadFinished receives a plain Object and casts it
 * to LoaderResult.
 */
public class SearchFragment extends Fragment
        implements LoaderManager.LoaderCallbacks{

    private static final String TAG = "SearchFragment";

    private EditText searchInput;

    private DelaySearchRunnable searchRunnable;
    private DelayedLoadRunnable loadRunnable;

    private List<MovieRowItemData> rowItems;

    private RegisterListener registerListener;
    private KeyCodeListener keyCodeListener;
    private IOnServerRepsonseListener serverResponseListener;

    private Handler handler = new Handler();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The three casts run in order; if one fails, that field and the ones after it stay null
        // and only an error is logged.
        try {
            registerListener = (RegisterListener)activity;
            keyCodeListener = (KeyCodeListener) activity;
            serverResponseListener = (IOnServerRepsonseListener) activity;

        } catch(ClassCastException ex) {
            Log.e(TAG, activity.toString() + " must implement RegisterListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        rowItems = new ArrayList<MovieRowItemData>();

        // Each runnable is created once, so the same instance can be removed from the handler
        // before it is reposted and again in onDestroy.
        loadRunnable = new DelayedLoadRunnable();
        searchRunnable = new DelaySearchRunnable();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        searchInput = (EditText) getView().findViewById(R.id.search_text);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit reschedules the search, so while the user types quickly the 500 ms
                // wait keeps restarting and only the last text is searched.
                scheduleSearch(searchInput.getText() + "");
            }
        });

        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    scheduleSearch(searchInput.getText() + "");
                    handled = true;
                }
                return handled;
            }
        });

        searchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showKeyboard(v);
                }
            }
        });

        // Taking focus fires the focus listener above, which shows the soft keyboard.
        searchInput.requestFocus();
    }

    @Override
    public void onDestroy() {
        // Drops pending delayed work and the loader so that no search or result runs against a
        // destroyed fragment.
        handler.removeCallbacks(searchRunnable);
        handler.removeCallbacks(loadRunnable);
        cancelLoader();
        super.onDestroy();
    }

    /**
     * A new non-empty list replaces any pending one and restarts the 300 ms wait, so only the
     * newest list is shown; a null or empty list clears the results at once.
     */
    private void updateResults(List<MovieData> movies) {
        if (movies != null && movies.size() > 0) {
            loadRunnable.setPendingMovies(movies);
            handler.removeCallbacks(loadRunnable);
            handler.postDelayed(loadRunnable, 300);
        } else {
            clearResults();
        }
    }

    private void scheduleSearch(String query) {

        // When the fragment is detached there is no activity to reach the loader through, so the
        // text is ignored.
        if (getActivity()==null)
            return;

        handler.removeCallbacks(searchRunnable);

        // A query of only spaces trims to empty and clears the results instead of searching; "
        // batman " is searched as "batman".
        if (!StringUtil.isEmpty(query.trim())) {
            searchRunnable.setQuery(query.trim());
            handler.postDelayed(searchRunnable, 500);
        } else {
            clearResults();
        }
    }

    private void clearResults() {
        // Acts only when the child row fragment exists, so clearing before the first result has
        // nothing to do.
        if(getChildFragmentManager().findFragmentByTag(RowSearchFragment.canonicalName)!=null){
            rowItems.clear();
            RowSearchFragment f = (RowSearchFragment)getChildFragmentManager().findFragmentByTag(RowSearchFragment.canonicalName);
            f.clearRows();
        }
    }

    private void showKeyboard(View view) {
        InputMethodManager inputMgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMgr.showSoftInput(view, 0);
    }

    private class DelaySearchRunnable implements Runnable {
        /**
         * Volatile so that run reads the latest query set by scheduleSearch.
         */
        private volatile String query;

        public void setQuery(String query) {
            this.query = query;
        }

        @Override
        public void run() {

            Bundle bundle = new Bundle();
            bundle.putString("parameter",
                    buildSearchParams(query));

            // The loader belongs to the activity's LoaderManager; restartLoader replaces any
            // running search with the same id, so only the newest query's result is delivered.
            LoaderManager loaderManager = getActivity().getLoaderManager();
            assert loaderManager != null;
            loaderManager.restartLoader(
                    R.id.loader_search_movie, bundle, SearchFragment.this);
        }
    }

    private void showSearchResults(List<MovieData> movies) {

        // After this, rowItems holds exactly one row, titled with the search_results string and
        // with order -1.
        rowItems.clear();
        MovieRowItemData rowItem = new MovieRowItemData();
        rowItem.setList(movies);
        rowItem.setTitle(getString(R.string.search_results));
        rowItem.setOrderBy(-1);

        rowItems.add(rowItem);

        // The child fragment is created on the first result and given the rows; later results
        // update that same fragment through its tag.
        if(getChildFragmentManager().findFragmentByTag(RowSearchFragment.canonicalName)==null){
            RowSearchFragment fragment = new RowSearchFragment();
            fragment.setMovieRows(rowItems);

            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.replace(R.id.fragment_row, fragment, RowSearchFragment.canonicalName);
            ft.commit();
        }else{
            RowSearchFragment f = (RowSearchFragment)getChildFragmentManager().findFragmentByTag(RowSearchFragment.canonicalName);
            f.updateRows(rowItems);
        }

    }

    private class DelayedLoadRunnable implements Runnable {
        private volatile List<MovieData> pendingMovies;

        /**
         * Copies the values into a list the runnable owns, so changes to the caller's list after
         * this call don't reach the shown results.
         */
        public void setPendingMovies(List<MovieData> value) {

            if (pendingMovies == null) {
                pendingMovies = new ArrayList<MovieData>();
            }

            pendingMovies.clear();
            pendingMovies.addAll(value);

        }

        @Override
        public void run() {
            showSearchResults(pendingMovies);
        }
    }

    /**
     * Builds the request body: for "batman" the object holds CateId 0, Text "batman", GroupId 0,
     * PageIndex 1 and PageSize 15, and Text is left out when the key is null or empty.
     */
    private String buildSearchParams(String key) {

        JSONObject params = new JSONObject();
        try {
            params.put("CateId", 0);
            if (!StringUtil.isNullOrEmpty(key)) {
                params.put("Text", key);
            }

            params.put("GroupId", 0);
            params.put("PageIndex", 1);
            params.put("PageSize", 15);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return params.toString();
    }

    @Override
    public Loader<LoaderResult> onCreateLoader(int id, Bundle args) {
        // Any other id is logged and null is returned.
        Loader<LoaderResult> loader = null;

        switch (id) {
            case R.id.loader_search_movie:
                loader = new MovieLoader(getActivity(), args);
                break;
            default:
                Log.e(TAG, "Unknown loader id " + id);
        }

        return loader;
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        handleLoaderResult(loader,(LoaderResult) data);
    }

    /**
     * A null response value reports an error with a null argument; a successful response with a
     * list is passed to updateResults; an unsuccessful one calls onLoadFailed when keyCodeListener
     * is set; a successful response without a list changes nothing.
     */
    public void handleLoaderResult( Loader<LoaderResult> loader, LoaderResult data){
        switch (loader.getId()) {
            case R.id.loader_search_movie:
                assert data != null;
                MovieResponse obj = (MovieResponse) data.getValue();
                if(obj==null){
                    serverResponseListener.onResponseError(null);
                    return;
                }
                if (obj!=null && obj.isSuccess()) {

                    if(obj!=null && obj.getList()!=null)
                        updateResults(obj.getList());
                } else  {
                    if (keyCodeListener != null)
                        keyCodeListener.onLoadFailed();
                }
                break;
        }

    }

    @Override
    public void onLoaderReset(Loader loader) {}

    /**
     * Skipped when detached, because the loader is reached through the activity.
     */
    private void cancelLoader() {
        if (getActivity()!=null) {
            LoaderManager loaderManager = getActivity().getLoaderManager();
            assert loaderManager != null;
            loaderManager.destroyLoader(R.id.loader_search_movie);
        }
    }

}
