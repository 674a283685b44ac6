/*
 * Forwards a leanback item click to the host listener that SearchFragment holds, and ignores it
 * when that listener is null; fragment must be set before the first click.
 */
package com.evvador.boba.fragment;

import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;

public class SearchItemClickListener implements OnItemViewClickedListener {
  public SearchFragment fragment;

  @Override
  public void onItemClicked(
      Presenter.ViewHolder itemViewHolder,
      Object item,
      RowPresenter.ViewHolder rowViewHolder,
      Row row) {
    if (fragment.itemClickedListener != null) {
      fragment.itemClickedListener.onItemClicked(itemViewHolder, item, rowViewHolder, row);
    }
  }
}
