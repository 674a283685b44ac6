/*
 * Shows one movie's details screen. It first renders a preview from the movie item passed in its
 * arguments. A presenter then fetches full details, related movies and resume state, and calls
 * back into the view methods here to fill in text, badges, the part grid and child row fragments.
 * Lifecycle order matters: onCreateView binds views and makes the Handler, onActivityCreated
 * builds the router and presenter and posts load requests on that Handler, and the paused flag
 * keeps child fragment transactions from running while the fragment is not resumed. Button clicks
 * go to the presenter, and the inner router finishes the host activity or starts the video player.
 */
package com.evvador.boba.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.appindexing.FirebaseAppIndex;
import com.google.firebase.appindexing.Indexable;
import com.google.firebase.appindexing.builders.Indexables;
import com.google.gson.Gson;
import com.evvador.boba.R;
import com.evvador.boba.activity.MainActivity;
import com.evvador.boba.activity.VideoPlayerActivity;
import com.evvador.boba.adapter.MoviePartAdapter;
import com.evvador.boba.core.presenter.DetailsPresenterImpl;
import com.evvador.boba.core.presenter.IDetailsPresenter;
import com.evvador.boba.core.remotemodel.ActorItem;
import com.evvador.boba.core.remotemodel.CountryItem;
import com.evvador.boba.core.remotemodel.DirectorItem;
import com.evvador.boba.core.remotemodel.GroupItem;
import com.evvador.boba.core.remotemodel.LinkItem;
import com.evvador.boba.core.remotemodel.MovieDetails;
import com.evvador.boba.core.remotemodel.MovieItem;
import com.evvador.boba.core.remotemodel.PartItem;
import com.evvador.boba.core.router.BaseRouter;
import com.evvador.boba.core.router.IDetailsRouter;
import com.evvador.boba.core.view.IDetailsView;
import com.evvador.boba.core.widget.GridSpacingItemDecoration;
import com.evvador.boba.leanback.PartItemViewHolder;
import com.evvador.core.activity.BaseActivity;
import com.evvador.core.common.DialogManager;
import com.evvador.core.utility.StringUtil;

import java.lang.reflect.Field;
import java.text.NumberFormat;
import java.util.ArrayList;

/**
 * Serves as the IDetailsView handed to DetailsPresenterImpl, and owns the router that the same
 * presenter receives.
 */
public class DetailsFragment extends Fragment implements IDetailsView {
    public static final String TAG = DetailsFragment.class.getCanonicalName();
    /**
     * Host activity, cast from getActivity() in onActivityCreated; it stays null before then, so
     * any view callback that reads it must run after that point.
     */
    public BaseActivity activity;
    public FirebaseAnalytics analytics;
    public IDetailsPresenter presenter;
    public IDetailsRouter router;
    public View rootView;
    public Handler handler;
    /**
     * Set as soon as an avatar or poster load is started, so showMovieDetails does not start a
     * second Glide load for an image already requested from the preview data.
     */
    public boolean avatarLoaded = false;
    public boolean posterLoaded = false;
    /**
     * True between onPause and onResume; it is checked before child fragment transactions so rows
     * are not added while the fragment is not resumed.
     */
    public boolean paused = false;

    /**
     * Starts as a partial copy built from the argument MovieItem and is replaced by the full
     * object in showMovieDetails; it is null when the argument was missing or could not be parsed.
     */
    public MovieDetails movieDetails;
    /**
     * Part index to resume from, as given by showResumeState; null means there is no resume point
     * and the watch button plays the first part.
     */
    public Integer selectedPartNumber = null;
    /**
     * Real display width in pixels, filled in by loadMovieDetails only when preview data exists,
     * and used to compute spanCount for the part grid.
     */
    public int screenWidth;
    /**
     * Number of columns in the part grid, computed in showMovieDetails and read again by the
     * posted runnable that sets the grid height.
     */
    public int spanCount;

    @BindView(R.id.details_main_info)
    public LinearLayout mDetailsRoot;
    @BindView(R.id.details_root_frame)
    public FrameLayout mRootFrame;
    @BindView(R.id.movie_title)
    public TextView mTitleText;
    @BindView(R.id.movie_name)
    public TextView mNameText;
    @BindView(R.id.movie_year)
    public TextView mYearText;
    @BindView(R.id.movie_imdb)
    public TextView mImdbText;
    @BindView(R.id.movie_imdb_wrap)
    public LinearLayout mImdbWrap;
    @BindView(R.id.movie_time)
    public TextView mTimeText;
    @BindView(R.id.movie_min_age)
    public TextView mMinAge;
    @BindView(R.id.movie_hit)
    public TextView mHitText;
    @BindView(R.id.movie_description)
    public TextView mDescText;
    @BindView(R.id.movie_poster)
    public ImageView mPoster;
    @BindView(R.id.movie_avatar_wrap)
    public LinearLayout mAvatarWrap;
    @BindView(R.id.movie_avatar)
    public ImageView mAvatar;
    @BindView(R.id.movie_action_wrap)
    public LinearLayout mActionWrap;
    @BindView(R.id.movie_scroll)
    public ScrollView mScrollView;
    @BindView(R.id.movie_details_wrap)
    public LinearLayout mDetailsWrap;
    @BindView(R.id.movie_part_header)
    public TextView mPartHeader;
    @BindView(R.id.movie_group_wrap)
    public LinearLayout mGroupWrap;
    @BindView(R.id.movie_country_wrap)
    public LinearLayout mCountryWrap;
    @BindView(R.id.movie_director_wrap)
    public LinearLayout mDirectorWrap;
    @BindView(R.id.movie_actor_wrap)
    public LinearLayout mActorWrap;
    @BindView(R.id.movie_actor_label)
    public TextView mActorLabel;
    @BindView(R.id.movie_part_wrap)
    public LinearLayout mPartWrap;
    @BindView(R.id.movie_resolution)
    public LinearLayout mMovieResolutions;
    @BindView(R.id.movie_link_type)
    public LinearLayout mLinkTypeWrap;
    @BindView(R.id.movie_video_list)
    public FrameLayout mVideoList;
    @BindView(R.id.movie_related_list)
    public FrameLayout mRelatedList;
    @BindView(R.id.details_message_wrap)
    public LinearLayout mDetailMessageWrap;
    @BindView(R.id.details_message)
    public TextView mDetailMessage;
    @BindView(R.id.movie_part_list)
    public RecyclerView mMoviePartList;

    @BindView(R.id.watch_movie)
    public Button mWatchMovie;
    @BindView(R.id.watch_trailer)
    public Button mWatchTrailer;
    @BindView(R.id.like_movie)
    public Button mLikeMovie;
    @BindView(R.id.report_error)
    public Button mReportError;
    @BindString(R.string.dialog_notice)
    public String mDialogNoticeString;
    @BindString(R.string.dialog_ok)
    public String mDialogOkString;
    @BindString(R.string.geo_block_message)
    public String mGeoBlockString;
    @BindString(R.string.notify_network_error)
    public String mNetworkErrorString;
    @BindString(R.string.badrequest_message)
    public String mBadRequestString;
    @BindString(R.string.movie_related_header)
    public String mRelatedHeaderString;
    @BindDimen(R.dimen.details_resolution_text_size)
    public int mResolutionTextSize;
    @BindDimen(R.dimen.details_dynamic_text_padding_left)
    public int mDynamicTextPaddingLeft;
    @BindDimen(R.dimen.details_dynamic_text_margin_right)
    public int mDynamicTextMarginRight;
    @BindColor(R.color.hp_blue_fab)
    public int mDynamicTextFocusedColor;
    @BindColor(R.color.hp_white)
    public int mDynamicTextActiveColor;
    @BindColor(R.color.hp_detail_background)
    public int m3DBackgroundColor;
    @BindColor(R.color.hp_white)
    public int mLinkTypeBackgroundColor;
    @BindColor(R.color.hp_transparent_black_80)
    public int mLinkTypeTextColor;
    @BindString(R.string.ads_details_id)
    public String mDetailsAdsId;
    @BindString(R.string.ads_test_app_token)
    public String mTestToken;
    @BindString(R.string.movie_no_part_message)
    public String mNoPartMessage;
    @BindString(R.string.movie_part_header)
    public String mPartHeaderText;
    @BindDimen(R.dimen.movie_part_item_height)
    public int mPartItemHeight;
    @BindDimen(R.dimen.movie_part_item_width)
    public int mPartItemWidth;
    @BindDimen(R.dimen.content_header_height)
    public int mTopRelatedMargin;
    @BindDimen(R.dimen.movie_part_item_margin)
    public int mPartItemMargin;
    @BindDimen(R.dimen.movie_avatar_height)
    public int mAvatarHeight;
    @BindString(R.string.movie_hit)
    public String mHitString;
    @BindString(R.string.movie_has3d)
    public String mHas3DText;
    @BindString(R.string.movie_minute)
    public String mMinuteString;
    @BindString(R.string.movie_details_label)
    public String mMovieDetailLabel;
    @BindString(R.string.loading_movie_data)
    public String mLoadingMovieData;
    @BindString(R.string.movie_video_header)
    public String mVideoHeaderText;
    @BindString(R.string.like_movie)
    public String mLikeMovieMessage;
    @BindString(R.string.unlike_movie)
    public String mUnLikeMovieMessage;

    @BindDrawable(R.drawable.movie_resolution)
    public Drawable mMovieResolutionBg;
    @BindString(R.string.continue_watch_movie)
    public String mContinueWatchString;
    @BindString(R.string.watch_movie)
    public String mWatchMovieString;
    /**
     * Links of a single-part movie whose host matches one fixed host name; null until such a movie
     * is shown, and consumed by onWatchOfflineClick.
     */
    public ArrayList<LinkItem> offlineLinks;

    public DialogManager dialogManager;
    /**
     * Shared by every dynamic group, country, director and actor label: switches the text to the
     * focus color when a label gains focus and back to the normal color when it loses it. It casts
     * the view to TextView, so attach it only to TextViews.
     */
    public View.OnFocusChangeListener focusColorListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            TextView text = (TextView) v;
            if (hasFocus) {
                text.setTextColor(mDynamicTextFocusedColor);
            } else {
                text.setTextColor(mDynamicTextActiveColor);
            }
        }
    };
    /**
     * Passed to each LinkChooserDialogFragment created in showPartLinks; the chosen link goes
     * straight to the presenter to be played.
     */
    public LinkChooserDialogFragment.LinkCallBack linkCallback = new LinkChooserDialogFragment.LinkCallBack() {
        @Override
        public void onLinkSelected(LinkItem s) {
            presenter.playSelectedLink(s);
        }
    };


    /**
     * Serializes the item to JSON with Gson under the "_preData" key so it is kept in the fragment
     * arguments; loadMovieDetails parses the same key back into a MovieItem.
     */
    public static DetailsFragment newInstance(MovieItem item){
        DetailsFragment fragment = new DetailsFragment();
        Bundle param = new Bundle();
        param.putString("_preData", new Gson().toJson(item));
        fragment.setArguments(param);
        return fragment;
    }



    public void resetViews(){

    }

    @Override
    public void onDetailsHidden(){

    }

    @Override
    public void onDetailsShown(){

    }

    /**
     * Stores the flag on movieDetails, which must already be non-null, then shows the opposite
     * action on the button: null or false shows the like label, true shows the unlike label.
     */
    @Override
    public void setLiked(Boolean liked) {
        movieDetails.setLiked(liked);
        String lbl;
        if(liked == null || !liked){
            lbl = mLikeMovieMessage;
        }else{
            lbl = mUnLikeMovieMessage;
        }

        mLikeMovie.setText(lbl);
    }

    @Override
    public void showRelatedMovies(ArrayList<MovieItem> items) {
        if(items == null || items.size() == 0){
            mRelatedList.setVisibility(View.GONE);
            return;
        }

        if(activity != null && !activity.isDestroyed()){
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Copies the items into a new list before handing them to the row fragment, so
                    // the row gets its own list instance.
                    final ArrayList list = new ArrayList<>();
                    list.addAll(items);

                    if(getHostActivity(DetailsFragment.this) == null || getHostActivity(DetailsFragment.this).isDestroyed()) return;
                    if(isPaused(DetailsFragment.this)) return;

                    FragmentManager fm = getChildFragmentManager();
                    // Reuses the row fragment that loadMovieDetails registered under this tag, so
                    // a repeated call updates the existing row instead of creating another
                    // fragment.
                    SimpleRowFragment frag = (SimpleRowFragment) fm.findFragmentByTag(SimpleRowFragment.TAG + "_related");

                    if(frag == null){
                        FragmentTransaction fragmentTransaction = fm.beginTransaction();
                        SimpleRowFragment thisfrag = SimpleRowFragment.newInstance(mRelatedHeaderString, 0, list);
                        fragmentTransaction.replace(R.id.movie_related_list, thisfrag, SimpleRowFragment.TAG + "_related");
                        // commitAllowingStateLoss lets the transaction go through even after state
                        // has been saved; the paused check above keeps it from running while
                        // paused.
                        fragmentTransaction.commitAllowingStateLoss();
                    }else{
                        frag.replaceItems(list, null);
                    }

                    mRelatedList.setVisibility(View.VISIBLE);
                    // Keeps the top of the details in view after the related row becomes visible.
                    mScrollView.scrollTo(0, 0);
                }
            });
        }

    }

    public final String buildDeepLink() {
        if (movieDetails == null || movieDetails.getId() == null) return "";
        return "android-app://" + activity.getApplicationContext().getPackageName() + "/bobatv/movie/details/" + movieDetails.getId();
    }

    /**
     * Registers the movie with Firebase App Indexing as a digital document. The document is named
     * with the watch-movie label plus the title and points at the deep link; nothing is indexed
     * when no link can be built.
     */
    public void indexForSearch(String title, String description, String thumb){
        String deepLink = buildDeepLink();
        if (StringUtil.isBlank(deepLink)){
            return;
        }

        Indexable obj = Indexables.digitalDocumentBuilder()
                .setName(mWatchMovieString + " " + title)
                .setDescription(description)
                .setUrl(deepLink)
                .build();
        FirebaseAppIndex.getInstance().update(obj);

    }

    /**
     * Builds the preview from the arguments and queues the VIP check. When a preview exists, it
     * also fills the header, starts image loads, sizes the layout and creates empty related and
     * video rows for later presenter callbacks to fill. It needs the Handler from onCreateView and
     * the activity from onActivityCreated.
     */
    public final void loadMovieDetails(){
        String json = getArguments().getString("_preData");
        // A missing or blank argument leaves movieDetails null, so the whole preview block below
        // is skipped and onActivityCreated queues no loads.
        if(!StringUtil.isNullOrBlankText(json)){
            MovieItem pre = new Gson().fromJson(json, MovieItem.class);
            if(pre != null){
                movieDetails = new MovieDetails();
                movieDetails.fillFromMovieItem(pre);
            }
        }

        // Posted rather than called directly, so the check runs on a later pass of the main loop,
        // after this setup and before the load requests that onActivityCreated posts afterwards.
        handler.post(new Runnable() {
            @Override
            public void run() {
                presenter.checkVip();
            }
        });


        if(movieDetails != null) {
            trackScreen(mLoadingMovieData + " - " + movieDetails.getName() + " - " + movieDetails.getTitle());
            indexForSearch(movieDetails.getTitle(), movieDetails.getDescription(), null);

            mTitleText.setText(movieDetails.getTitle());
            mNameText.setText(movieDetails.getName());

            if(movieDetails.getYear() != null){
                mYearText.setText(String.valueOf(movieDetails.getYear()));
            }


            // The rating is compared with zero, so a zero rating hides the whole rating group; a
            // rating of 7.5 is shown as "7.5 / 10".
            if(movieDetails.getImdb() != 0){
                mImdbText.setText(movieDetails.getImdb() + " / 10");
                mImdbWrap.setVisibility(View.VISIBLE);
            }else{
                mImdbWrap.setVisibility(View.GONE);
            }

            if(movieDetails.getTime() != null){
                mTimeText.setText(movieDetails.getTime() + " " + mMinuteString);
                mTimeText.setVisibility(View.VISIBLE);
            }else{
                mTimeText.setVisibility(View.GONE);
            }

            if(movieDetails.getHit() != null){
                // NumberFormat uses the default locale, so grouping separators follow the device;
                // in an English locale 1234567 reads 1,234,567, followed by the hit label.
                NumberFormat numberFormat = NumberFormat.getInstance();
                mHitText.setText(numberFormat.format(movieDetails.getHit()) + " " + mHitString);
            }

            if(!StringUtil.isNullOrBlankText(movieDetails.getAvatar())){
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.default_movie_avatar)
                        .error(R.drawable.default_movie_avatar);
                Glide.with(activity)
                        .load(movieDetails.getAvatar())
                        .apply(options)
                        .into(mAvatar);
                // Marked as loaded as soon as the request is issued, whether or not the image
                // arrives; the error drawable covers a failed load.
                avatarLoaded = true;
            }

            if(!StringUtil.isNullOrBlankText(movieDetails.getPoster())){
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.hp_background)
                        .error(R.drawable.hp_background);

                Glide.with(activity)
                        .load(movieDetails.getPoster())
                        .apply(options)
                        .into(mPoster);
                posterLoaded = true;
            }

            // The Z order puts the avatar above the details block and both above the action
            // buttons wherever their views overlap.
            mAvatarWrap.setZ(3);
            mActionWrap.setZ(1);
            mDetailsWrap.setZ(2);

            WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics metrics = new DisplayMetrics();
            // getRealMetrics gives the full display size including system decorations, not just
            // the app window.
            windowManager.getDefaultDisplay().getRealMetrics(metrics);
            screenWidth = metrics.widthPixels;
            LinearLayout.LayoutParams wrapParams = (LinearLayout.LayoutParams) mDetailMessageWrap.getLayoutParams();
            // Sets the message area to half the screen height minus half the avatar height; for a
            // 1080-pixel screen and a 300-pixel avatar that is 540 - 150 = 390 pixels.
            wrapParams.height = metrics.heightPixels/2 - mAvatarHeight/2;
            mDetailMessageWrap.setLayoutParams(wrapParams);
            // Gives the details block at least half the screen height, minus the action row height
            // as last measured.
            mDetailsWrap.setMinimumHeight(metrics.heightPixels/2 - mActionWrap.getHeight());

            // Skips creating the child rows while paused; showRelatedMovies and showMovieDetails
            // create them later if they find none by tag.
            if(paused) return;


            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();

            // Both rows start empty, with null items, and are registered under the _video and
            // _related tags; later calls use those tags to find and fill them in place.
            SimpleRowFragment videoFrag = SimpleRowFragment.newInstance(mVideoHeaderText, 12, null);
            fragmentTransaction.replace(R.id.movie_video_list, videoFrag, SimpleRowFragment.TAG + "_video");

            SimpleRowFragment relatedFrag = SimpleRowFragment.newInstance(mRelatedHeaderString, 0, null);
            fragmentTransaction.replace(R.id.movie_related_list, relatedFrag, SimpleRowFragment.TAG + "_related");

            fragmentTransaction.commitAllowingStateLoss();
        }



    }

    /**
     * A null or blank message hides the message view instead of showing empty text.
     */
    public void showDetailMessage(String msg){
        if(StringUtil.isNullOrBlankText(msg)){
            mDetailMessage.setVisibility(View.GONE);
        }else{
            mDetailMessage.setText(msg);
            mDetailMessage.setVisibility(View.VISIBLE);
        }
    }

    public void showNoPartMessage(){
        // Uses the same message view as showDetailMessage, so it replaces any geo-block text shown
        // there.
        mDetailMessage.setText(mNoPartMessage);
        mDetailMessage.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the activity field set in onActivityCreated rather than calling getActivity(), so
     * the result is null until then.
     */
    public static BaseActivity getHostActivity(DetailsFragment self) {

        return  self.activity;
    }


    @Override
    public void showResumeState(Boolean watched, Integer currentPart, String title) {
        movieDetails.setWatched(watched != null ? watched : false);
        selectedPartNumber = currentPart;
        if(!StringUtil.isNullOrBlankText(title)){
            mWatchMovie.setText(mContinueWatchString + " tập " + title);
        }
    }

    @Override
    public void trackScreen(String clazz) {
        // Reports the screen to Firebase Analytics under the given name, with this class's
        // canonical name as the screen class; activity must already be set.
        analytics.setCurrentScreen(activity, clazz, DetailsFragment.class.getCanonicalName());
    }

    @Override
    public void showGeoBlockDialog() {
        // The listener gets this fragment so that confirming the alert finishes the host activity
        // through the router; fragment must be set before the user can confirm, since getRouter
        // reads from it.
        DetailsFragment$9 listener = new DetailsFragment$9();
        listener.fragment = this;
        dialogManager.showSingleButtonAlert(mDialogNoticeString, mGeoBlockString, mDialogOkString, true, listener);
    }

    @Override
    public void showMovieDetails(MovieDetails details, boolean fromCache) {
        movieDetails = details;
        trackScreen(mMovieDetailLabel + " - " + movieDetails.getName() + " - " + movieDetails.getTitle());

        if(!StringUtil.isNullOrBlankText(movieDetails.getName())){
            mNameText.setText(movieDetails.getName());
        }
        if(!StringUtil.isNullOrBlankText(movieDetails.getTitle())){
            mTitleText.setText(movieDetails.getTitle());
        }

        if(StringUtil.isNullOrBlankText(details.getTrailer())){
            mWatchTrailer.setVisibility(View.GONE);
        }
        // A blank or missing trailer hides the trailer button; otherwise the button is shown.
        if(StringUtil.isNullOrBlankText(details.getTrailer())){
            mWatchTrailer.setVisibility(View.GONE);
        }else{
            mWatchTrailer.setVisibility(View.VISIBLE);
        }

        if(movieDetails.getYear() != null){
            mYearText.setText(String.valueOf(movieDetails.getYear()));
        }

        if(movieDetails.getImdb() != 0){
            mImdbText.setText(movieDetails.getImdb() + " / 10");
            mImdbWrap.setVisibility(View.VISIBLE);
        }else{
            mImdbWrap.setVisibility(View.GONE);
        }

        if(movieDetails.getTime() != null){
            mTimeText.setText(movieDetails.getTime() + " " + mMinuteString);
            mTimeText.setVisibility(View.VISIBLE);
        }else{
            mTimeText.setVisibility(View.GONE);
        }

        if(movieDetails.getHit() != null){
            NumberFormat numberFormat = NumberFormat.getInstance();
            mHitText.setText(numberFormat.format(movieDetails.getHit()) + " " + mHitString);
        }

        // A null or zero minimum age hides the badge; an age of 16 is shown as 16+.
        if(movieDetails.getMinAge() != null && movieDetails.getMinAge() != 0){
            mMinAge.setText(movieDetails.getMinAge() + "+");
            mMinAge.setVisibility(View.VISIBLE);
        }else{
            mMinAge.setVisibility(View.GONE);
        }

        mDescText.setText(movieDetails.getDescription());

        if(!avatarLoaded && !StringUtil.isNullOrBlankText(movieDetails.getAvatar())){
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.default_movie_avatar)
                    .error(R.drawable.default_movie_avatar);
            Glide.with(activity)
                    .load(movieDetails.getAvatar())
                    .apply(options)
                    .into(mAvatar);
            avatarLoaded = true;
        }

        if(!posterLoaded && !StringUtil.isNullOrBlankText(movieDetails.getPoster())){
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.hp_background)
                    .error(R.drawable.hp_background);
            Glide.with(activity)
                    .load(movieDetails.getPoster())
                    .apply(options)
                    .into(mPoster);
            posterLoaded = true;
        }

        // Rebuilds one badge per link type, with shared margin, padding, colors and text size.
        if(movieDetails.getLinkTypes() != null && movieDetails.getLinkTypes().size() > 0){
            mLinkTypeWrap.removeAllViews();
            for(String linkType : movieDetails.getLinkTypes()){
                TextView text = new TextView(activity);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, mDynamicTextMarginRight, 0);
                text.setLayoutParams(params);
                text.setBackgroundColor(mLinkTypeBackgroundColor);
                text.setTextColor(mLinkTypeTextColor);
                text.setPadding(mDynamicTextPaddingLeft, 0, mDynamicTextPaddingLeft, 0);
                text.setText(linkType);
                text.setTextSize(mResolutionTextSize);
                mLinkTypeWrap.addView(text);
            }
        }

        // The 3D badge uses the link-type background color as its text color on the detail
        // background color, and is appended after the link-type badges in the same container.
        if(movieDetails.getHas3D()){
            TextView text = new TextView(activity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, mDynamicTextMarginRight, 0);
            text.setLayoutParams(params);
            text.setBackgroundColor(m3DBackgroundColor);
            text.setTextColor(mLinkTypeBackgroundColor);
            text.setPadding(mDynamicTextPaddingLeft, 0, mDynamicTextPaddingLeft, 0);
            text.setText(mHas3DText);
            mLinkTypeWrap.addView(text);
        }

        // Each group becomes its own focusable, clickable label with the item as its tag. Labels
        // after the first get a comma prefix, so Action and Drama render side by side as "Action"
        // and ", Drama". The country, director and actor lists below follow the same pattern.
        if(movieDetails.getGroups() != null && movieDetails.getGroups().size() > 0){
            mGroupWrap.removeAllViews();
            boolean first = true;
            for(GroupItem item : movieDetails.getGroups()){
                TextView text = new TextView(activity);
                text.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                if(first){
                    text.setText(item.getName());
                    first = false;
                }else{
                    text.setText(", " + item.getName());
                }
                text.setClickable(true);
                text.setFocusable(true);
                // Focusable in touch mode as well, so both D-pad and touch focus reach the label
                // and trigger focusColorListener.
                text.setFocusableInTouchMode(true);
                text.setOnFocusChangeListener(focusColorListener);
                text.setTag(item);
                mGroupWrap.addView(text);
            }
        }

        if(movieDetails.getCountries() != null && movieDetails.getCountries().size() > 0){
            mCountryWrap.removeAllViews();
            boolean first = true;
            for(CountryItem item : movieDetails.getCountries()){
                TextView text = new TextView(activity);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Unlike group labels, country labels get a right margin between them.
                params.setMargins(0, 0, mDynamicTextMarginRight, 0);
                text.setLayoutParams(params);
                if(first){
                    text.setText(item.getCountryName());
                    first = false;
                }else{
                    text.setText(", " + item.getCountryName());
                }
                text.setClickable(true);
                text.setFocusable(true);
                text.setFocusableInTouchMode(true);
                text.setOnFocusChangeListener(focusColorListener);
                text.setTag(item);
                mCountryWrap.addView(text);
            }
        }

        if(movieDetails.getDirectors() != null && movieDetails.getDirectors().size() > 0){
            mDirectorWrap.removeAllViews();
            boolean first = true;
            for(DirectorItem item : movieDetails.getDirectors()){
                TextView text = new TextView(activity);
                text.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                if(first){
                    text.setText(item.getDirectorName());
                    first = false;
                }else{
                    text.setText(", " + item.getDirectorName());
                }
                text.setClickable(true);
                text.setFocusable(true);
                text.setFocusableInTouchMode(true);
                text.setOnFocusChangeListener(focusColorListener);
                text.setTag(item);
                mDirectorWrap.addView(text);
            }
        }

        if(movieDetails.getActors() != null && movieDetails.getActors().size() > 0){
            mActorWrap.removeAllViews();
            boolean first = true;
            // Actor labels get ids counting from 1 in list order, starting over on each call
            // because the container was just cleared.
            int viewId = 1;
            for(ActorItem item : movieDetails.getActors()){
                TextView text = new TextView(activity);
                text.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                if(first){
                    text.setText(item.getActorName());
                    first = false;
                }else{
                    text.setText(", " + item.getActorName());
                }
                text.setClickable(true);
                text.setFocusable(true);
                text.setFocusableInTouchMode(true);
                text.setOnFocusChangeListener(focusColorListener);
                text.setTag(item);
                text.setId(viewId);
                mActorWrap.addView(text);
                viewId++;
            }
        }

        if(movieDetails.getResolutions() != null && movieDetails.getResolutions().size() > 0){
            mMovieResolutions.removeAllViews();
            int viewId = 1;
            for(String resolution : movieDetails.getResolutions()){
                // Blank entries are skipped without using up an id, so ids stay consecutive: for
                // the list "HD", "", "FHD" the two labels get ids 1 and 2.
                if(StringUtil.isNullOrBlankText(resolution)) continue;

                TextView text = new TextView(activity);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, mDynamicTextMarginRight, 0);
                text.setLayoutParams(params);
                text.setText(resolution);
                text.setTag(resolution);
                text.setId(viewId);
                text.setBackground(mMovieResolutionBg);
                text.setTextSize(mResolutionTextSize);
                mMovieResolutions.addView(text);
                viewId++;
            }
        }

        // With at least one part, the watch button is shown and takes focus. More than one part
        // also shows the selectable part grid, while a single part instead collects its offline
        // links.
        if(movieDetails.getParts() != null && movieDetails.getParts().size() > 0){
            mWatchMovie.setVisibility(View.VISIBLE);
            mWatchMovie.requestFocus();

            if(movieDetails.getParts().size() > 1){
                mPartWrap.setVisibility(View.VISIBLE);
                mPartHeader.setText(mPartHeaderText + " " + movieDetails.getState());

                // The column count is how many item-plus-margin widths fit in screenWidth, rounded
                // down: 1920 / (200 + 20) = 8.
                spanCount = screenWidth / (mPartItemWidth + mPartItemMargin);
                GridLayoutManager layoutManager = new GridLayoutManager(activity, spanCount);
                mMoviePartList.setHasFixedSize(true);
                mMoviePartList.setLayoutManager(layoutManager);
                // Removes decorations from earlier calls so spacing is not added twice when
                // details are shown again.
                while(mMoviePartList.getItemDecorationCount() > 0){
                    mMoviePartList.removeItemDecorationAt(0);
                }
                mMoviePartList.addItemDecoration(new GridSpacingItemDecoration(spanCount, mPartItemMargin, false));

                MoviePartAdapter adapter = new MoviePartAdapter(activity, movieDetails.getParts());
                // Clicking a part sends it to the presenter, which handles loading and playing its
                // links.
                adapter.setOnItemClickedListener(new MoviePartAdapter.OnItemClickedListener() {
                    @Override
                    public void onItemClicked(PartItemViewHolder holder, int position, PartItem item) {
                        presenter.selectPart(item);
                    }
                });
                mMoviePartList.setAdapter(adapter);

                // Size the part grid to fit all of its rows
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Rounds the row count up: 25 parts in 8 columns give 3 full rows plus a
                        // remainder, so 4 rows. Each row counts as the item height minus twice the
                        // margin, so with 120 and 10 the height is 4 * 100 = 400 pixels.
                        int partCount = movieDetails.getParts().size();
                        int rows = partCount / spanCount;
                        if(partCount % spanCount != 0){
                            rows++;
                        }
                        ViewGroup.LayoutParams listParams = mMoviePartList.getLayoutParams();
                        listParams.height = rows * (mPartItemHeight - mPartItemMargin * 2);
                        mMoviePartList.setLayoutParams(listParams);
                    }
                });
            }else{
                mPartWrap.setVisibility(View.GONE);

                // With a single part, only links from one fixed host are kept in offlineLinks for
                // the offline button, and the part grid stays hidden.
                PartItem part = movieDetails.getParts().get(0);
                if(part.getLinks() != null && part.getLinks().size() > 0){
                    offlineLinks = new ArrayList<>();
                    for(LinkItem link : part.getLinks()){
                        if("Fshare.vn".equals(link.getHost())){
                            offlineLinks.add(link);
                        }
                    }
                    offlineLinks.size();
                }
            }
        }else{
            // With no parts the watch button is hidden. Focus goes to the trailer button when
            // there is a trailer and to the like button otherwise, and the no-part message is
            // shown.
            mPartWrap.setVisibility(View.GONE);
            mWatchMovie.setVisibility(View.GONE);
            if(StringUtil.isNullOrBlankText(details.getTrailer())){
                mLikeMovie.requestFocus();
            }else{
                mWatchTrailer.requestFocus();
            }
            showNoPartMessage();
        }

        if(movieDetails.getVideoClips() != null && movieDetails.getVideoClips().size() > 0){
            // These early returns end the method here, leaving the video row as it was while the
            // activity is gone or the fragment is paused.
            if(activity == null || activity.isDestroyed()) return;
            if(paused) return;

            FragmentManager fm = getChildFragmentManager();
            // Fills the empty row created by loadMovieDetails when it exists; otherwise creates
            // one with the clips already set.
            SimpleRowFragment frag = (SimpleRowFragment) fm.findFragmentByTag(SimpleRowFragment.TAG + "_video");

            if(frag == null){
                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                fragmentTransaction.replace(R.id.movie_video_list,
                        SimpleRowFragment.newInstance(mVideoHeaderText, 12, movieDetails.getVideoClips()),
                        SimpleRowFragment.TAG + "_video");
                fragmentTransaction.commitAllowingStateLoss();
            }else{
                frag.setItems(movieDetails.getVideoClips());
            }

            mVideoList.setVisibility(View.VISIBLE);
        }else{
            mVideoList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = (BaseActivity) getActivity();
        analytics = FirebaseAnalytics.getInstance(activity);
        router = new DetailsRouter(activity);
        presenter = new DetailsPresenterImpl(activity, this, router);
        loadMovieDetails();

        // No loads are queued when the arguments gave no movie, because there is no id to request.
        if (movieDetails != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    presenter.loadBlockedIds(movieDetails.getId());
                }
            });
            handler.post(new Runnable() {
                @Override
                public void run() {
                    presenter.loadMovie(movieDetails.getId());
                    presenter.loadRelatedMovies(movieDetails.getId());
                }
            });

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created from the attached activity; both alert methods show their dialogs through it.
        dialogManager = new DialogManager(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching to the container; the framework adds the returned view
        // itself.
        rootView = inflater.inflate(R.layout.fragment_details, container, false);

        // Fills every @BindView, @BindString, @BindDimen, @BindColor and @BindDrawable field and
        // wires the @OnClick handlers; none of these values exist before this call.
        ButterKnife.bind(this, rootView);
        // Created on the thread that builds the view, so posted runnables run on the thread that
        // owns the views.
        handler = new Handler();
        return rootView;
    }

    @Override
    public void onDestroy() {
        Activity activity = getActivity();
        if (activity == null)
            return;
        // Clears Glide's in-memory cache, which holds the loaded avatar and poster images.
        Glide.get(activity).clearMemory();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Uses reflection on the platform Fragment class; a lookup or access failure is only
        // logged, and the detach itself has already completed through super.onDetach.
        try {
            // Drop the child fragment manager so it is recreated on the next attach
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException | IllegalAccessException e) {
            Log.e(TAG, e.getMessage());
        }
    }

    @OnClick(R.id.back)
    public void onGoBackClick(){
        // Brings MainActivity to the front, reusing an existing instance and clearing activities
        // above it, then finishes the host activity through the router.
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_LAUNCHER);
        i.setComponent(new ComponentName(activity, MainActivity.class));
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        activity.startActivity(i);
        router.onDetailsReady();
    }

    @OnClick(R.id.like_movie)
    public void onLikeMovieClick(){
        // Ignored until some details exist; the presenter gets the current details to act on the
        // favorite state.
        if(movieDetails == null) return;
        presenter.checkFavorite(movieDetails);

    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
        FragmentManager fm = getChildFragmentManager();
        LinkChooserDialogFragment linkDialog = (LinkChooserDialogFragment) fm.findFragmentByTag(LinkChooserDialogFragment.TAG);
        if(linkDialog != null){
            linkDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        // Clears the paused flag so later presenter callbacks may add child rows again.
        super.onResume();
        paused = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();

        // presenter is created in onActivityCreated; the null check covers a start before it
        // exists. onStop below uses the same guard.
        if(presenter != null) presenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();

        if(presenter != null) presenter.onStop();
    }

    @OnClick(R.id.watch_trailer)
    public void onTrailerClick(){
        // Passes the trailer URL to the presenter; the trailer button is visible only when that
        // URL is non-blank.
        if(movieDetails == null) return;
        presenter.openUrl(movieDetails.getTrailer());
    }



    @OnClick(R.id.watch_movie)
    public void onWatchMovieClick(){
        // Plays the resume part when one is recorded and the movie has several parts, matched by
        // Integer equality on the part index; for example, resume part 3 selects the part whose
        // index is 3. In every other case, including no match, it plays the first part.
        if(selectedPartNumber != null){
            if(movieDetails != null
                    && movieDetails.getParts() != null
                    && movieDetails.getParts().size() > 0
                    && movieDetails.getPartCount() > 1){
                for(PartItem item : movieDetails.getParts()){
                    if(item.getIndex().equals(selectedPartNumber)){
                        presenter.selectPart(item);
                        return;
                    }
                }
            }
        }

        presenter.playFirstPart();
    }

    @OnClick(R.id.watch_movie_offline)
    public void onWatchOfflineClick(){
        // Does nothing unless a single-part movie left offline links; otherwise it hands them to
        // the presenter as the loaded link list.
        if(offlineLinks != null && offlineLinks.size() > 0) {
            presenter.onLinksLoaded(offlineLinks);
        }
    }

    @Override
    public void showPartLinks(PartItem part) {
        // Does nothing for a missing part or one with no links. Any open chooser is dismissed and
        // removed first, so only one chooser with the tag exists. A new one is then shown for this
        // part, reporting through linkCallback.
        if(part == null || part.getLinks() == null || part.getLinks().size() == 0) return;

        FragmentManager fm = getChildFragmentManager();
        LinkChooserDialogFragment linkDialog = (LinkChooserDialogFragment) fm.findFragmentByTag(LinkChooserDialogFragment.TAG);

        if(linkDialog != null){
            FragmentTransaction ft = fm.beginTransaction();
            linkDialog.dismiss();
            ft.remove(linkDialog);
            ft.commitAllowingStateLoss();
        }

        linkDialog = new LinkChooserDialogFragment();
        linkDialog.setPartItem(part);
        linkDialog.setCallBack(linkCallback);
        linkDialog.show(fm, LinkChooserDialogFragment.TAG);
    }

    @Override
    public void showGeoBlockMessage() {
        // Shows the geo-block text in the inline message area, unlike showGeoBlockDialog, which
        // opens an alert.
        showDetailMessage(mGeoBlockString);
    }



    /**
     * These static accessors read fields for the listener classes, the posted runnables and the
     * router inside this fragment.
     */
    public static MovieDetails getMovieDetails(DetailsFragment self) {
        return self.movieDetails;
    }

    public static IDetailsPresenter getPresenter(DetailsFragment self) {
        return self.presenter;
    }

    public static boolean isPaused(DetailsFragment self) {

        return self.paused;
    }

    public static IDetailsRouter getRouter(DetailsFragment self) {
       return self.router;

    }

    @Override
    public void showNetworkErrorDialog() {
        // Same pattern as showGeoBlockDialog with the network error text: fragment is set before
        // the alert appears because the listener reaches the router through it.
        DetailsFragment$8 listener = new DetailsFragment$8();
        listener.fragment = this;
        dialogManager.showSingleButtonAlert(mDialogNoticeString, mNetworkErrorString, mDialogOkString, true, listener);
    }

    /**
     * An inner, not static, class, so each router is tied to the fragment that created it and
     * reaches the host activity through DetailsFragment.this.
     */
    public class DetailsRouter extends BaseRouter implements IDetailsRouter{

        public DetailsRouter(BaseActivity activity) {
            super(activity);
        }

        @Override
        public void onDetailsReady(){

            // Closes the details screen by finishing the host activity; does nothing if no
            // activity has been set yet.
            if(getHostActivity(DetailsFragment.this) != null) {
                getHostActivity(DetailsFragment.this).finish();
            }
        }

        @Override
        public void playPart(LinkItem link, PartItem part, MovieDetails movieDetails){
            // Starts the player activity from the fragment, with the link, part and movie each
            // serialized by Gson to a JSON string under the LINK_INFO, PART_INFO and MOVIE keys of
            // the intent extras.
            Intent intent = new Intent(getHostActivity(DetailsFragment.this), VideoPlayerActivity.class);
            Bundle bundle = new Bundle();

            Gson gson = new Gson();
            bundle.putString("LINK_INFO", gson.toJson(link));
            bundle.putString("PART_INFO", gson.toJson(part));
            bundle.putString("MOVIE", gson.toJson(movieDetails));
            intent.putExtras(bundle);
            DetailsFragment.this.startActivity(intent);

        }

    }
}
