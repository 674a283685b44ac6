/*
 * Renders a MovieDetails item as one details card: cover image, year, running time, view count,
 * IMDb score, description, and rows of link-type, group, country, director and actor labels.
 * onCreateViewHolder inflates the card layout and binds its views and resource values to this
 * presenter's own fields, so those fields refer to the views of the most recently created card.
 * onBindViewHolder fills those fields from the item, hides the parts that have no data, and
 * rebuilds the dynamic label rows. A single shared focus listener recolors whichever label gains
 * or loses focus.
 */
package com.evvador.boba.leanback;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.ShadowOverlayContainer;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvador.boba.R;
import com.evvador.boba.core.remotemodel.ActorItem;
import com.evvador.boba.core.remotemodel.CountryItem;
import com.evvador.boba.core.remotemodel.DirectorItem;
import com.evvador.boba.core.remotemodel.GroupItem;
import com.evvador.boba.core.remotemodel.MovieDetails;
import com.evvador.core.utility.StringUtil;

import java.text.NumberFormat;

public class DetailsInfoPresenter extends Presenter {
  @BindView(R.id.details_info_card_root)
  public LinearLayout mCardRoot;
  @BindView(R.id.movie_title)
  public TextView mTitleText;
  @BindView(R.id.movie_description)
  public TextView mDescText;
  @BindView(R.id.watch_movie)
  public Button mWatchMovie;
  @BindView(R.id.watch_trailer)
  public Button mWatchTrailer;
  @BindView(R.id.movie_year)
  public TextView mYearText;
  @BindView(R.id.movie_time)
  public TextView mTimeText;
  @BindView(R.id.movie_hit)
  public TextView mHitText;
  @BindView(R.id.movie_imdb)
  public TextView mImdbText;
  @BindView(R.id.movie_avatar)
  public ImageView mAvatar;
  @BindView(R.id.movie_name)
  public TextView mNameText;
  @BindView(R.id.like_movie)
  public Button mLikeMovie;
  @BindView(R.id.report_error)
  public Button mReportError;
  @BindView(R.id.movie_link_type)
  public LinearLayout mLinkTypeWrap;
  @BindView(R.id.movie_group_wrap)
  public LinearLayout mGroupWrap;
  @BindView(R.id.movie_country_wrap)
  public LinearLayout mCountryWrap;
  @BindView(R.id.movie_director_wrap)
  public LinearLayout mDirectorWrap;
  @BindView(R.id.movie_actor_label)
  public TextView mActorLabel;
  @BindView(R.id.movie_actor_wrap)
  public LinearLayout mActorWrap;
  @BindView(R.id.movie_avatar_wrap)
  public LinearLayout mAvatarWrap;
  @BindView(R.id.movie_action_wrap)
  public LinearLayout mActionWrap;
  @BindView(R.id.movie_details_wrap)
  public LinearLayout mDetailsWrap;
  @BindView(R.id.movie_imdb_wrap)
  public LinearLayout mImdbWrap;

  @BindString(R.string.movie_minute)
  public String mMinuteString;
  @BindString(R.string.movie_hit)
  public String mHitString;
  @BindString(R.string.movie_has3d)
  public String mHas3DText;
  @BindDimen(R.dimen.details_row_padding)
  public int mRowPaddingStart;
  @BindDimen(R.dimen.content_header_height)
  public int mTopRelatedMargin;
  @BindDimen(R.dimen.movie_avatar_height)
  public int mAvatarHeight;
  @BindDimen(R.dimen.details_dynamic_text_margin_right)
  public int mDynamicTextMarginRight;
  @BindDimen(R.dimen.details_dynamic_text_padding_left)
  public int mDynamicTextPaddingLeft;
  @BindColor(R.color.hp_white)
  public int mDynamicTextActiveColor;
  @BindColor(R.color.hp_blue_fab)
  public int mDynamicTextFocusedColor;

  /**
   * Used for inflation, system services, colors and Glide, so it must be supplied through the
   * constructor before any holder is created.
   */
  public Context context;

  public DetailsInfoPresenter(Context context) {
    this.context = context;
  }

  @Override
  public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
    // The cast throws ClassCastException for items that are not MovieDetails; a null item returns
    // before any view is changed.
    final MovieDetails movieItem = (MovieDetails) item;

    if (movieItem == null)
      return;

    // getRealMetrics reports the full display size, including system decoration areas, so the card
    // root spans the physical screen width.
    WindowManager wm =
        (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    DisplayMetrics metrics = new DisplayMetrics();
    wm.getDefaultDisplay().getRealMetrics(metrics);

    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mCardRoot.getLayoutParams();
    params.width = metrics.widthPixels;
    // The left margin equals the row padding, so the card shifts right while its width stays at
    // the full screen width.
    params.setMargins(mRowPaddingStart, 0, 0, 0);
    mCardRoot.setLayoutParams(params);
    mCardRoot.requestLayout();

    // The cast assumes that any parent is a ShadowOverlayContainer; its overlay color is set to
    // transparent so no tint covers the card.
    ViewGroup p = (ViewGroup) viewHolder.view.getParent();
    if (p != null) {
      ShadowOverlayContainer soc = (ShadowOverlayContainer) p;
      soc.setOverlayColor(
          context.getResources().getColor(R.color.hp_transparent));
    }

    // With no avatar URL no load starts and mAvatar keeps its current image; the placeholder and
    // the error image are both the default avatar drawable.
    if (!StringUtil.isNullOrBlankText(movieItem.getAvatar())) {
      RequestOptions option = new RequestOptions();
      option.centerCrop()
          .placeholder(R.drawable.default_movie_avatar)
          .error(R.drawable.default_movie_avatar);
      Glide.with(context)
          .load(movieItem.getAvatar())
          .apply(option)
          .into(mAvatar);
    }

    // The Z order draws the avatar above the details and the details above the actions wherever
    // they overlap.
    mAvatarWrap.setZ(3);
    mActionWrap.setZ(1);
    mDetailsWrap.setZ(2);

    // Each button is hidden when its data is missing; this method never sets a button back to
    // visible.
    if (StringUtil.isNullOrBlankText(movieItem.getTrailer())) {
      mWatchTrailer.setVisibility(View.GONE);
    }

    // A null or empty parts list hides the watch button.
    if (movieItem.getParts() == null || movieItem.getParts().size() == 0) {
      mWatchMovie.setVisibility(View.GONE);
    }

    // Year and view-count texts are set only when a value exists; otherwise the label keeps its
    // previous text.
    if (movieItem.getYear() != null) {
      mYearText.setText(String.valueOf(movieItem.getYear()));
    }
    // An IMDb value of 0 counts as missing and hides the whole IMDb row; any other value is shown
    // followed by " / 10".
    if (movieItem.getImdb() != 0) {
      mImdbText.setText(movieItem.getImdb() + " / 10");
      mImdbWrap.setVisibility(View.VISIBLE);
    } else {
      mImdbWrap.setVisibility(View.GONE);
    }

    if (movieItem.getTime() != null) {
      // For example, a time of 120 gives "120 " followed by the localized minute string.
      mTimeText.setText(movieItem.getTime() + " " + mMinuteString);
      mTimeText.setVisibility(View.VISIBLE);
    } else {
      mTimeText.setVisibility(View.GONE);
    }
    if (movieItem.getHit() != null) {
      // NumberFormat uses the default locale's digit grouping, so 1234567 shows as 1,234,567 in an
      // English locale.
      mHitText.setText(NumberFormat.getInstance().format(movieItem.getHit()) + " " + mHitString);
    }

    mDescText.setText(movieItem.getDescription());

    // Each link type becomes a padded label appended to mLinkTypeWrap. The wrap and the other
    // dynamic wraps are cleared first.
    mLinkTypeWrap.removeAllViews();
    mGroupWrap.removeAllViews();
    mCountryWrap.removeAllViews();
    mDirectorWrap.removeAllViews();
    mActorWrap.removeAllViews();
    if (movieItem.getLinkTypes() != null && movieItem.getLinkTypes().size() > 0) {
      for (String type : movieItem.getLinkTypes()) {
        TextView dynamicTextView = new TextView(context);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params2.setMargins(0, 0, mDynamicTextMarginRight, 0);
        dynamicTextView.setLayoutParams(params2);
        // Below API 23 the Resources.getColor overload is used, because Context.getColor exists
        // only from API 23.
        if (Build.VERSION.SDK_INT < 23) {
          dynamicTextView.setBackgroundColor(context.getResources().getColor(R.color.hp_white));
          dynamicTextView.setTextColor(context.getResources().getColor(R.color.hp_transparent_black_80));
        } else {
          dynamicTextView.setBackgroundColor(context.getColor(R.color.hp_white));
          dynamicTextView.setTextColor(context.getColor(R.color.hp_transparent_black_80));
        }
        dynamicTextView.setPadding(mDynamicTextPaddingLeft, 0, mDynamicTextPaddingLeft, 0);
        dynamicTextView.setText(type);
        mLinkTypeWrap.addView(dynamicTextView);
      }
    }

    // The 3D label goes at the end of the link-type row and uses the detail background with white
    // text, unlike the white link-type labels.
    if (movieItem.getHas3D()) {
      TextView dynamicTextView = new TextView(context);
      LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      params2.setMargins(0, 0, mDynamicTextMarginRight, 0);
      dynamicTextView.setLayoutParams(params2);
      if (Build.VERSION.SDK_INT < 23) {
        dynamicTextView.setBackgroundColor(context.getResources().getColor(R.color.hp_detail_background));
        dynamicTextView.setTextColor(context.getResources().getColor(R.color.hp_white));
      } else {
        dynamicTextView.setBackgroundColor(context.getColor(R.color.hp_detail_background));
        dynamicTextView.setTextColor(context.getColor(R.color.hp_white));
      }
      dynamicTextView.setPadding(mDynamicTextPaddingLeft, 0, mDynamicTextPaddingLeft, 0);
      dynamicTextView.setText(mHas3DText);
      mLinkTypeWrap.addView(dynamicTextView);
    }

    // firstItem leaves the first entry of each list plain and prefixes the later ones with a
    // comma. For example, groups A, B and C become three focusable views that read "A, B, C".
    boolean firstItem = true;
    if (movieItem.getGroups() != null && movieItem.getGroups().size() > 0) {
      for (GroupItem group : movieItem.getGroups()) {
        TextView dynamicTextView = new TextView(context);
        dynamicTextView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (firstItem) {
          dynamicTextView.setText(group.getName());
          firstItem = false;
        } else {
          dynamicTextView.setText(", " + group.getName());
        }
        dynamicTextView.setClickable(true);
        dynamicTextView.setFocusable(true);
        dynamicTextView.setFocusableInTouchMode(true);
        dynamicTextView.setOnFocusChangeListener(focusChangeListener);
        // The model object is stored as the tag, so click or focus handling can tell which group
        // the label stands for.
        dynamicTextView.setTag(group);
        mGroupWrap.addView(dynamicTextView);
      }
    }

    // Reset here before the countries; the director and actor loops reset it inside their own null
    // checks.
    firstItem = true;
    if (movieItem.getCountries() != null && movieItem.getCountries().size() > 0) {
      for (CountryItem country : movieItem.getCountries()) {
        TextView dynamicTextView = new TextView(context);
        dynamicTextView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (firstItem) {
          dynamicTextView.setText(country.getCountryName());
          firstItem = false;
        } else {
          dynamicTextView.setText(", " + country.getCountryName());
        }
        dynamicTextView.setClickable(true);
        dynamicTextView.setFocusable(true);
        dynamicTextView.setFocusableInTouchMode(true);
        dynamicTextView.setOnFocusChangeListener(focusChangeListener);
        dynamicTextView.setTag(country);
        mCountryWrap.addView(dynamicTextView);
      }
    }

    if (movieItem.getDirectors() != null && movieItem.getDirectors().size() > 0) {
      firstItem = true;
      for (DirectorItem directorItem : movieItem.getDirectors()) {
        TextView dynamicTextView = new TextView(context);
        dynamicTextView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (firstItem) {
          dynamicTextView.setText(directorItem.getDirectorName());
          firstItem = false;
        } else {
          dynamicTextView.setText(", " + directorItem.getDirectorName());
        }
        dynamicTextView.setClickable(true);
        dynamicTextView.setFocusable(true);
        dynamicTextView.setFocusableInTouchMode(true);
        dynamicTextView.setOnFocusChangeListener(focusChangeListener);
        dynamicTextView.setTag(directorItem);
        mDirectorWrap.addView(dynamicTextView);
      }
    }

    if (movieItem.getActors() != null && movieItem.getActors().size() > 0) {
      firstItem = true;
      int i = 1;
      for (ActorItem actorItem : movieItem.getActors()) {
        TextView dynamicTextView = new TextView(context);
        dynamicTextView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (firstItem) {
          dynamicTextView.setText(actorItem.getActorName());
          firstItem = false;
        } else {
          dynamicTextView.setText(", " + actorItem.getActorName());
        }
        dynamicTextView.setClickable(true);
        dynamicTextView.setFocusable(true);
        dynamicTextView.setFocusableInTouchMode(true);
        dynamicTextView.setOnFocusChangeListener(focusChangeListener);
        dynamicTextView.setTag(actorItem);
        // Actors get ids 1, 2, 3 and so on in list order, and the numbering restarts at 1 on every
        // bind.
        dynamicTextView.setId(i++);
        mActorWrap.addView(dynamicTextView);
      }
    }
  }

  /**
   * Shared by every label in the group, country, director and actor rows: a focused label takes
   * the focused color and returns to the active color when focus moves on.
   */
  public View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
      TextView tmpTextView = (TextView) v;
      if (hasFocus)
        tmpTextView.setTextColor(mDynamicTextFocusedColor);
      else
        tmpTextView.setTextColor(mDynamicTextActiveColor);
    }
  };

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent) {

    // Inflated with no parent, so the root's XML layout attributes are not turned into layout
    // params. ButterKnife then points this presenter's fields at the new view.
    View view = LayoutInflater.from(context).inflate(R.layout.details_info_card, null);
    ButterKnife.bind(this, view);
    return new ViewHolder(view);
  }

  @Override
  public void onUnbindViewHolder(ViewHolder viewHolder) {
  }
}
