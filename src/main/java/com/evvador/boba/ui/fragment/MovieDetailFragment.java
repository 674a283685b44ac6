/*
 * Shows one movie's details on a detail screen and starts playback of its parts. Creation
 * arguments may carry a movie id, a cached MovieData in JSON and a remote play command; a remote
 * command skips the screen entirely and opens the external player. Otherwise the cached MovieData
 * is drawn at once, then a network request fills in parts, trailer, limits and related rows
 * through applyResponse. Playing a part orders its links with non-"Fshare.vn" links first, then
 * resolves the chosen link through a per-server link service whose callbacks either open a player
 * or move on to the next link that has not failed. The shared state for this flow is partIndex,
 * linkIndex, links, errorLinks and the link fields copied in playLink.
 */
package com.evvador.boba.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.app.LoaderManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.Loader;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.evvador.boba.R;
import com.evvador.boba.ad_startapp.StartAppAds;
import com.evvador.boba.adapter.EpisodeMovieAdapter;
import com.evvador.boba.analytics.AnalyticConfig;
import com.evvador.boba.application.ImovieApplication;
import com.evvador.boba.common.ContentManager;
import com.evvador.boba.common.MGUserManager;
import com.evvador.boba.dao.ConfigPlayerDao;
import com.evvador.boba.dao.RecentlyMovieWatchedDAO;
import com.evvador.boba.data.ConfigPlayerData;
import com.evvador.boba.data.MovieData;
import com.evvador.boba.data.MovieDetailData;
import com.evvador.boba.data.MovieRowItemData;
import com.evvador.boba.data.PartData;
import com.evvador.boba.loader.LoaderResult;
import com.evvador.boba.loader.LogLoader;
import com.evvador.boba.loader.data.MovieDetailResponse;
import com.evvador.boba.loader.parser.JSonParser;
import com.evvador.boba.model.LinkModel;
import com.evvador.boba.model.MoviePlayingModel;
import com.evvador.boba.model.PlayCommandMessage;
import com.evvador.boba.model.PlayerModel;
import com.evvador.boba.model.ServerAccountModel;
import com.evvador.boba.model.UserConfig;
import com.evvador.boba.network.ApiExecutor;
import com.evvador.boba.service.DirectLinkServerLinkServices;
import com.evvador.boba.service.FShareServerLinkServices;
import com.evvador.boba.service.GoogleDriveLinkServices;
import com.evvador.boba.service.HDZoneServerLinkServices;
import com.evvador.boba.service.HayHayTVServerLinkServices;
import com.evvador.boba.service.IDetailsFragmentCallback;
import com.evvador.boba.service.IGetLinkCallback;
import com.evvador.boba.service.IMoviesServerLinkServices;
import com.evvador.boba.service.IPlayCallback;
import com.evvador.boba.service.IServerLinkServices;
import com.evvador.boba.service.MovieServices;
import com.evvador.boba.service.YoutubeServerLinkService;
import com.evvador.boba.task.SendToAllClientThread;
import com.evvador.boba.ui.activity.DetailsActivity;
import com.evvador.boba.ui.activity.FragmentDemoActivity;
import com.evvador.boba.ui.activity.OnLoadDataListener;
import com.evvador.boba.ui.activity.VideoPlayerActivity;
import com.evvador.boba.ui.widget.MyTextView;
import com.evvador.boba.util.ImageUtils;
import com.evvador.boba.util.UserConfigUtil;
import com.evvador.boba.util.VideoUtil;
import com.evvador.core.common.DialogManager;
import com.evvador.core.listener.IOnServerRepsonseListener;
import com.evvador.core.listener.KeyCodeListener;
import com.evvador.core.listener.RegisterListener;
import com.evvador.core.utility.AuthUtil;
import com.evvador.core.utility.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment of DetailsActivity; onAttach casts the host to DetailsActivity and
 * IDetailsFragmentCallback, so any other host throws ClassCastException there. It is also the
 * LoaderCallbacks for the two fire-and-forget log loaders and the click listener for all detail
 * buttons.
 */
public class MovieDetailFragment extends Fragment implements LoaderManager.LoaderCallbacks, View.OnClickListener{
    public static final String TAG = MovieDetailFragment.class.getCanonicalName();

    private OnLoadDataListener loadDataListener;
    private UserConfig userConfig;
    private MGUserManager userManager = null;

    private DialogManager dialogManager = null;
    private String trailerUrl;
    private boolean isFavorite = false;
    private ProgressDialog progressDialog = null;
    /**
     * Set only by the limit dialog's continue button; when true, a resolved URL plays after a
     * rewarded ad instead of straight away. Every fresh playPart or hasCam confirmation resets it
     * to false.
     */
    private boolean continueWatching= false;
    /**
     * Becomes true once applyMovieData has drawn the cached MovieData, so applyResponse skips
     * redrawing images and titles and does not restart the client thread a second time.
     */
    private boolean loadedFromMovieData = false;
    private MovieData movieData = null;
    /**
     * At most one broadcasting thread runs; every replacement goes through stopClientThread first,
     * and onDestroy stops the last one.
     */
    private SendToAllClientThread clientThread = null;

    private View rootView;
    //views
    private ImageView posterImage,avatarImage;
    private MyTextView titleText,nameText,imdbText,viewsText,timeText,directorText,starringText,descriptionText;
    private TextView messageText;
    private RatingBar ratingBar;
    private GridView partGrid;
    private Button watchButton,favoriteButton,trailerButton,errorButton,moreEpButton;

    private EpisodeMovieAdapter episodeAdapter ;

    /**
     * Whether the episode grid is showing all rows; toggled only inside the more-episodes click
     * runnable.
     */
    private boolean expanded = false;

    /**
     * Safe to call when no dialog was ever shown; every IPlayCallback branch calls this before
     * acting on the result.
     */
    private void dismissProgress() {
        if(progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void setLoadDataListener(OnLoadDataListener loader) {
        this.loadDataListener = loader;
    }

    private List<PartData> parts;
    private String linkName,linkUrl,subtitleUrl,movieTitle;

    /**
     * Always leaves parts non-null: a null argument becomes an empty list, so later size checks
     * never see null after a response. The list passed in is kept as is, not copied, so
     * setSelected and setCacheUrl calls later change the response's own PartData objects.
     */
    private void setParts(List<PartData> data) {
        if(parts == null) {
            parts = new ArrayList<PartData>();
        }
        parts.clear();
        // The list cleared above is replaced here, not refilled; the clear only affects the
        // previous list instance.
        parts = (data != null) ? data : new ArrayList<PartData>();
    }

    private DetailsActivity detailsActivity;
    private IDetailsFragmentCallback detailsCallback;
    private VideoUtil videoUtil;
    private KeyCodeListener keyCodeListener;
    private RegisterListener registerListener;
    private IOnServerRepsonseListener serverResponseListener;
    private RowsDetailFragment.OnSelectRowListener rowSelectListener;

    /**
     * Runs before onCreate, so userConfig and videoUtil exist before any link can be played. The
     * three listener casts are wrapped so a host lacking them only logs, leaving those fields
     * null; every use of keyCodeListener is null-checked, but serverResponseListener is called
     * directly in movieResponseCallback.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        detailsActivity = (DetailsActivity) activity;
        detailsCallback = (IDetailsFragmentCallback) activity;
        userConfig = UserConfigUtil.getUserConfig(getActivity());
        videoUtil = new VideoUtil(detailsActivity);
        try {
            registerListener = (RegisterListener) activity;
            keyCodeListener = (KeyCodeListener) activity;
            serverResponseListener = (IOnServerRepsonseListener) activity;
        } catch (ClassCastException e) {
            Log.e(TAG, activity.toString() + " must implement RegisterListener");
        }
    }

    /**
     * The loader manager hands back an untyped result; it is cast to LoaderResult and routed to
     * onLoadResult, which ignores it, so favorite and watch logging never change the screen.
     */
    @Override
    public void onLoadFinished(Loader loader, Object data) {
        onLoadResult(loader, (LoaderResult) data);
    }

    /**
     * Reads the three arguments: MOVIE_ID defaults to -1, which setMovieId treats as "no id" and
     * skips the network load. A non-blank MOVIE_PLAY_VIDEO is parsed as a PlayCommandMessage and
     * only its link is kept in remoteLink, which onViewCreated then checks first.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");
        if (getArguments() != null) {
            movieId = getArguments().getInt(MOVIE_ID, -1);
            movieData = JSonParser.fromJson(getArguments().getString(MOVIE_DATA), MovieData.class);
            String playLinkStr = getArguments().getString(MOVIE_PLAY_VIDEO,null);
            if(!StringUtil.isBlank(playLinkStr)){
                remoteLink = new Gson().fromJson(playLinkStr,PlayCommandMessage.class).getLink();
            }
        }
        // Ads are initialised here, before any view exists, because playAfterAd may need the
        // rewarded video as soon as a link resolves.
        dialogManager = new DialogManager(getActivity());
        userManager = ImovieApplication.getInstance().getUserManager();
        userManager.refreshUser();

        initAds();

        // Registered for the whole fragment life and unregistered in onDestroy, so episode
        // watched-marks sent while another screen is in front still reach parts.
        if(getActivity() != null)
            getActivity().registerReceiver(updatePartReceiver, new IntentFilter("MovieDetailFragment_UPDATE_PART_RECEIVER"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_movie_detail, container, false);
        return rootView;
    }

    /**
     * Two exclusive paths. A remote link announces the now-playing name, opens the external player
     * and finishes the activity without binding views. Otherwise views are bound and two runnables
     * are posted to the main-thread handler so they run after this call returns and in order: the
     * cached MovieData is drawn first, then the network load starts.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(remoteLink != null){
            Log.d(TAG,"Remote Link "+remoteLink.getUrl() + " Sub " + remoteLink.getSubUrl());
            MoviePlayingModel moviePlayingModel = new MoviePlayingModel();
            moviePlayingModel.setName(remoteLink.getName());
            stopClientThread();
            clientThread = new SendToAllClientThread(getActivity().getApplicationContext(), moviePlayingModel);
            clientThread.start();
            openInMxPlayer(remoteLink.getName(),remoteLink.getUrl(),remoteLink.getSubUrl());
            getActivity().finish();
        }else {
            // Must precede both posted runnables, since applyMovieData and applyResponse write to
            // these views without null checks.
            bindViews();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    applyMovieData(movieData);
                }
            });
            // setMovieId ignores an id of -1 or a missing activity, so a fragment created without
            // MOVIE_ID shows only the cached data.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    setMovieId(movieId);
                }
            });
        }
    }
    /**
     * Paired with the unregister in onPause, so remote player commands are handled only while this
     * screen is in the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(getActivity() != null)
            getActivity().registerReceiver(controlReceiver, new IntentFilter("CONTROL_PLAYER_BROAD_CAST_RECEIVER"));
    }

    @Override
    public void onPause() {
        if(getActivity() != null)
            getActivity().unregisterReceiver(controlReceiver);
        // The pending detail request is cancelled only when the activity is really finishing; a
        // plain pause leaves it running so the result can still be applied on return.
        if(getActivity() != null && getActivity().isFinishing()) {
            Log.d(TAG, "isFinishing");
            MovieServices.cancelRequests("MainFragment#GET_MOVIE_BY_ID_APIEXCUTOR_KEY");
        }
        super.onPause();
    }

    /**
     * Clears the bitmaps so the image views drop their references, stops the broadcasting thread
     * and removes the part receiver registered in onCreate.
     */
    @Override
    public void onDestroy() {
        destroyMovieLoader();
        // Views are not bound when a remote play command finished the screen early
        if (avatarImage != null) {
            avatarImage.setImageBitmap(null);
        }
        if (posterImage != null) {
            posterImage.setImageBitmap(null);
        }
        stopClientThread();
        if(getActivity() != null)
            getActivity().unregisterReceiver(updatePartReceiver);
        super.onDestroy();
    }

    /**
     * Only flags the thread to stop and forgets it; the thread itself is expected to end its loop
     * on that flag.
     */
    private void stopClientThread() {
        if (clientThread != null) {
            clientThread.setStopped(true);
            clientThread = null;
        }
    }

    /**
     * Looks up every view once and wires click handling to this fragment's onClick. The player
     * config is read here and consulted by hasNonFshareLink each time a part starts.
     */
    private void bindViews() {
        posterImage = (ImageView) rootView.findViewById(R.id.detail_image_poter);
        avatarImage = (ImageView) rootView.findViewById(R.id.detail_image_avata);
        titleText = (MyTextView) rootView.findViewById(R.id.detail_text_view_title);
        nameText = (MyTextView) rootView.findViewById(R.id.detail_text_view_name);
        imdbText = (MyTextView) rootView.findViewById(R.id.detail_text_view_imdb);
        viewsText = (MyTextView) rootView.findViewById(R.id.detail_text_view_views);
        timeText = (MyTextView) rootView.findViewById(R.id.detail_text_view_time);
        directorText = (MyTextView) rootView.findViewById(R.id.detail_text_view_director);
        starringText = (MyTextView) rootView.findViewById(R.id.detail_text_view_starring);
        descriptionText = (MyTextView) rootView.findViewById(R.id.detail_text_view_description);
        messageText = (TextView) rootView.findViewById(R.id.detail_msg_text_view);
        ratingBar = (RatingBar) rootView.findViewById(R.id.detail_rating_bar);
        partGrid = (GridView) rootView.findViewById(R.id.detail_grid_view_part);
        watchButton = (Button) rootView.findViewById(R.id.detail_image_button_watch);
        errorButton = (Button) rootView.findViewById(R.id.detail_image_button_error);
        favoriteButton = (Button) rootView.findViewById(R.id.detail_image_button_favorite);
        trailerButton = (Button) rootView.findViewById(R.id.detail_image_button_trailer);
        moreEpButton = (Button) rootView.findViewById(R.id.detail_button_more_ep);
        scrollView = (ScrollView) rootView.findViewById(R.id.scroll_view);
        sameCategoryFrame = (FrameLayout) rootView.findViewById(R.id.detail_frame_layout_same_category);

        avatarImage.setOnClickListener(this);
        watchButton.setOnClickListener(this);
        errorButton.setOnClickListener(this);
        favoriteButton.setOnClickListener(this);
        trailerButton.setOnClickListener(this);
        moreEpButton.setOnClickListener(this);
        this.playerConfig = ConfigPlayerDao.loadConfigPlayer(getActivity().getApplicationContext());
    }

    /**
     * Builds and initialises the ad manager used for the rewarded video in playAfterAd.
     */
    private void initAds() {
        adsManager = new StartAppAds(getActivity());
        adsManager.initSdk();
    }

    private ScrollView scrollView;
    private FrameLayout sameCategoryFrame;

    private int movieId = -1;

    /**
     * Ignores -1 and a detached fragment; otherwise stores the id, which buildFavoriteParams,
     * buildWatchParams and openVideoPlayer send on, and starts loadMovie.
     */
    public void setMovieId(int id) {
        if(getActivity() != null && id != -1) {
            this.movieId = id;
            loadMovie();
        }
    }

    /**
     * links is the ordered list for the current part, filled by buildLinkList; errorLinks collects
     * links that failed during this attempt. linkIndex always indexes links, not the part's raw
     * link list.
     */
    private List<LinkModel> links = null;
    private List<LinkModel> errorLinks = null;
    /**
     * Non-null only when the fragment was created with a remote play command; it then
     * short-circuits onViewCreated.
     */
    private LinkModel remoteLink = null;

    /**
     * Copies a successful detail response into fields and views. Synchronized on the fragment,
     * like applyMovieData, so the two cannot interleave if called from different threads. Buttons
     * disabled by applyMovieData are enabled here, and two child fragments are replaced: the
     * related rows and the left-hand header list.
     */
    private void applyResponse(MovieDetailResponse response) {
        synchronized (this) {
            MovieDetailData movieDetail = response.getData();
            // When the cached MovieData path already ran, it already started the client thread and
            // drew the header; both are skipped here.
            if(!loadedFromMovieData) {
                stopClientThread();
                MoviePlayingModel moviePlayingModel = new MoviePlayingModel();
                moviePlayingModel.setName(movieDetail.getName());
                moviePlayingModel.setMovieId(movieDetail.getId());
                moviePlayingModel.setTitle(movieDetail.getTitle());
                clientThread = new SendToAllClientThread(getActivity().getApplicationContext(), moviePlayingModel);
                clientThread.start();
            }
            // parts is replaced before any size check below, so a response without parts yields an
            // empty list and hides the watch button.
            setParts(movieDetail.getParts());

            trailerUrl = movieDetail.getTrailerUrl();
            isFavorite = movieDetail.isFavorite();
            // These three values gate playback: blockedInCountry stops playPart, hasLimit with a
            // non-selected part shows the limit dialog, and limitMessage prefixes that dialog's
            // text (never null, as blank becomes an empty string).
            hasLimit =  response.isLimited();
            blockedInCountry = response.isBlockedInCountry();
            limitMessage = (StringUtil.isBlank(response.getMessage())) ? "" : response.getMessage();
            updateFavoriteIcon();

            if (StringUtil.isEmpty(trailerUrl)) {
                trailerButton.setVisibility(View.GONE);
            } else {
                trailerButton.setVisibility(View.VISIBLE);
            }
            // With no parts there is nothing to play, so the watch button is hidden and
            // updateEmptyMessage shows the message text instead.
            if (parts.size() == 0) {
                watchButton.setVisibility(View.GONE);
            } else {
                watchButton.setVisibility(View.VISIBLE);
                watchButton.setEnabled(true);
            }
            favoriteButton.setEnabled(true);

            updateEmptyMessage();
            if(!loadedFromMovieData) {
                if (!StringUtil.isEmpty(movieDetail.getPosterUrl())) {
                    Drawable placeholder = getResources().getDrawable(R.color.hp_black);
                    Glide.with(getActivity().getApplicationContext())
                            .load(movieDetail.getPosterUrl())
                            .a()
                            .b(placeholder)
                            .into(posterImage);
                }
                if (!StringUtil.isEmpty(movieDetail.getAvatarUrl())) {
                    Drawable placeholder = getResources().getDrawable(R.color.hp_orange);
                    Glide.with(getActivity().getApplicationContext())
                            .load(movieDetail.getAvatarUrl())
                            .a()
                            .b(placeholder)
                            .into(avatarImage);
                }

                titleText.setText(movieDetail.getTitle());
                nameText.setText(movieDetail.getName());
                imdbText.setText(String.valueOf(movieDetail.getImdb()));
                viewsText.setText(String.valueOf(movieDetail.getScore()));
                // Maps a ten-point score onto five stars; for example a score of 8 gives 8 * 5 /
                // 10 = 4 stars.
                ratingBar.setRating(movieDetail.getScore() * 5 / 10);
            }
            // Used later as the external player title and in the watch analytics event; for
            // example name "A" and title "B" give "A - B".
            movieTitle = movieDetail.getName() + " - " + movieDetail.getTitle();
            directorText.setText("Đạo diễn: " + movieDetail.getDirector());
            starringText.setText("Diễn viên: " + movieDetail.getActors());
            descriptionText.setText(movieDetail.getDescription());
            timeText.setText(movieDetail.getYear() + "  " + movieDetail.getDuration() + " Phút");

            // Runs after visibilities are set above, since it picks the first visible of watch,
            // trailer and favorite.
            requestInitialFocus();

            // The episode grid is only populated for two or more parts; a single part is played
            // from the watch button alone.
            if (parts != null && parts.size() > 1) {
                episodeAdapter = new EpisodeMovieAdapter(this, parts);
                partGrid.setAdapter(episodeAdapter);
            }

            // More than 16 parts shows the toggle that expands the grid in onClick; with 16 or
            // fewer the collapsed grid is left as is.
            if (parts.size() > 16) {
                moreEpButton.setVisibility(View.VISIBLE);
            } else {
                moreEpButton.setVisibility(View.GONE);
            }

            // headers keys -1, 0 and 1 are the row ids that listListener handles: -1 is the info
            // section, 0 related and 1 same-group. Rows absent from the response get no header, so
            // the left list offers only sections that exist.
            List<MovieRowItemData> rows = new ArrayList<>();
            HashMap<Integer, String> headers = new HashMap<>();
            headers.put(-1, getActivity().getApplicationContext().getString(R.string.detail_title_info_movie));

            if (movieDetail.getRelatedMovies() != null && movieDetail.getRelatedMovies().size() != 0) {
                headers.put(0, getActivity().getApplicationContext().getString(R.string.detail_title_related_movie));

                MovieRowItemData item = new MovieRowItemData();
                item.setList(movieDetail.getRelatedMovies());

                // Non-VIP users get an ad item inserted into the related row
                if (!userManager.isVip()) {
                    MovieData promoMovieData = new MovieData();
                    promoMovieData.markAsAd();
                    // The ad item goes into third place when there are more than three related
                    // movies; for example five related items put the ad at index 2, while three
                    // items get it appended as the fourth.
                    if(movieDetail.getRelatedMovies().size() > 3) {
                        item.getList().add(2, promoMovieData);
                    } else {
                        item.getList().add(promoMovieData);
                    }
                }

                item.setTitle(getString(R.string.detail_title_related_movie));
                item.setOrderBy(0);
                rows.add(item);
            }

            // Same-group movies form a second row with order 1, matching header key 1 above.
            if (movieDetail.getSameGroupMovies() != null && movieDetail.getSameGroupMovies().size() != 0) {
                headers.put(1, getActivity().getApplicationContext().getString(R.string.detail_title_same_group_movie));

                MovieRowItemData itemRow = new MovieRowItemData();
                itemRow.setList(movieDetail.getSameGroupMovies());

                itemRow.setTitle(getString(R.string.detail_title_same_group_movie));
                itemRow.setOrderBy(1);
                rows.add(itemRow);
            }

            // Both rows are handed to one RowsDetailFragment; its row listener is kept so
            // left-list selections can move focus inside it.
            if (rows.size() != 0) {
                sameCategoryFrame.setVisibility(View.VISIBLE);
                RowsDetailFragment fragment = new RowsDetailFragment();
                fragment.setRowItems(rows);
                // Captured before the transaction commits, so listListener can forward selections
                // even before the child fragment is attached.
                rowSelectListener = fragment.getRowSelectListener();
                FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                ft.replace(R.id.detail_frame_layout_same_category, fragment, RowsDetailFragment.TAG);
                ft.commit();
            } else {
                sameCategoryFrame.setVisibility(View.GONE);
            }

            // The left list is always replaced, even with only the info header, so it always
            // reflects the latest response.
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ListFragment fragment = new ListFragment();
            fragment.setHeaderNames(headers);
            fragment.setListener(listListener);
            ft.replace(R.id.frame_layout_list_left, fragment, ListFragment.className);
            ft.commit();

            // Tells the host that loading has ended; the same call is made after the cached data
            // is drawn.
            if(loadDataListener != null){
                loadDataListener.onLoadCancelled();
            }
        }
    }

    /**
     * All three are overwritten by every successful response before any play action can read them.
     */
    private boolean hasLimit = false, blockedInCountry = false;
    private String limitMessage = "";
    /**
     * Fast first paint from the MovieData passed in the arguments; a null argument only sends the
     * screen view and leaves the views untouched. Watch and favorite are disabled here until
     * applyResponse enables them, so nothing can be played before parts are known.
     */
    private void applyMovieData(MovieData movieDetail) {
        synchronized (this) {
            // The screen view is reported even when no MovieData was passed, with a null name in
            // that case.
            AnalyticConfig.getAnalytics().sendScreenView("Chi tiết", movieDetail != null ? movieDetail.getName() : null, null);
            if(movieDetail!= null) {
                stopClientThread();
                MoviePlayingModel moviePlayingModel = new MoviePlayingModel();
                moviePlayingModel.setName(movieDetail.getName());
                moviePlayingModel.setMovieId(movieDetail.getId());
                moviePlayingModel.setTitle(movieDetail.getTitle());
                clientThread = new SendToAllClientThread(getActivity().getApplicationContext(), moviePlayingModel);
                clientThread.start();
                // The trailer button stays hidden until the response says whether a trailer URL
                // exists.
                trailerButton.setVisibility(View.GONE);
                watchButton.setVisibility(View.VISIBLE);
                watchButton.setEnabled(false);
                favoriteButton.setEnabled(false);

                messageText.setVisibility(View.GONE);

                if (!StringUtil.isEmpty(movieDetail.getPosterUrl())) {
                    Drawable placeholder = getResources().getDrawable(R.color.hp_black);
                    Glide.with(getActivity().getApplicationContext())
                            .load(movieDetail.getPosterUrl())
                            .a()
                            .b(placeholder)
                            .into(posterImage);
                }
                if (!StringUtil.isEmpty(movieDetail.getAvatarUrl())) {
                    Drawable placeholder = getResources().getDrawable(R.color.hp_orange);
                    Glide.with(getActivity().getApplicationContext())
                            .load(movieDetail.getAvatarUrl())
                            .a()
                            .b(placeholder)
                            .into(avatarImage);
                }

                titleText.setText(movieDetail.getTitle());
                nameText.setText(movieDetail.getName());
                imdbText.setText(String.valueOf(movieDetail.getImdb()));
                viewsText.setText(String.valueOf(movieDetail.getScore()));
                ratingBar.setRating(movieDetail.getScore() * 5 / 10);

                directorText.setText("Đạo diễn: ");
                starringText.setText("Diễn viên: ");
                descriptionText.setText("");
                timeText.setText("");

                moreEpButton.setVisibility(View.GONE);
                if (loadDataListener != null) {
                    loadDataListener.onLoadCancelled();
                }
                // Set last, after all cached fields are drawn, so applyResponse knows which parts
                // of the screen it may skip.
                loadedFromMovieData = true;
            }
        }
    }

    /**
     * Picks the first visible button in the order watch, trailer, favorite; favorite is the
     * fallback because it is never hidden.
     */
    private void requestInitialFocus() {
        if(watchButton.getVisibility() == View.VISIBLE) {
            watchButton.requestFocus();
        } else if (trailerButton.getVisibility() == View.VISIBLE){
            trailerButton.requestFocus();
        } else {
            favoriteButton.requestFocus();
        }
    }

    /**
     * Argument keys used by onCreate; the values they read are the movie id, a MovieData JSON
     * string and a PlayCommandMessage JSON string.
     */
    private static final String MOVIE_ID = "MovieDetailFragment#MOVIE_ID";
    private static final String MOVIE_DATA = "MovieDetailFragment#MOVIE_DATA";
    private static final String MOVIE_PLAY_VIDEO = "MovieDetailFragment#PLAY_VIDEO";

    /**
     * Playing part by index
     *
     * @param position index of the part
     */
    public void playPart(int position) {
        // Country blocking stops playback for every part. Otherwise a part flagged as
        // camera-recorded first asks for confirmation through confirmHasCam, which starts the part
        // itself on confirm; only an unflagged part starts straight away here.
        if(blockedInCountry) {
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.content_not_availabe_your_country), Toast.LENGTH_LONG).show();
        } else {
            if (!confirmHasCam(position)) {
                continueWatching = false;
                startPart(position); // play link
            }
        }
    }

    /**
     * serverType, linkId and partIndex describe the link now being resolved; they are read by
     * playCallback, buildWatchParams and playOnServer after the service answers.
     */
    private String serverType = null;

    /**
     * linkId and accountId use -1 for "none"; buildWatchParams omits AccountId when it is still
     * -1.
     */
    private int partIndex = 0, linkId = -1;
    private int accountId = -1;

    /**
     * An out-of-range position or a part without links does nothing. Otherwise state is reset for
     * a fresh attempt: linkIndex 0, no failed links and a rebuilt ordered list. More than one link
     * opens the chooser; a single link goes to the in-app player when hasNonFshareLink allows,
     * else through the limit check.
     */
    private void startPart(int position) {
        if (parts != null && parts.size() > position) {
            partIndex = position;
            // This local list shadows the links field; the field gets the reordered copy from
            // buildLinkList, while these raw links feed the dialog and the branch checks.
            List<LinkModel> links = parts.get(partIndex).getLinks();
            if (links != null && links.size() > 0) {
                // Must be reset before buildLinkList, since recordErrorLink and handleLinkError
                // index links with it.
                linkIndex = 0;
                clearErrorLinks();
                buildLinkList(links);
                if(links.size() > 1) {
                    showLinkDialog(links);
                } else if(hasNonFshareLink(links)){
                    ContentManager.getInstance(getActivity()).addWatched(movieData);
                    openVideoPlayer(links, parts);
                }else {
                    // Reached for a single "Fshare.vn" link, or any single link when MX Player use
                    // is forced by the player config.
                    playOrWarnLimit(links.get(0));
                }
            }
        }
    }

    // True when MX Player is not forced and at least one link is not hosted on Fshare
    private boolean hasNonFshareLink(List<LinkModel> links){
        // A forced MX Player setting wins over link types, so every link is then played through
        // playLink and the external player.
        if((playerConfig != null && playerConfig.isUseMXPlayer())) {
            return false;
        }else if(links != null) {
            for (LinkModel model:links) {
                if(!model.getServerType().equalsIgnoreCase("Fshare.vn")){
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * When no dialog is showing, the field is replaced with the dialog returned by
     * ProgressDialog.show, so dismissProgress always dismisses the one most recently shown.
     */
    private void showProgress() {
        if(progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity(), R.style.progress_dialog_theme);
        }

        if(!progressDialog.isShowing()) {
            progressDialog = ProgressDialog.show(getActivity(), "", getActivity().getString(R.string.dialog_loading));
        }
    }

    /**
     * Copies the link's name, URLs, id and server type into fields first, because the asynchronous
     * callbacks read them instead of the link. Then it picks a link service by server type;
     * "Fshare.vn" links use stored account credentials when available and otherwise fall back to
     * the plain service or a login prompt.
     */
    private void playLink(LinkModel link) {
        show3dToast(link);
        linkName = link.getName();
        linkUrl = link.getUrl();
        subtitleUrl = link.getSubUrl();
        linkId = link.getId();
        serverType = link.getServerType();

        // Shown before the service is chosen; every branch below either dismisses it itself or
        // leaves it to a playCallback or link callback method.
        showProgress();

        IServerLinkServices linkServices = null;
        // The first three server types match case-insensitively; the rest must match exactly, so
        // for example "hdzone.vn" would pick no service.
        if(link.getServerType().equalsIgnoreCase("DirectLink")) {
            linkServices = new DirectLinkServerLinkServices();
        } else if(link.getServerType().equalsIgnoreCase("Youtube")) {
            linkServices = new YoutubeServerLinkService();
        } else if(link.getServerType().equalsIgnoreCase("IMovies")) {
            linkServices = new IMoviesServerLinkServices();
        } else if(link.getServerType().equals("Hdzone.vn")) {
            linkServices = new HDZoneServerLinkServices();
        } else if(link.getServerType().equals("HayHayTV.vn")) {
            linkServices = new HayHayTVServerLinkServices();
        } else if(link.getServerType().equals("GoogleDrive")) {
            linkServices = new GoogleDriveLinkServices();
        } else if (link.getServerType().equals("Fshare.vn")) {
            // freeLinksAllowed comes from the detail response; when false, "Fshare.vn" links can
            // only play with a stored username and password.
            if (!freeLinksAllowed) {
                if (userConfig.getFshareAccount() != null && !StringUtil.isNullOrEmpty(userConfig.getFshareAccount().getUserName()) && !StringUtil.isNullOrEmpty(userConfig.getFshareAccount().getPassword())) {
                    // A URL cached from an earlier success on this link is played directly without
                    // asking the service again; playCallback receives a null account, so accountId
                    // keeps its previous value.
                    if (!StringUtil.isBlank(link.getCacheUrl())) {
                        playCallback.onPlayUrlReady(link.getCacheUrl(), null);
                        return;
                    }
                    // The account model is rebuilt from userConfig for each request, so
                    // credentials changed elsewhere are picked up on the next play.
                    ServerAccountModel account = new ServerAccountModel();
                    account.setUserName(userConfig.getFshareAccount().getUserName());
                    account.setPassword(userConfig.getFshareAccount().getPassword());
                    account.setId(userConfig.getFshareAccount().getId());
                    account.setServerId(userConfig.getFshareAccount().getServerId());
                    new FShareServerLinkServices().getLink(getActivity(), account, link, playLinkCallback);
                } else {
                    // Without stored credentials the progress is closed before prompting, since no
                    // callback will arrive to close it.
                    dismissProgress();
                    showFshareLoginDialog();
                }
            } else {
                // When free links are allowed, the stored account is used only if the user enabled
                // their own account; its results go to fshareLinkCallback, which falls back to the
                // plain service on most failures.
                if (userConfig.isMyAccountEnabled() && userConfig.getFshareAccount() != null && !StringUtil.isNullOrEmpty(userConfig.getFshareAccount().getUserName()) && !StringUtil.isNullOrEmpty(userConfig.getFshareAccount().getPassword())) {
                    if (!StringUtil.isBlank(link.getCacheUrl())) {
                        playCallback.onPlayUrlReady(link.getCacheUrl(), null);
                        return;
                    }
                    ServerAccountModel account = new ServerAccountModel();
                    account.setUserName(userConfig.getFshareAccount().getUserName());
                    account.setPassword(userConfig.getFshareAccount().getPassword());
                    account.setId(userConfig.getFshareAccount().getId());
                    account.setServerId(userConfig.getFshareAccount().getServerId());
                    new FShareServerLinkServices().getLink(getActivity(), account, link, fshareLinkCallback);
                } else {
                    // Neither branch above applied, so the plain service resolves the link through
                    // playCallback below.
                    linkServices = new FShareServerLinkServices();
                }
            }
        }

        // Only the server types that assigned linkServices reach here; the "Fshare.vn" account
        // paths have already issued their own request.
        if(linkServices != null) {
            linkServices.playLink(getActivity(), link, playCallback);

        }
    }

    /**
     * The chooser lists the raw links, while linkIndex must point into the reordered links field,
     * so the selected link is found there by id. The selection then goes to the in-app player when
     * hasNonFshareLink allows, else through the limit check.
     */
    private void showLinkDialog(final List<LinkModel> links) {
        LinkFragment linkFragment = new LinkFragment();
        linkFragment.setLinks(links, new LinkFragment.LinkCallBack() {
            @Override
            public void onLinkSelected(LinkModel link) {
                // When no id matches, linkIndex keeps the 0 set in startPart.
                if(MovieDetailFragment.this.links != null) {
                    for (int i = 0; i < MovieDetailFragment.this.links.size(); i++) {
                        if (link.getId() == MovieDetailFragment.this.links.get(i).getId()) {
                            linkIndex = i;
                            break;
                        }
                    }
                }
                if(hasNonFshareLink(links)){
                    ContentManager.getInstance(getActivity()).addWatched(movieData);
                    openVideoPlayer(links, parts);
                }else {
                    playOrWarnLimit(link);
                }
            }
        });

        linkFragment.show(getChildFragmentManager(), LinkFragment.TAG);
    }
    /**
     * Loaded in bindViews; it stays null when views are never bound, and hasNonFshareLink then
     * looks only at link types.
     */
    private ConfigPlayerData playerConfig = null;

    /**
     * Plays a stream in the external player package chosen by VideoUtil, building a title from
     * linkName, the part name and displayName. When no player package is found, an alert offers to
     * open the player's store page instead.
     */
    private void openInMxPlayer(String displayName, String streamUrl,String subUrl) {
        String videoPackage = videoUtil.getPlayerPackage();
        if (!StringUtil.isEmpty(videoPackage)) {
            try {
                // Example: linkName "S1", more than one part, current part named "3" and
                // displayName "Movie - Title" give "S1 - Tập 3 - Movie - Title"; with a single
                // part it is "S1 - Movie - Title".
                if(!StringUtil.isNullOrEmpty(displayName)) {
                    if(!StringUtil.isNullOrEmpty(linkName)){
                        if(parts != null && parts.size() > 1) {
                            PartData part = parts.get(partIndex);
                            displayName = (part != null) ? linkName + " - Tập " + part.getName() + " - " + displayName
                                    : linkName + " - " + displayName;
                        } else {
                            displayName = linkName + " - " + displayName;
                        }
                    }
                    playInMxPlayerWithTitle(videoPackage, displayName, streamUrl,subUrl);
                } else {
                    if(!StringUtil.isNullOrEmpty(linkName)) {
                        playInMxPlayerWithTitle(videoPackage, linkName, streamUrl,subUrl);
                    } else {
                        playInMxPlayer(videoPackage, streamUrl,subUrl);
                    }
                }
            } catch (ActivityNotFoundException anfe) {
                Log.e(TAG, anfe.getMessage());
            }
        } else {
            // No external player package is available, so playback does not start; the positive
            // button opens the store page and cancel only closes the alert.
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(R.string.dialog_alert).setMessage(R.string.dialog_setup_mxplayer)
                    .setPositiveButton(R.string.dialog_message_ok,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    startActivity(new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("http://play.google.com/store/apps/details?id=com.mxtech.videoplayer.ad")));
                                }
                            })
                    .setNegativeButton(R.string.dialog_message_cancel,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {

                                }
                            });
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    /**
     * Hands the in-app player all parts plus partIndex and linkIndex, the limit and VIP data,
     * serialised as JSON under "PLAYER_DATA". Uses the same request code as the external player
     * paths, and onActivityResult ignores results.
     */
    private void openVideoPlayer(List<LinkModel> links,List<PartData> parts){
        PlayerModel playerModel = new PlayerModel(parts,freeLinksAllowed,movieId,movieTitle,partIndex,vipMessage,hasLimit,limitMessage,linkIndex);
        String playerJson = JSonParser.toJson(playerModel);
        Intent playerIntent = new Intent(getActivity(), VideoPlayerActivity.class);
        playerIntent.putExtra("PLAYER_DATA",playerJson);
        startActivityForResult(playerIntent,777);
    }

    /**
     * The "subs" extra is added only for a non-empty subtitle URL. The static
     * isExternalPlayerStarted flag is set before launch so other code can tell an external player
     * is running.
     */
    private void playInMxPlayer(String mxplayer, String streamUrl,String subUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(streamUrl), "video");
        intent.setPackage(mxplayer);

        if(!StringUtil.isEmpty(subUrl)) {
            intent.putExtra("subs", new Uri[]{Uri.parse(subUrl)});
        }

        Log.d(TAG, "MXPlayer Start");
        VideoUtil.isExternalPlayerStarted = true;
        startActivityForResult(intent, 777);
    }

    /**
     * Same launch as playInMxPlayer plus a "title" extra, used when a display name could be built.
     */
    private void playInMxPlayerWithTitle(String mxplayer, String displayName,
                                         String streamUrl,String subUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(streamUrl), "video");
        intent.setPackage(mxplayer);
        intent.putExtra("title", displayName);
        if(!StringUtil.isEmpty(subUrl)) {
            intent.putExtra("subs", new Uri[]{Uri.parse(subUrl)});
        }
        Log.d(TAG,"MXPlayer Start "+streamUrl+" sub "+subUrl);
        VideoUtil.isExternalPlayerStarted = true;
        startActivityForResult(intent, 777);
    }

    /**
     * Results from both the in-app and external players are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Defaults to true until a response arrives; playLink and openVideoPlayer read it to decide
     * how "Fshare.vn" links are handled.
     */
    private boolean freeLinksAllowed = true;

    /**
     * Receives results from every link service. A resolved URL is cached on the part's link,
     * logged and played, through a rewarded ad when continueWatching is set; not-found, error and
     * no-account results retry the next link through handleLinkError.
     */
    private IPlayCallback playCallback = new IPlayCallback() {

        @Override
        public void onServerError(String message) {
            dismissProgress();
        }

        @Override
        public void onPlayWarning(String message) {
            dismissProgress();
            if(keyCodeListener != null) {
                keyCodeListener.onRequestFailed();
            }
        }

        @Override
        public void onPlayUrlReady(String message,
                                   ServerAccountModel account) {
            dismissProgress();
            // linkUrl is the URL copied in playLink, so the cache is written onto the link that
            // was requested, letting a replay of it skip resolution.
            setLinkUrl(parts.get(partIndex), message, linkUrl);
            if(account != null) {
                accountId = account.getAccountId();
            }
            logWatchStatus();
            // continueWatching is only true after the user chose to continue from the limit
            // dialog.
            if(continueWatching) {
                playAfterAd(message);
            } else {
                playOnServer(message, subtitleUrl, movieTitle, serverType);
            }
        }

        @Override
        public void onPlayNotFound(String message) {
            dismissProgress();
            handleLinkError();
        }

        @Override
        public void onPlayError(String message) {
            dismissProgress();
            Log.d(TAG, "IPlayCallback: onError");
            handleLinkError();
        }

        @Override
        public void onNoAccount(String message) {
            dismissProgress();
            handleLinkError();
        }

        // Unlike the other failures this does not try another link; it offers VIP registration or
        // entering a VIP account.
        @Override
        public void onAccountUnavailable(String message) {
            dismissProgress();
            showVipDialog(message);
        }
    };

    /**
     * Used when freeLinksAllowed is false and the user's stored account is used. Only onLinkFound
     * plays; the other results either show a toast and stop, or try the next link through
     * handleLinkError. Each method closes the progress first, because nothing else follows.
     */
    private IGetLinkCallback playLinkCallback = new IGetLinkCallback() {
        @Override
        public void onLinkReady(LinkModel linkModel) {
            dismissProgress();
            Toast.makeText(getActivity(), R.string.notify_wrong_account, Toast.LENGTH_LONG).show();
        }

        @Override
        public void onLinkMissing(ServerAccountModel account, LinkModel link, String cacheUrl) {
            dismissProgress();
            handleLinkError();
        }

        @Override
        public void onLinkLimited(ServerAccountModel account, LinkModel link, String cacheUrl) {
            dismissProgress();
            handleLinkError();
        }

        @Override
        public void onLinkFound(ServerAccountModel account, LinkModel link, String cacheUrl) {
            dismissProgress();
            // The resolved cacheUrl becomes both the stored cache and the URL played; account is
            // read without a null check here.
            setLinkUrl(parts.get(partIndex), cacheUrl, linkUrl);
            accountId = account.getAccountId();
            logWatchStatus();
            playOnServer(cacheUrl, subtitleUrl, movieTitle, serverType);
        }

        @Override
        public void onLinkExpired(ServerAccountModel account, LinkModel link, String cacheUrl) {
            dismissProgress();
            Toast.makeText(getActivity(), R.string.notify_fshare_busy, Toast.LENGTH_LONG).show();
        }

        @Override
        public void onLinkError(ServerAccountModel account, LinkModel link, String cacheUrl) {
            dismissProgress();
            Toast.makeText(getActivity(), R.string.notify_fshare_not_vip_remind, Toast.LENGTH_LONG).show();
        }

        @Override
        public void onLinkUrlReady(ServerAccountModel account, LinkModel link, String cacheUrl) {
            dismissProgress();
            Toast.makeText(getActivity(), R.string.notify_fshare_wrongpass_remind, Toast.LENGTH_LONG).show();
        }

        @Override
        public void onLinkAccountReady(ServerAccountModel account, LinkModel link) {
            dismissProgress();
            handleLinkError();
        }

    };

    /**
     * Used when free links are allowed and the user enabled their own account. Most failures show
     * a toast and then retry the same link with the plain service through playCallback, so the
     * progress stays open until that callback closes it.
     */
    private IGetLinkCallback fshareLinkCallback = new IGetLinkCallback() {
        @Override
        public void onLinkReady(LinkModel linkModel) {
            Toast.makeText(getActivity(), R.string.notify_wrong_account, Toast.LENGTH_LONG).show();
            // The retry uses the linkModel given by the service, not the fields copied in
            // playLink.
            new FShareServerLinkServices().playLink(getActivity(), linkModel,
                    playCallback);
        }

        @Override
        public void onLinkMissing(ServerAccountModel account, LinkModel link, String cacheUrl) {
            Toast.makeText(getActivity(), R.string.notify_link_error, Toast.LENGTH_LONG).show();
            new FShareServerLinkServices().playLink(getActivity(), link,
                    playCallback);
        }

        @Override
        public void onLinkLimited(ServerAccountModel account, LinkModel link, String cacheUrl) {
            Toast.makeText(getActivity(), R.string.notify_link_error, Toast.LENGTH_LONG).show();
            new FShareServerLinkServices().playLink(getActivity(), link,
                    playCallback);
        }

        // Same as the success path of playLinkCallback: cache, log with the returned account, then
        // play.
        @Override
        public void onLinkFound(ServerAccountModel account, LinkModel link, String cacheUrl) {
            dismissProgress();
            setLinkUrl(parts.get(partIndex), cacheUrl, linkUrl);
            accountId = account.getAccountId();
            logWatchStatus();
            playOnServer(cacheUrl, subtitleUrl, movieTitle, serverType);
        }

        @Override
        public void onLinkExpired(ServerAccountModel account, LinkModel link, String cacheUrl) {
            Toast.makeText(getActivity(), R.string.notify_fshare_busy, Toast.LENGTH_LONG).show();
            new FShareServerLinkServices().playLink(getActivity(), link,
                    playCallback);
        }

        @Override
        public void onLinkError(ServerAccountModel account, LinkModel link, String cacheUrl) {
            Toast.makeText(getActivity(), R.string.notify_fshare_not_vip, Toast.LENGTH_LONG).show();
            new FShareServerLinkServices().playLink(getActivity(), link,
                    playCallback);
        }

        @Override
        public void onLinkUrlReady(ServerAccountModel account, LinkModel link, String cacheUrl) {
            Toast.makeText(getActivity(), R.string.notify_fshare_wrongpass, Toast.LENGTH_LONG).show();
            new FShareServerLinkServices().playLink(getActivity(), link,
                    playCallback);
        }

        @Override
        public void onLinkAccountReady(ServerAccountModel account, LinkModel link) {
            dismissProgress();
            handleLinkError();
        }
    };

    /**
     * Stores url as the cache URL on every link of the part whose URL equals oldUrl, ignoring
     * case; links with other URLs are untouched. getUrl is called without a null check, so every
     * link of the part needs a URL.
     */
    private void setLinkUrl(PartData part, String url, String oldUrl) {
        List<LinkModel> mPartLinks = part.getLinks();
        for (int i = 0; i < mPartLinks.size(); i++) {
            if(mPartLinks.get(i).getUrl().equalsIgnoreCase(oldUrl)) {
                mPartLinks.get(i).setCacheUrl(url);
            }
        }
    }

    /**
     * Only swaps the left drawable; the favorite state itself lives in isFavorite.
     */
    private void updateFavoriteIcon(){
        if (!isFavorite) {
            favoriteButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_guide_fave_idle, 0, 0, 0);
        } else {
            favoriteButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_guide_fave_selected, 0, 0, 0);
        }
    }

    /**
     * Saves the toggled state locally on the cached MovieData, then, for a logged-in user,
     * restarts the favorite log loader with the JSON body and endpoint in its bundle. The local
     * save is skipped when no MovieData was passed in.
     */
    private void saveFavorite() {
        if (getActivity() != null) {
            if (movieData != null) {
                movieData.setSelected(isFavorite);
                ContentManager.getInstance(getActivity()).addFavorite(movieData);
            }
            // Anonymous users get only the local favorite; the server is not told.
            if (AuthUtil.isLoggedIn(ImovieApplication.getInstance().getApplicationContext())) {
                Bundle bundle = new Bundle();
                bundle.putString("parameter", buildFavoriteParams());
                bundle.putString("url", "api/Movie/LogLikeMovie");
                LoaderManager loaderManager = getActivity().getLoaderManager();
                assert loaderManager != null;
                // restartLoader replaces any pending favorite log, so rapid toggles send only the
                // latest state.
                loaderManager.restartLoader(R.id.loader_log_favorite_movie, bundle, this);
            }
        }
    }

    /**
     * Reports which movie, part, link and account were played, only for logged-in users; the
     * loader is restarted so each successful play triggers a new report.
     */
    private void logWatchStatus() {
        if (getActivity() != null && AuthUtil.isLoggedIn(ImovieApplication.getInstance().getApplicationContext())) {
            Bundle bundle = new Bundle();
            bundle.putString("parameter", buildWatchParams());
            bundle.putString("url", "api/Movie/LogMoviePlayStatus");
            LoaderManager loaderManager = getActivity().getLoaderManager();
            assert loaderManager != null;
            loaderManager.restartLoader(R.id.loader_log_watched_movie, bundle, this);
        }
    }

    /**
     * Results from both log loaders end here and are ignored.
     */
    public void onLoadResult(Loader<LoaderResult> resultLoader, LoaderResult data) {

    }
    @Override
    public void onLoaderReset(Loader loader) {

    }

    /**
     * Produces {"MovieId": movieId}; movieId is -1 if none was ever set.
     */
    private String buildFavoriteParams() {
        JSONObject json = new JSONObject();
        try {
            json.put("MovieId", movieId);
        } catch (JSONException e) {
            Log.e(TAG, e.getMessage());
        }
        return json.toString();
    }

    /**
     * Example: movie 5, link 9, a part with id 12 and no account give
     * {"MovieId":5,"LinkId":9,"PartId":12}. AccountId is only added once a callback supplied an
     * account. Reads parts.get(partIndex), so it needs the current part to still exist.
     */
    private String buildWatchParams() {
        JSONObject json = new JSONObject();
        try {
            json.put("MovieId", movieId);
            json.put("LinkId", linkId);
            json.put("PartId", parts.get(partIndex).getId());
            if(accountId != -1) {
                json.put("AccountId", accountId);
            }
        } catch (JSONException e) {
            Log.e(TAG, e.getMessage());
        }
        return json.toString();
    }

    /**
     * Explains the viewing limit and offers two choices: continue sets continueWatching and plays
     * the link, which then waits for a rewarded ad, and register opens VIP registration through
     * the host.
     */
    private void showLimitDialog(final LinkModel link) {
        if(getActivity() == null || isDetached()) {
            return;
        }
        // The server message comes first and the fixed limit text is appended with no separator;
        // limitMessage is never null, so the builder is safe to start from it.
        StringBuilder builder = new StringBuilder(limitMessage);
        builder.append(getString(R.string.dialog_limit_message));

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        dialogBuilder.setMessage(builder.toString())
                .setCancelable(true)
                .setNegativeButton(getString(R.string.dialog_limit_continue_watching_button),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Must be set before playLink, because playCallback reads it when
                                // the URL arrives to decide whether to show the ad.
                                continueWatching = true;
                                playLink(link);
                            }
                        })
                .setPositiveButton(getString(R.string.dialog_limit_register_vip_button),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                if(keyCodeListener != null) {
                                    keyCodeListener.openVipRegister();
                                }
                            }
                        });
        AlertDialog alert = dialogBuilder.create();
        alert.show();
    }

    private StartAppAds adsManager;

    /**
     * Plays the URL after the rewarded video whether it completes or fails; only completion marks
     * the part selected, which exempts it from the limit dialog on later plays.
     */
    private void playAfterAd(final String url) {
        adsManager.showRewardedVideo(new StartAppAds.OnVideoAdsListener() {
            @Override
            public void onVideoCompleted2() {
                // Marking the part lets playOrWarnLimit skip the limit dialog the next time this
                // part is played.
                parts.get(partIndex).setSelected(true);
                playOnServer(url, subtitleUrl, movieTitle, serverType);
            }

            @Override
            public void onAdFailed() {
                playOnServer(url, subtitleUrl, movieTitle, serverType);
            }
        });
    }

    /**
     * Set from the response message after a successful load; it is the text of the login prompt
     * and is also passed to the in-app player.
     */
    private String vipMessage;

    /**
     * Shown when a "Fshare.vn" link needs an account and none is stored: one button opens VIP
     * registration, the other asks the host through onDetailsError to collect the user's
     * "Fshare.vn" account.
     */
    private void showFshareLoginDialog() {
        if(getActivity() == null) {
            return;
        }
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        dialogBuilder.setMessage(vipMessage)
                .setCancelable(true)
                .setPositiveButton(getString(R.string.dialog_limit_register_vip_button),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                if (keyCodeListener != null) {
                                    keyCodeListener.openVipRegister();
                                }
                            }
                        }).setNegativeButton("Nhập tài khoản VIP FShare",new DialogInterface.OnClickListener() {
            // The "result_input_fshare" code is what the host receives; no playback is retried
            // here after the account is entered.
            @Override
            public void onClick(DialogInterface dialog, int id) {
                if (detailsCallback != null) {
                    detailsCallback.onDetailsError("result_input_fshare");
                }
            }
        });
        AlertDialog alert = dialogBuilder.create();
        alert.show();
    }

    /**
     * Same two choices as the login prompt but with the service's own message; shown when the
     * account is unavailable.
     */
    private void showVipDialog(String message) {
        if(getActivity() == null) {
            return;
        }
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        dialogBuilder.setMessage(message)
                .setCancelable(true)
                .setPositiveButton(getString(R.string.dialog_limit_register_vip_button),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                if (keyCodeListener != null) {
                                    keyCodeListener.openVipRegister();
                                }
                            }
                        }).setNegativeButton("Nhập tài khoản VIP FShare",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                if (detailsCallback != null) {
                    detailsCallback.onDetailsError("result_input_fshare");
                }
            }
        });
        AlertDialog alert = dialogBuilder.create();
        alert.show();
    }

    /**
     * Listens for remote player commands while resumed; only action 8 is handled, and it behaves
     * like pressing the watch button.
     */
    private BroadcastReceiver controlReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("CONTROL_PLAYER_BROAD_CAST_RECEIVER".equalsIgnoreCase(intent.getAction().toString())) {
                // A missing extra reads as 0, which matches no action.
                int actions = intent.getIntExtra("ACTION_FROM_REMOTE",0);
                // 8: play request sent from a remote client
                if (actions == 8) {
                    playFirstPartAndRecord();
                }
            }
        }
    };

    /**
     * Lets other screens mark a part watched by index; out-of-range or missing indexes (-1) are
     * ignored, so a stale broadcast cannot throw.
     */
    private BroadcastReceiver updatePartReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("MovieDetailFragment_UPDATE_PART_RECEIVER".equalsIgnoreCase(intent.getAction().toString())) {
                // This local name shadows the partIndex field; the field used for playback is not
                // changed.
                int partIndex = intent.getIntExtra("MovieDetailFragment_UPDATE_PART_INDEX_DATA",-1);
                if(partIndex != -1 && parts != null && parts.size() > partIndex){
                    parts.get(partIndex).setSelected(true);
                }
            }
        }
    };

    /**
     * Starts the first part and records the movie id as recently watched; the id is recorded even
     * when the play is blocked or waits for confirmation.
     */
    private void playFirstPartAndRecord() {
        playPart(0);
        RecentlyMovieWatchedDAO recentlyWatchMovieDao = new RecentlyMovieWatchedDAO(getActivity());
        recentlyWatchMovieDao.addMovieId(movieId);
    }

    /**
     * Shows the message view when there are no parts and reports that case as true.
     */
    private boolean updateEmptyMessage() {
        boolean empty = false;
        if(parts != null && parts.size() > 0) {
            messageText.setVisibility(View.GONE);
        } else {
            messageText.setVisibility(View.VISIBLE);
            empty = true;
        }
        return empty;
    }

    /**
     * Keys match the headers built in applyResponse: -1 scrolls to the top, 0 and 1 scroll by the
     * related frame's top offset and pass the row on to the rows fragment.
     */
    private ListFragment.OnListFragmentListener listListener = new ListFragment.OnListFragmentListener() {
        @Override
        public void onRowSelected(int selectedRow) {
            // Read at selection time so the offset reflects the current layout.
            int top = sameCategoryFrame.getTop();
            switch (selectedRow) {
                case -1:
                    scrollView.smoothScrollTo(0, 0);
                    break;
                // smoothScrollBy is relative, so the amount moved is the frame's top position, not
                // an absolute target.
                case 0:
                    scrollView.smoothScrollBy(0, top);
                    if (rowSelectListener != null) {
                        rowSelectListener.onRowSelected(selectedRow);
                    }
                    break;
                case 1:
                    scrollView.smoothScrollBy(0, top);
                    if (rowSelectListener != null) {
                        rowSelectListener.onRowSelected(selectedRow);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Single handler for all detail buttons wired in bindViews.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.detail_image_avata:
            // Tapping the avatar acts exactly like the watch button.
            case R.id.detail_image_button_watch:
                playFirstPartAndRecord();
                break;
            case R.id.detail_image_button_trailer:
                Intent trailerIntent = new Intent(getActivity(), FragmentDemoActivity.class);
                trailerIntent.putExtra("movie_extra", trailerUrl);
                startActivity(trailerIntent);
                break;
            case R.id.detail_image_button_favorite:
                // The icon updates at once and the save follows; no check waits for the server
                // result.
                isFavorite = !isFavorite;
                updateFavoriteIcon();
                saveFavorite();
                break;
            case R.id.detail_image_button_error:
                ReportErrorFragment reportDialogFragment = ReportErrorFragment.newInstance
                        (movieId, partIndex, parts);
                reportDialogFragment.show(getChildFragmentManager(), ReportErrorFragment.className);
                break;
            case R.id.detail_button_more_ep:
                // Posted to the grid so getNumColumns and the layout params are read after layout.
                partGrid.post(new Runnable() {
                    @Override
                    public void run() {
                        if(!expanded) {
                            moreEpButton.setText(getResources().getString(R.string.detail_less_label));
                            int numColumns = partGrid.getNumColumns();
                            // Ceiling division of parts by columns; for example 17 parts in 4
                            // columns give 5 rows, so the grid height becomes 5 * 44 = 220 dp.
                            int numRows = parts.size() % numColumns == 0 ? parts.size() / numColumns : parts.size() / numColumns + 1;
                            int desireHeight = numRows * 44;
                            partGrid.getLayoutParams().height = ImageUtils.dpToPx(desireHeight, getActivity().getApplicationContext());
                            partGrid.requestLayout();

                        } else {
                            moreEpButton.setText(getResources().getString(R.string.detail_more_label));
                            // Collapsing returns the grid to a fixed 48 dp height.
                            partGrid.getLayoutParams().height = ImageUtils.dpToPx(48, getActivity().getApplicationContext());
                            partGrid.requestLayout();
                        }
                        expanded = !expanded;
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Destroys the detail loader id through the fragment's own loader manager, while the log
     * loaders are started through the activity's manager.
     */
    private void destroyMovieLoader() {
        if (getActivity() != null) {
            LoaderManager loaderManager = getLoaderManager();
            assert loaderManager != null;
            loaderManager.destroyLoader(R.id.loader_get_movie_detail);
        }
    }

    /**
     * Marks the current link failed and plays the first link in order that has not failed yet.
     * Example: links [A, B, C] with A failed give linkIndex 1 and B plays; if B then fails, both
     * are skipped and C plays; once all three failed, linkIndex reaches 3 and the all-busy toast
     * is shown.
     */
    private void handleLinkError() {
        if(isDetached() || getActivity() == null) return;
        // Must run before linkIndex is reset, since it records links.get(linkIndex), the link that
        // just failed.
        recordErrorLink();
        linkIndex = 0;
        if (links != null) {
            // The scan always restarts at 0, so the chosen link is the earliest non-failed one,
            // not simply the next one.
            while (links.size() > linkIndex && errorLinks.contains(links.get(linkIndex))) {
                linkIndex++;
            }
        }
        Log.d(TAG, "putNotityErrorLink " + linkIndex+"Size link "+links.size());

        // When every link has failed no further request is made, and the user only sees the
        // all-busy toast.
        if (links != null && links.size() > linkIndex) {
            Toast.makeText(getActivity().getApplicationContext(), R.string.notify_link_error_and_swap_other_link,
                    Toast.LENGTH_LONG).show();
            playLink(links.get(linkIndex));
        } else {
            Toast.makeText(getActivity().getApplicationContext(), R.string.notify_link_error_all_server_busy,
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Index into the ordered links list of the link now being tried.
     */
    private int linkIndex = 0;

    /**
     * Adds the link at linkIndex to errorLinks, creating the list on first use. Does nothing when
     * there are no parts or linkIndex is out of range for links.
     */
    public void recordErrorLink() {
        if(parts == null || parts.size() == 0) {
            return;
        }
        if(errorLinks == null) {
            errorLinks = new ArrayList<LinkModel>();
        }
        // Guards partIndex as well, so a response that shrank parts after playback started cannot
        // record a stale link.
        if(parts.size() > partIndex && linkIndex >= 0) {
            List<LinkModel> curLinks = links;
            if(curLinks != null && curLinks.size() > linkIndex) {
                errorLinks.add(curLinks.get(linkIndex));
                Log.d(TAG, "putErrorLinkList " + linkIndex);
            }
        }
    }

    /**
     * Keeps the same list instance; called at the start of each part so failures from a previous
     * part do not skip its links.
     */
    private void clearErrorLinks(){
        if(errorLinks!=null){
            errorLinks.clear();
        }
    }

    /**
     * Refills the shared links list with non-"Fshare.vn" links first and "Fshare.vn" links last,
     * each group in its given order. For example [F1, D1, Y1] becomes [D1, Y1, F1], so failures
     * fall through to account-based links last.
     */
    private void buildLinkList(List<LinkModel> linkList) {
        if(links == null) {
            links = new ArrayList<LinkModel>();
        }
        // Cleared before the empty check, so an empty input leaves no links from the previous
        // part.
        links.clear();
        if(linkList == null || linkList.size() < 1 ) {
            return;
        }

        // Both filters return null for null or empty input; the checks below handle that.
        List<LinkModel> nonFsLinkList = filterNonFshare(linkList);
        List<LinkModel> fshareList = filterFshare(linkList);

        if(nonFsLinkList != null && nonFsLinkList.size() > 0) {
            links.addAll(nonFsLinkList);
        }
        if(fshareList != null && fshareList.size() > 0) {
            links.addAll(fshareList);
        }
    }

    /**
     * Keeps links whose server type is not "Fshare.vn", ignoring case; returns null for a null or
     * empty list.
     */
    private List<LinkModel> filterNonFshare(List<LinkModel> linkList) {
        List<LinkModel> nonFsLinkList = null;
        if(linkList != null && linkList.size() != 0) {
            nonFsLinkList = new ArrayList<LinkModel>();
            for (LinkModel link : linkList) {
                if(!link.getServerType().equalsIgnoreCase("Fshare.vn")) {
                    nonFsLinkList.add(link);
                }
            }
        }
        return nonFsLinkList;
    }

    /**
     * The complement of filterNonFshare using the same case-insensitive comparison.
     */
    private List<LinkModel> filterFshare(List<LinkModel> linkList) {
        List<LinkModel> fshareList = null;
        if(linkList != null && linkList.size() != 0) {
            fshareList = new ArrayList<LinkModel>();
            for (LinkModel link : linkList) {
                if(link.getServerType().equalsIgnoreCase("Fshare.vn")) {
                    fshareList.add(link);
                }
            }
        }
        return fshareList;
    }

    /**
     * Common end of every resolved play: records the movie as watched, sends the watch event with
     * the link id, then opens YouTube URLs in the trailer activity and everything else in the
     * external player. Skipped when the fragment has left its activity, since a late callback
     * would otherwise start activities.
     */
    private void playOnServer(String url, String subUrl, String title, String serverType) {
        if (getActivity() == null || isDetached()) return;
        ContentManager.getInstance(getActivity()).addWatched(movieData);
        AnalyticConfig.getAnalytics().sendEvent(AnalyticConfig.buildWatchTitle(title, linkId));
        // Compared case-insensitively, matching the Youtube branch of playLink.
        if ("Youtube".equalsIgnoreCase(serverType)) {
            playYoutube(url);
        } else {
            openInMxPlayer(title, url, subUrl);
        }
    }

    /**
     * Broadcasts a close request for any video screen before opening the YouTube URL in the same
     * activity the trailer button uses.
     */
    private void playYoutube(String url) {
        getActivity().sendBroadcast(new Intent("CLOSE_VIDEO_BROAD_CAST_RECEIVER"));
        Intent youtubeIntent = new Intent(getActivity(), FragmentDemoActivity.class);
        youtubeIntent.putExtra("movie_extra", url);
        startActivity(youtubeIntent);
    }

    /**
     * Bound to the main looper, so the runnables posted in onViewCreated run on the UI thread
     * after the current call returns.
     */
    private Handler handler  = new Handler(Looper.getMainLooper());
    /**
     * Cancels any pending detail request under the same tag before sending a new one, so only the
     * latest movie id's response can arrive; onPause uses this tag too.
     */
    private void loadMovie() {
        MovieServices.cancelRequests("MainFragment#GET_MOVIE_BY_ID_APIEXCUTOR_KEY");
        MovieServices.getMovieDetail(getActivity().getApplicationContext(), movieId,
                movieResponseCallback,"MainFragment#GET_MOVIE_BY_ID_APIEXCUTOR_KEY");
    }

    /**
     * Results of the detail request. Every branch first checks that the fragment still has an
     * activity, since the response can arrive after it is gone.
     */
    private ApiExecutor.ResponseCallback movieResponseCallback = new ApiExecutor.ResponseCallback<MovieDetailResponse>() {

        @Override
        public void onStart() {
        }

        @Override
        public void onError(VolleyError error) {
            if(isUnavailable()) {return;}
            serverResponseListener.onResponseError(null);
        }

        @Override
        public void onSuccess(final MovieDetailResponse response) {
            // A null response is reported to the host as an error; an unsuccessful response only
            // notifies keyCodeListener.
            if(isUnavailable()) {return;}
            if(response == null) {
                serverResponseListener.onResponseError(null);
            } else {
                if (!response.isSuccess()) {
                    if (keyCodeListener != null) {
                        keyCodeListener.onRequestFailed();
                    }
                } else {
                    // Stored before applyResponse so any play started afterwards sees the right
                    // free-link policy.
                    freeLinksAllowed = response.isFreeLinksAllowed();
                    if(response.getData()!=null) {
                        applyResponse(response);
                    }
                    // Set even when the response had no data, so the login prompt always uses the
                    // latest message.
                    vipMessage = response.getMessage();
                }
            }
        }

    };

    /**
     * True once the fragment is detached or has no activity; callbacks use it to drop late
     * results.
     */
    private boolean isUnavailable() {
        return isDetached() || getActivity() == null;
    }

    /**
     * Loader ids for the two log requests; both build the same LogLoader from the bundle's
     * parameter and url.
     */
    private static  final int LOADER_LOG_FAVORITE = R.id.loader_log_favorite_movie;
    private static  final int LOADER_LOG_WATCHED = R.id.loader_log_watched_movie;
    /**
     * Unknown ids log and return null.
     */
    @Override
    public Loader<LoaderResult> onCreateLoader(int id, Bundle bundle) {
        LogLoader loader = null;
        switch (id) {
            case LOADER_LOG_FAVORITE:
                loader = new LogLoader(getActivity(), bundle);
                break;
            case LOADER_LOG_WATCHED:
                loader = new LogLoader(getActivity(), bundle);
                break;
            default:
                Log.e(TAG, "Unknown loader id " + bundle);
        }
        return loader;
    }

    /**
     * The limit dialog appears only when the account is limited and the current part has not yet
     * been marked selected, by a completed ad or the update receiver.
     */
    private void playOrWarnLimit(LinkModel link) {
        // Reads parts.get(partIndex), so partIndex must already point at the part being played, as
        // startPart sets it.
        if(hasLimit && !parts.get(partIndex).isSelected()) {
            showLimitDialog(link);
        } else {
            playLink(link);
        }
    }

    /**
     * Returns true when the part is flagged as camera-recorded and a confirm dialog was shown
     * instead of playing; the dialog starts the part through onButtonClicked whatever its checkbox
     * reports, and cancel does nothing. A missing or out-of-range part counts as not flagged.
     */
    private boolean confirmHasCam(final int partIndex) {
        boolean hasCam;
        // Evaluates as: null parts or an out-of-range index give false, otherwise the part's own
        // flag.
        if(parts == null || parts.size() <= partIndex ? false : parts.get(partIndex).isHasCam()) {
            hasCam = true;
            dialogManager.showConfirmDialog(getString(R.string.dialog_hascam_title),
                    getString(R.string.dialog_hascam_ok),
                    getString(R.string.dialog_hascam_cancel),
                    true, true,
                    new DialogManager.TwinBtnAlertDlgListenerWithCancel() {
                        @Override
                        public void onButtonClicked(boolean isCheckedYes) {
                            continueWatching = false;
                            startPart(partIndex);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
        } else {
            hasCam = false;
        }
        return hasCam;
    }

    /**
     * Only informs the user that the link is 3D; playback continues either way.
     */
    private void show3dToast(LinkModel link) {
        if(link != null && link.is3D() && !isUnavailable()) {
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.toast_has3D_title),
                    Toast.LENGTH_LONG).show();
        }
    }
}
