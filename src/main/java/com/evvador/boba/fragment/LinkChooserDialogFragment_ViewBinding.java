/*
 * Fills the annotated fields of a LinkChooserDialogFragment from its inflated view and its
 * resources, and clears the view fields again on unbind.
 */
package com.evvador.boba.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvador.boba.R;

public class LinkChooserDialogFragment_ViewBinding implements Unbinder {
  public LinkChooserDialogFragment target;

  @UiThread
  public LinkChooserDialogFragment_ViewBinding(LinkChooserDialogFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is absent or the
    // view has another type.
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'mTitleTextView'", TextView.class);
    target.mLinkListView = Utils.findRequiredViewAsType(source, R.id.list_link, "field 'mLinkListView'", ListView.class);
    target.mChoosePartLink = source.getContext().getResources().getString(R.string.choose_part_link);
  }

  @Override
  @CallSuper
  public void unbind() {
    LinkChooserDialogFragment target = this.target;
    // A second unbind call throws, since target is nulled on the first call. mChoosePartLink stays
    // set because it holds no view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
    target.mLinkListView = null;
  }
}
