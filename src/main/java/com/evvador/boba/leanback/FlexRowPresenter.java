/*
 * Presents leanback rows as ListRowView instances whose horizontal grid gets a left fading edge
 * and, optionally, a fixed row height. createRowViewHolder builds the view, applies
 * setupFadingEffect and rowHeight, and wraps the grid in a ViewHolder. The fading edge length is
 * read from the leanback theme once and then cached in the presenter, so every row it creates
 * shares that value. Binding is left to RowPresenter.
 */
package com.evvador.boba.leanback;

import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.R;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.HorizontalHoverCardSwitcher;
import androidx.leanback.widget.ListRowView;
import androidx.leanback.widget.RowPresenter;

public class FlexRowPresenter extends RowPresenter {
    /**
     * Row height in pixels for the grid. 0 leaves the grid at its own default height.
     */
    public int rowHeight;
    /**
     * A negative value means the length has not been read from the theme yet. setupFadingEffect
     * replaces it with the theme value on first use.
     */
    public int fadingEdgeLength = -1;

    /**
     * Keeps a direct reference to the row's HorizontalGridView so callers can reach the grid
     * without casting the root view.
     */
    public static class ViewHolder extends RowPresenter.ViewHolder {
        public final HorizontalGridView gridView;

        public ViewHolder(View rootView, HorizontalGridView view, FlexRowPresenter presenter) {
            super(rootView);
            new HorizontalHoverCardSwitcher();
            gridView = view;

            view.getPaddingTop();
            view.getPaddingBottom();
            view.getPaddingLeft();
            view.getPaddingRight();
        }
    }

    @Override
    public RowPresenter.ViewHolder createRowViewHolder(ViewGroup parent) {
        ListRowView rowView = new ListRowView(parent.getContext());
        setupFadingEffect(rowView);
        // The height is checked at creation time, so changing rowHeight affects only rows created
        // afterwards.
        if (rowHeight != 0) {
            rowView.getGridView().setRowHeight(rowHeight);
        }
        return new ViewHolder(rowView, rowView.getGridView(), this);
    }

    @Override
    public void onBindRowViewHolder(RowPresenter.ViewHolder holder, Object item) {
        super.onBindRowViewHolder(holder, item);
    }

    /**
     * Must be called before the row is shown. The first call pays for the theme lookup, and later
     * calls reuse the cached length.
     */
    public final void setupFadingEffect(ListRowView rowView) {
        HorizontalGridView gridView = rowView.getGridView();
        if (this.fadingEdgeLength < 0) {
            TypedArray ta = gridView.getContext().obtainStyledAttributes(R.styleable.LeanbackTheme);
            // The dimension is truncated to whole pixels, and it is 0 when the theme leaves the
            // attribute unset.
            this.fadingEdgeLength = (int) ta.getDimension(5, 0.0f);
            // The TypedArray has to be recycled after reading so the framework can reuse it.
            ta.recycle();
        }
        gridView.setFadingLeftEdgeLength(this.fadingEdgeLength);
    }

}
