/*
 * Leanback presenter that shows ControlData items as ControlItemCardView cards, each with a title
 * and an icon.
 */
package com.evvador.boba.leanback;

import android.content.Context;
import android.support.v17.leanback.widget.Presenter;
import android.view.ViewGroup;

import com.evvador.boba.data.ControlData;
import com.evvador.boba.ui.widget.ControlItemCardView;

public class IconItemPresenter extends Presenter
{
    public final static String TAG = IconItemPresenter.class.getCanonicalName();

    private Context context;

    public IconItemPresenter() { }

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        context = parent.getContext();
        ControlItemCardView cardView = new ControlItemCardView(context);
        // Focusable in both normal and touch mode, so focus can move onto each card.
        cardView.setFocusable(true);
        cardView.setFocusableInTouchMode(true);
        return new Presenter.ViewHolder(cardView);
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        ControlData controlData = (ControlData) item;
        ControlItemCardView cardView = (ControlItemCardView) viewHolder.v;

        // A null item leaves the recycled card showing whatever it was last bound to.
        if (controlData != null) {
            cardView.setTitleTextView(controlData.getTitle());
            cardView.setIconImageView(controlData.getIcon());
        }
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
    }

}
