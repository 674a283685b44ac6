/*
 * A ListRowPresenter whose two overrides only call the superclass, so creating and binding row
 * view holders works exactly as leanback's ListRowPresenter does.
 */
package com.evvador.boba.leanback;

import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.RowPresenter;

public class FlexListRowPresenter extends ListRowPresenter {
    @Override
    public void initializeRowViewHolder(RowPresenter.ViewHolder holder) {
        super.initializeRowViewHolder(holder);
    }

    @Override
    public void onBindRowViewHolder(RowPresenter.ViewHolder holder, Object item) {
        super.onBindRowViewHolder(holder, item);
    }

}
