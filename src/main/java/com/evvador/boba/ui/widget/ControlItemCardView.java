/*
 * A LinearLayout holding an icon and a title, built by inflating presenter_icon_item into itself
 * from whichever constructor runs. Callers fill it after construction through the two setters.
 */
package com.evvador.boba.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvador.boba.R;

public class ControlItemCardView extends LinearLayout {

  private ImageView iconImageView;
  private TextView titleView;
  private Context context;

  public ControlItemCardView(Context context) {
    super(context);
    this.context = context;
    initViews();
  }

  public ControlItemCardView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    initViews();
  }

  public ControlItemCardView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
    initViews();
  }

  /**
   * Inflates with this view as the root, so the layout's children become children of this
   * LinearLayout. The two lookups then cache the image and text views for the setters.
   */
  public void initViews() {
    LayoutInflater inflater =
        (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View mView = inflater.inflate(R.layout.presenter_icon_item, this);

    iconImageView = (ImageView) mView.findViewById(R.id.presenter_icon_image_view);
    titleView = (TextView) mView.findViewById(R.id.presenter_icon_text_view);
  }

  /**
   * Does nothing when no title view was found in the inflated layout.
   */
  public void setTitleTextView(String text) {
    if (titleView != null) {
      titleView.setText(text);
    }
  }

  public void setIconImageView(int iconId) {
    if (iconImageView != null) {
      iconImageView.setImageResource(iconId);
    }
  }
}
