/*
 * Leanback card that shows one ArticleItem as a fixed-size image frame with a title underneath.
 * The two shorter constructors chain to the three-argument form, which inflates the card layout
 * into this view and runs ButterKnife binding on it. bindItem then sizes the frame from the bound
 * dimensions, sets the title, and either loads the article image with Glide or clears it.
 */
package com.evvador.boba.leanback;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.BaseCardView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvador.boba.R;
import com.evvador.boba.core.remotemodel.ArticleItem;
import com.evvador.core.utility.StringUtil;

public class ArticleItemCardView extends BaseCardView {
  @BindView(R.id.main_frame)
  public FrameLayout mMainFrame;
  @BindView(R.id.article_main_Image)
  public ImageView mMainImage;
  @BindView(R.id.title_text)
  public TextView mTitleText;

  @BindDimen(R.dimen.article_card_width)
  public int mCardWidth;
  @BindDimen(R.dimen.article_card_height)
  public int mCardHeight;

  /**
   * Kept for the Glide calls in bindItem, which tie each image load to this context.
   */
  public Context context;


  public ArticleItemCardView(Context context) {
    this(context, null);
  }

  public ArticleItemCardView(Context context, AttributeSet attrs) {
    // Uses the image card style attribute as the default style, so themed card attributes apply to
    // this view as well.
    this(context, attrs, R.attr.imageCardViewStyle);
  }

  public ArticleItemCardView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    this.context = context;

    View root = LayoutInflater.from(context).inflate(R.layout.article_item_card_view, this);
    ButterKnife.bind(root);
  }

  public void bindItem(final ArticleItem item) {
    // The frame size is reset on every bind from mCardWidth and mCardHeight, so a recycled card
    // keeps the same size no matter what it showed before.
    ViewGroup.LayoutParams params = mMainFrame.getLayoutParams();
    params.width = mCardWidth;
    params.height = mCardHeight;
    mMainFrame.setLayoutParams(params);

    mTitleText.setText(item.getArticleTitle());

    // A null or blank image URL skips the load and clears whatever mMainImage showed before.
    if (!StringUtil.isNullOrBlankText(item.getArticleImage())) {
      RequestOptions option = new RequestOptions();
      // centerCrop scales the image to fill the frame and trims whatever overflows.
      option.centerCrop();
      Glide.with(context)
          .load(item.getArticleImage())
          .apply(option)
          .into(mMainImage);
    } else {
      Glide.with(context).clear(mMainImage);
      mMainImage.setImageDrawable(null);
    }
  }
}
