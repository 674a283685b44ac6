/*
 * Leanback presenter that creates ArticleItemCardView holders for a row and fills them with
 * ArticleItem data. onCreateViewHolder builds a card whose selection changes its info field's
 * background and how many title lines it shows. It also stores the parent's context in a static
 * field, which the selection code reads. onBindViewHolder passes article items on to the card and
 * ignores items of any other type.
 */
package com.evvador.boba.leanback;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.evvador.boba.R;
import com.evvador.boba.core.remotemodel.ArticleItem;

public class ArticlePresenter extends Presenter {
  /**
   * Overwritten on every onCreateViewHolder call, so it holds the context of the parent that most
   * recently received a new card.
   */
  public static Context appContext;

  public static Context getAppContext() {
    return appContext;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent) {
    appContext = parent.getContext();

    ArticleItemCardView mCardView = new ArticleItemCardView(appContext) {
      @Override
      public void setSelected(boolean selected) {
        // Colors are looked up again on every selection change and set on the info field.
        int selectedBackgroundColor =
            getAppContext().getResources().getColor(R.color.hp_green_dark);
        int defaultBackgroundColor =
            getAppContext().getResources().getColor(R.color.hp_black);
        findViewById(R.id.info_field).setBackgroundColor(
            selected ? selectedBackgroundColor : defaultBackgroundColor);

        TextView titleText = (TextView) findViewById(R.id.title_text);
        // A selected card lets its title wrap to three lines, while an unselected one shows a
        // single line.
        if (selected)
          titleText.setMaxLines(3);
        else
          titleText.setMaxLines(1);
        super.setSelected(selected);
      }
    };

    // Focusable and clickable so the card can take D-pad focus and receive clicks.
    mCardView.setFocusable(true);
    mCardView.setFocusableInTouchMode(true);
    mCardView.setClickable(true);
    mCardView.setBackgroundColor(
        appContext.getResources().getColor(R.color.hp_black));

    return new ViewHolder(mCardView);
  }

  @Override
  public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
    // Items of any other type leave the holder as it was.
    if (item instanceof ArticleItem) {
      final ArticleItem articleItem = (ArticleItem) item;
      ((ViewHolder) viewHolder).bindItem(articleItem);
      ((ViewHolder) viewHolder).getCardView().bindItem(articleItem);
    }
  }

  @Override
  public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
    // Nothing to do here
  }

  public static class ViewHolder extends Presenter.ViewHolder {
    public ArticleItemCardView cardView;

    public ViewHolder(View view) {
      super(view);
      cardView = (ArticleItemCardView) view;
    }

    private ArticleItemCardView getCardView() {
      return cardView;
    }

    public void bindItem(final ArticleItem item) {
    }
  }
}
