/*
 * Butter Knife binding for YoutubeActivity: the constructor finds the player view inside the given
 * root view and assigns it to the activity's field, and unbind later clears that field and drops
 * the binding's own reference to the activity.
 */
package com.evvador.boba.core.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.evvador.boba.core.R;

public class YoutubeActivity_ViewBinding implements Unbinder {
  public YoutubeActivity target;

  @UiThread
  public YoutubeActivity_ViewBinding(YoutubeActivity target, View source) {
    this.target = target;

    // Throws if the layout has no player_view, or if that view is not a PlayerView.
    target.mPlayerview = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'mPlayerview'", PlayerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YoutubeActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlayerview = null;
  }
}
