/*
 * Connects a TrackSelectionContentFragment to its inflated layout for ButterKnife. The constructor
 * looks up the required views, attaches debounced click listeners that call onCloseClick and
 * onSelectedClick, and loads the three title strings from resources. unbind reverses the view part
 * by nulling fields and listeners and may run only once.
 */
package com.evvador.boba.core.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvador.boba.core.R;

public class TrackSelectionContentFragment_ViewBinding implements Unbinder {
  public TrackSelectionContentFragment target;

  public View closeView;

  public View okView;

  @UiThread
  public TrackSelectionContentFragment_ViewBinding(TrackSelectionContentFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view has another type.
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.track_list, "field 'mRoot'", ViewGroup.class);
    target.mSideTitle = Utils.findRequiredViewAsType(source, R.id.right_fragment_title, "field 'mSideTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.track_selection_close, "method 'onCloseClick'");
    closeView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap runs the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.track_selection_ok, "method 'onSelectedClick'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSelectedClick();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // Strings are resolved once, at bind time, from the source view's context.
    target.mMediaSourceVideoString = res.getString(R.string.media_source_video);
    target.mMediaSourceAudioString = res.getString(R.string.media_source_audio);
    target.mMediaSourceTextString = res.getString(R.string.media_source_text);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackSelectionContentFragment target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only views and listeners are cleared; the string fields keep their values.
    target.mRoot = null;
    target.mSideTitle = null;

    closeView.setOnClickListener(null);
    closeView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
