/*
 * Leanback card that shows one movie: an image, name, title, rating, hit count and several
 * optional badges. The constructor inflates the card layout into itself and lets ButterKnife fill
 * the view, dimension and string fields. bindMovie copies a MovieItem into those views and shows
 * or hides each badge depending on whether its value is present. It also loads the avatar image
 * with Glide.
 */
package com.evvador.boba.leanback;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.BaseCardView;

import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvador.boba.R;
import com.evvador.boba.core.remotemodel.MovieItem;
import com.evvador.core.utility.StringUtil;

import java.text.NumberFormat;
import java.util.Locale;

public class MovieItemCardView extends BaseCardView {
    @BindView(R.id.main_frame) public FrameLayout mMainFrame;
    @BindView(R.id.movie_main_Image) public ImageView mMainImage;
    @BindView(R.id.movie_topimdb) public ImageView mTopImdb;
    @BindView(R.id.min_age) public TextView mMinAge;
    @BindView(R.id.info_link_type) public TextView mLinkType;
    @BindView(R.id.movie_dotted) public TextView mDotted;
    @BindView(R.id.info_state) public TextView mState;
    @BindView(R.id.info_imdbRate) public TextView mImdb;
    @BindView(R.id.name_text) public TextView mName;
    @BindView(R.id.title_text) public TextView mTitle;
    @BindView(R.id.info_hit) public TextView mHit;
    @BindView(R.id.last_part_name) public TextView mLastPartName;

    /**
     * Pixel sizes forced onto the main frame on every bind, so every card in a row has the same
     * dimensions.
     */
    @BindDimen(R.dimen.movie_card_width) public int mCardWidth;
    @BindDimen(R.dimen.movie_card_height) public int mCardHeight;

    /**
     * Prefix that bindMovie puts before the last part name.
     */
    @BindString(R.string.watched_part) public String mWatchedPart;

    /**
     * Kept for the Glide request in bindMovie, which is tied to this context's lifecycle.
     */
    public Context context;

    /**
     * Chains to the three-argument constructor using leanback's imageCardViewStyle attribute as
     * the default style.
     */
    public MovieItemCardView(Context context) {
        this(context, null);
    }

    public MovieItemCardView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.imageCardViewStyle);
    }

    public MovieItemCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.movie_item_card_view, this);
        // Binding has to come after inflation, because ButterKnife looks up the views among the
        // children the inflate call just added.
        ButterKnife.bind(this);
    }

    public void bindMovie(MovieItem movie) {
        // The frame's existing layout params are reused, so the layout must give main_frame params
        // before bind is called.
        ViewGroup.LayoutParams lp = mMainFrame.getLayoutParams();
        lp.width = this.mCardWidth;
        lp.height = this.mCardHeight;
        mMainFrame.setLayoutParams(lp);
        mName.setText(movie.getName());
        mTitle.setText(movie.getTitle());
        // getFree() may be null. Null and false both hide the image.
        if (movie.getFree() != null && movie.getFree()) {
            mTopImdb.setVisibility(VISIBLE);
        } else {
            mTopImdb.setVisibility(GONE);
        }

        // Null or 0 hides the badge. For example, 16 is shown as "16+".
        if (movie.getEpisodeCount() == null || movie.getEpisodeCount().equals(0)) {
            mMinAge.setVisibility(GONE);
        } else {
            mMinAge.setText(movie.getEpisodeCount() + "+");
            mMinAge.setVisibility(VISIBLE);
        }

        // The description and its separator view are shown or hidden together, so the separator
        // never appears alone.
        if (!StringUtil.isNullOrBlankText(movie.getDescription())) {
            mLinkType.setText(movie.getDescription());
            mLinkType.setVisibility(VISIBLE);
            mDotted.setVisibility(VISIBLE);
        } else {
            mLinkType.setVisibility(GONE);
            mDotted.setVisibility(GONE);
        }

        if (!StringUtil.isNullOrBlankText(movie.getSlug())) {
            mState.setText(movie.getSlug());
            mState.setVisibility(VISIBLE);
        } else {
            mState.setVisibility(GONE);
        }

        // Hidden when blank. Otherwise it shows the prefix, a space and the name, such as
        // mWatchedPart followed by " 3".
        if (StringUtil.isBlank(movie.getLastPartName())) {
            mLastPartName.setVisibility(GONE);
        } else {
            mLastPartName.setText(mWatchedPart + " " + movie.getLastPartName());
            mLastPartName.setVisibility(VISIBLE);
        }

        // Uses the device locale's grouping and decimal marks. For example, a hit count of 12345
        // becomes "12,345" under an English locale.
        NumberFormat nf = NumberFormat.getInstance(Locale.getDefault());
        if (movie.getHit() != null) mHit.setText(nf.format(movie.getHit()));
        // A rating that is null or exactly 0.0 hides the rating view instead of showing zero.
        if (movie.getRating() == null || movie.getRating().equals(0.0)) {
            mImdb.setVisibility(GONE);
        } else {
            // These settings come after the hit count is formatted, so it keeps the default
            // fraction digits. The rating always shows one decimal: 7 shows as "7.0" and 8.46 as
            // "8.5".
            nf.setMaximumFractionDigits(1);
            nf.setMinimumFractionDigits(1);
            mImdb.setText(nf.format(movie.getRating()));
            mImdb.setVisibility(VISIBLE);
        }

        // centerCrop scales the image to fill the view and crops whatever overflows.
        if (!StringUtil.isNullOrBlankText(movie.getAvatar())) {
            RequestOptions options = new RequestOptions().centerCrop();
            Glide.with(context).load(movie.getAvatar()).apply(options).into(mMainImage);
        }
    }
}
