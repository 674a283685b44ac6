/*
 * Binds MovieGridFragment's filter and grid views and its label strings from an inflated layout,
 * and wires user input back to the fragment. Six filter spinners all report focus changes to
 * onFilterItemFocusChange, and the load-more button reports clicks to onLoadMoreClick. Each
 * listened-to view is also kept in a field here, so unbind can detach its listener after the
 * fragment's own fields are nulled. The constructor must run before the fragment uses any bound
 * field, and unbind may run only once per binding.
 */
package com.evvador.boba.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvador.boba.R;

public class MovieGridFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while the binding is live; unbind clears it, and a second unbind then throws
   * IllegalStateException.
   */
  public MovieGridFragment target;

  /**
   * Kept apart from target.mCategorySpinner because unbind nulls the fragment field first and
   * still needs this view to remove its focus listener.
   */
  public View categorySpinnerView;

  public View groupSpinnerView;

  public View countrySpinnerView;

  public View yearSpinnerView;

  public View orderbySpinnerView;

  public View linkTypeSpinnerView;

  public View loadMoreView;

  @UiThread
  public MovieGridFragment_ViewBinding(final MovieGridFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is absent or the
    // view has another type, so a layout without these containers breaks binding immediately.
    target.mFilterWrap = Utils.findRequiredViewAsType(source, R.id.movie_filter, "field 'mFilterWrap'", LinearLayout.class);
    target.mGridWrap = Utils.findRequiredViewAsType(source, R.id.movie_grid, "field 'mGridWrap'", FrameLayout.class);
    View view;
    // The view is fetched once as a plain View so the same instance is cast into the field, stored
    // for unbind and given the listener; the description names both field and method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.grid_category_spinner, "field 'mCategorySpinner' and method 'onFilterItemFocusChange'");
    target.mCategorySpinner = Utils.castView(view, R.id.grid_category_spinner, "field 'mCategorySpinner'", Spinner.class);
    categorySpinnerView = view;
    // Every spinner uses the same handler and passes only hasFocus, so the fragment cannot tell
    // from this call which spinner gained or lost focus.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFilterItemFocusChange(hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.grid_group_spinner, "field 'mGroupSpinner' and method 'onFilterItemFocusChange'");
    target.mGroupSpinner = Utils.castView(view, R.id.grid_group_spinner, "field 'mGroupSpinner'", Spinner.class);
    groupSpinnerView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFilterItemFocusChange(hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.grid_country_spinner, "field 'mCountrySpinner' and method 'onFilterItemFocusChange'");
    target.mCountrySpinner = Utils.castView(view, R.id.grid_country_spinner, "field 'mCountrySpinner'", Spinner.class);
    countrySpinnerView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFilterItemFocusChange(hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.grid_year_spinner, "field 'mYearSpinner' and method 'onFilterItemFocusChange'");
    target.mYearSpinner = Utils.castView(view, R.id.grid_year_spinner, "field 'mYearSpinner'", Spinner.class);
    yearSpinnerView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFilterItemFocusChange(hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.grid_orderby_spinner, "field 'mOrderbySpinner' and method 'onFilterItemFocusChange'");
    target.mOrderbySpinner = Utils.castView(view, R.id.grid_orderby_spinner, "field 'mOrderbySpinner'", Spinner.class);
    orderbySpinnerView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFilterItemFocusChange(hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.grid_link_type_spinner, "field 'mLinkTypeSpinner' and method 'onFilterItemFocusChange'");
    target.mLinkTypeSpinner = Utils.castView(view, R.id.grid_link_type_spinner, "field 'mLinkTypeSpinner'", Spinner.class);
    linkTypeSpinnerView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFilterItemFocusChange(hasFocus);
      }
    });
    // The load-more button is bound like the spinners, but it takes a click listener instead of a
    // focus listener.
    view = Utils.findRequiredView(source, R.id.grid_load_more, "field 'mLoadMoreButton' and method 'onLoadMoreClick'");
    target.mLoadMoreButton = Utils.castView(view, R.id.grid_load_more, "field 'mLoadMoreButton'", Button.class);
    loadMoreView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled, so a fast double press calls onLoadMoreClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoadMoreClick();
      }
    });

    // Labels resolve through the source view's context, so they follow that context's
    // configuration, such as its locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mChoseCateLabel = res.getString(R.string.chose_category);
    target.mChoseGroupLabel = res.getString(R.string.chose_group);
    target.mChoseCountryLabel = res.getString(R.string.chose_country);
    target.mChoseYearLabel = res.getString(R.string.chose_year);
    target.mChoseOrderbyLabel = res.getString(R.string.chose_orderby);
    target.mChoseLinkTypeLabel = res.getString(R.string.chose_linktype);
    target.mSortTypeUpdatedDateTimeLabel = res.getString(R.string.sorttype_updated_datetime_label);
    target.mSortTypePopularWeekLabel = res.getString(R.string.sorttype_popular_week_label);
    target.mSortTypeHotLabel = res.getString(R.string.sorttype_hot_label);
    target.mSortTypeRecommendLabel = res.getString(R.string.sorttype_recommendation_label);
    target.mSortTypeYearLabel = res.getString(R.string.sorttype_year_label);
    target.mSortTypeIMDBLabel = res.getString(R.string.sorttype_imdb_label);
    target.mSortTypeTotalPlayLabel = res.getString(R.string.sorttype_total_play_label);
    target.mSortTypeTotalHitLabel = res.getString(R.string.sorttype_total_hit_label);
    target.mLinkTypeSubTitleLabel = res.getString(R.string.linktype_subtitle_label);
    target.mLinkTypeDemonLabel = res.getString(R.string.linktype_demonstration_label);
    target.mLinkTypeDubbingLabel = res.getString(R.string.linktype_dubbing_label);
    target.mOldVersionMessage = res.getString(R.string.old_version_mess);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and cleared before anything else, so a repeated call fails at
    // the null check instead of nulling the fragment twice.
    MovieGridFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields stops the fragment from holding views whose layout is being torn
    // down; the label strings are left as they are.
    target.mFilterWrap = null;
    target.mGridWrap = null;
    target.mCategorySpinner = null;
    target.mGroupSpinner = null;
    target.mCountrySpinner = null;
    target.mYearSpinner = null;
    target.mOrderbySpinner = null;
    target.mLinkTypeSpinner = null;
    target.mLoadMoreButton = null;

    // The anonymous listeners capture target, so leaving them on the views would keep the fragment
    // reachable from them after unbinding.
    categorySpinnerView.setOnFocusChangeListener(null);
    categorySpinnerView = null;
    groupSpinnerView.setOnFocusChangeListener(null);
    groupSpinnerView = null;
    countrySpinnerView.setOnFocusChangeListener(null);
    countrySpinnerView = null;
    yearSpinnerView.setOnFocusChangeListener(null);
    yearSpinnerView = null;
    orderbySpinnerView.setOnFocusChangeListener(null);
    orderbySpinnerView = null;
    linkTypeSpinnerView.setOnFocusChangeListener(null);
    linkTypeSpinnerView = null;
    loadMoreView.setOnClickListener(null);
    loadMoreView = null;
  }
}
