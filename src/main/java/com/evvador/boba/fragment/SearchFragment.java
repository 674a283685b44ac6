/*
 * Runs a leanback search screen. Typed and submitted queries go to SearchPresenterImpl, which
 * answers through the view callbacks showResults, clearResults and logSearchSelection. Results are
 * held in resultsAdapter, which leanback reads through getResultsAdapter because this fragment
 * registers itself as the result provider. Item clicks go to the host activity, and voice input
 * goes through SearchSpeechCallback and returns in onActivityResult. The presenter and router are
 * built in onAttach, so onStart, onStop and the query callbacks depend on attachment happening
 * first.
 */
package com.evvador.boba.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.leanback.app.SearchSupportFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.ObjectAdapter;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.evvador.boba.R;
import com.evvador.boba.core.presenter.SearchPresenterImpl;
import com.evvador.boba.core.remotemodel.MovieItem;
import com.evvador.boba.core.router.BaseRouter;
import com.evvador.boba.core.router.ISearchRouter;
import com.evvador.boba.core.view.ISearchView;
import com.evvador.boba.leanback.MoviePresenter;
import com.evvador.core.activity.BaseActivity;

import java.util.List;

public class SearchFragment extends SearchSupportFragment implements SearchSupportFragment.SearchResultProvider, ISearchView {
  public static final String TAG = SearchFragment.class.getCanonicalName();

  /**
   * A single list of rows, created in onCreate; each showResults call replaces its content with
   * one row.
   */
  public ArrayObjectAdapter resultsAdapter;

  @BindDrawable(R.drawable.hp_background)
  public Drawable mBackground;

  @BindString(R.string.search_label)
  public String mSearchLabel;

  public View rootView;

  public BaseActivity activity;

  public ISearchRouter router;

  public SearchPresenterImpl presenter;

  public ListRowFragment.OnItemClickedListener itemClickedListener;

  public FirebaseAnalytics analytics;

  /**
   * Set by SearchSpeechCallback when it shows the install prompt, and dismissed in onDestroy.
   */
  public AlertDialog speechDialog;

  /**
   * The listener comes from the host activity in onAttach; when it is null the click is ignored.
   */
  private void dispatchItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {
    if (itemClickedListener != null) {
      itemClickedListener.onItemClicked(itemViewHolder, item, rowViewHolder, row);
    }
  }

  /**
   * This counts rows, not movies: after showResults with an empty list the adapter still holds one
   * empty row, so the result is true.
   */
  public boolean hasResults() {
    return resultsAdapter.size() > 0;
  }

  @Override
  public void showResults(List<MovieItem> result) {
    // A detached fragment drops late presenter results instead of building rows with getString,
    // which needs an attached context.
    if (isDetached()) return;
    MoviePresenter presenter = new MoviePresenter();
    HeaderItem header = new HeaderItem(getString(R.string.search_results));
    ArrayObjectAdapter listRowAdapter = new ArrayObjectAdapter(presenter);
    for (MovieItem item : result
    ) {
      listRowAdapter.add(item);
    }
    ListRow listRow = new ListRow(header, listRowAdapter);
    // Clearing first leaves exactly one results row; adding alone would stack a new row for every
    // query.
    resultsAdapter.clear();
    resultsAdapter.add(listRow);
  }

  @Override
  public ObjectAdapter getResultsAdapter() {
    return resultsAdapter;
  }

  @Override
  public void logSearchSelection(String query) {
    Bundle bundle = new Bundle();
    // ITEM_ID is always this class's canonical name, and ITEM_NAME carries the query, so events
    // are grouped by screen with the query text alongside.
    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, SearchFragment.class.getCanonicalName());
    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, query);
    analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // Both casts throw ClassCastException unless the host is a BaseActivity that also implements
    // ListRowFragment.OnItemClickedListener.
    activity = (BaseActivity) getActivity();
    analytics = FirebaseAnalytics.getInstance(activity);
    itemClickedListener = (ListRowFragment.OnItemClickedListener) getActivity();

    // The router and presenter are rebuilt on every attach, and both hold this activity.
    router = new SearchRouter(activity);
    presenter = new SearchPresenterImpl(activity, this, router);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    resultsAdapter = new ArrayObjectAdapter(new ListRowPresenter());
    setSearchResultProvider(this);
    setOnItemViewClickedListener((itemViewHolder, item, rowViewHolder, row) -> {
      dispatchItemClicked(itemViewHolder, item, rowViewHolder, row);
    });
    // Voice input goes through the recognizer activity that SearchSpeechCallback starts; its
    // result comes back to onActivityResult.
    SearchSpeechCallback speechCallback = new SearchSpeechCallback();
    speechCallback.fragment = this;
    setSpeechRecognitionCallback(speechCallback);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 0x10 is the request code of SearchSpeechCallback. The recognized text is put in the search
    // bar and submitted.
    if (requestCode == 0x10 && resultCode == Activity.RESULT_OK) {
      setSearchQuery(data, true);
    }
  }

  /**
   * Opens the store page of the given app, offered when no speech recognizer is installed.
   */
  public void openMarket(String packageName) {
    startActivity(new Intent(Intent.ACTION_VIEW,
        Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // This inflated layout is only the source for ButterKnife.bind, which fills mBackground and
    // mSearchLabel; the view actually returned is the one super builds.
    rootView = inflater.inflate(R.layout.lb_search_fragment, container, false);
    ButterKnife.bind(this, rootView);
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public void onDestroy() {
    if (speechDialog != null) {
      speechDialog.dismiss();
    }
    super.onDestroy();
  }

  @Override
  public boolean onQueryTextChange(String newQuery) {
    // Each keystroke starts a search, and a submit with the same text searches again.
    presenter.search(newQuery);
    return true;
  }

  @Override
  public boolean onQueryTextSubmit(String query) {
    presenter.search(query);
    return true;
  }

  @Override
  public void onStart() {
    super.onStart();
    presenter.onStart();
  }

  @Override
  public void onStop() {
    // The pending search is cancelled before super.onStop, so results do not arrive while the
    // screen is stopped.
    presenter.cancelSearch();
    super.onStop();
  }

  /**
   * Does nothing before the view exists or when the search bar id is not found in it.
   */
  public void focusSearchBar() {
    View container = getView();
    if (container == null) return;
    View editText = container.findViewById(R.id.lb_search_bar);
    if (editText != null) {
      editText.requestFocus();
    }
  }

  @Override
  public void clearResults() {
    // As in showResults, calls that arrive after detach are ignored.
    if (isDetached()) return;
    resultsAdapter.clear();
  }

  /**
   * Passes the activity to BaseRouter and adds nothing of its own; as an inner class, each
   * instance also refers to its SearchFragment.
   */
  public class SearchRouter extends BaseRouter implements ISearchRouter {

    public SearchRouter(BaseActivity activity) {
      super(activity);
    }
  }
}
