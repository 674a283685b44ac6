/*
 * Gives every RecyclerView item the same spacing on all four sides. Two neighbouring items
 * therefore end up 2 * spacing apart.
 */
package com.evvador.core.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public SpaceItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = spacing;
        outRect.right = spacing;
        outRect.left = spacing;
        outRect.top = spacing;
    }
}
