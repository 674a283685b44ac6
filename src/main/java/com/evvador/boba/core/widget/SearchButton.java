/*
 * An ImageView that passes its focus changes on to one optional listener.
 */
package com.evvador.boba.core.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The home screen's focusable search icon. It tells its listener when it gains or loses focus.
 */
public class SearchButton extends ImageView {
    /**
     * At most one listener; a later set replaces it and null removes it.
     */
    private OnFocusChangedListener onFocusChangedListener;

    public SearchButton(Context context) {
        super(context);
    }

    public SearchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnFocusChangedListener(OnFocusChangedListener listener) {
        onFocusChangedListener = listener;
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        // Runs after super, so the view's own focus state is already updated; only gainFocus is
        // passed on, and the direction and previous rectangle are dropped.
        if (onFocusChangedListener != null) {
            onFocusChangedListener.onFocusChanged(gainFocus);
        }
    }

    public interface OnFocusChangedListener {
        void onFocusChanged(boolean hasFocused);
    }
}
