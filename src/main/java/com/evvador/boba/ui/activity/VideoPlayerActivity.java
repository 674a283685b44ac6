/*
 * Plays one part of a movie described by a JSON PlayerModel passed in the launching intent. It
 * orders the part's links, resolves the chosen link to a playable URL through a server-specific
 * link service, and hands that URL to an in-app player fragment, a YouTube screen or an external
 * player app. showRegisterFragment and resolveAndPlay set the shared fields (partIndex, linkIndex,
 * partLinks and the current link's name, key, subtitle and server) before a request starts, and
 * the callbacks read them when the URL comes back. A failed link is recorded by index, and the
 * first untried link of the same part plays next until none remain. Limited parts can pass through
 * a confirmation dialog and a rewarded ad, and broadcasts from remote controls and the YouTube
 * screen drive play/pause, part changes and error fallback.
 */
package com.evvador.boba.ui.activity;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.app.LoaderManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.Loader;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.evvador.boba.R;
import com.evvador.boba.ad_startapp.StartAppAds;
import com.evvador.boba.analytics.AnalyticConfig;
import com.evvador.boba.dao.WatchedMovieListDao;
import com.evvador.boba.data.PartData;
import com.evvador.boba.loader.LoaderResult;
import com.evvador.boba.loader.LogLoader;
import com.evvador.boba.loader.parser.JSonParser;
import com.evvador.boba.model.LinkModel;
import com.evvador.boba.model.PlayerModel;
import com.evvador.boba.model.ServerAccountModel;
import com.evvador.boba.model.UserConfig;
import com.evvador.boba.model.WatchedMovieListModel;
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
import com.evvador.boba.service.ServerServices;
import com.evvador.boba.service.YoutubeServerLinkService;
import com.evvador.boba.ui.fragment.LinkFragment;
import com.evvador.boba.ui.fragment.NoticeNextMovieFragment;
import com.evvador.boba.ui.fragment.ResumeMovieDialogFragment;
import com.evvador.boba.ui.fragment.VideoPlayerFragment;
import com.evvador.boba.util.UserConfigUtil;
import com.evvador.boba.util.VideoUtil;
import com.evvador.core.common.DialogManager;
import com.evvador.core.utility.DateUtil;
import com.evvador.core.utility.StringUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as loader callbacks only for the watch-log request; its load results are ignored.
 */
public class VideoPlayerActivity extends BobaBaseActivity implements LoaderManager.LoaderCallbacks, IDetailsFragmentCallback
{
    public static final String TAG = VideoPlayerActivity.class.getCanonicalName();
    /**
     * Parsed from the PLAYER_DATA extra. It stays null when the extra is missing or empty, and
     * then no part is started.
     */
    private PlayerModel playerModel = null;
    /**
     * Saved playback positions keyed by movie and part id. They are read to offer a resume and to
     * pass a start position to the external player.
     */
    private WatchedMovieListModel watchedMovieList = null;
    /**
     * Links of the current part in play order: links whose server is not "Fshare.vn" come first,
     * then the "Fshare.vn" ones. linkIndex and failedLinkIndexes index into this list, not into
     * the part's own link list.
     */
    private List<LinkModel> partLinks = null;
    /**
     * Indices into partLinks that have failed for the current part. The set is emptied when a part
     * is loaded or a link is picked by hand.
     */
    private Set<Integer> failedLinkIndexes = new HashSet<>();
    /**
     * Link being resolved or played. Its id is passed to ServerServices.deleteLink when the player
     * reports an error.
     */
    private LinkModel currentLink = null;
    private UserConfig userConfig = null;
    private String linkName = null;
    private String serverType = null;
    /**
     * Original URL of the current link. A resolved URL is cached on every link of the part whose
     * URL matches this one, ignoring case.
     */
    private String linkKey = null;
    private String subTitle = null;
    /**
     * Set when a rewarded ad has finished or failed and adPendingPath still has to be launched.
     * playPendingAfterAd clears it before launching, so a later resume does not replay the video.
     */
    private boolean resumeAfterAdPending = false;
    private String adPendingPath = null;
    /**
     * Id of the current link, sent in the watch log and in the analytics event; -1 until a link is
     * resolved.
     */
    private int linkId = -1;
    /**
     * Last resolved playback URL, sent in the watch log.
     */
    private String linkUrl = "";
    /**
     * Index into the model's part list. The next/previous remote actions and the next-part notice
     * change it.
     */
    private int partIndex = 0;
    private int linkIndex = 0;
    private int partDataId;
    private int movieId;
    /**
     * Account id from the last resolution that reported one. -1 means none and leaves AccountId
     * out of the watch log.
     */
    private int accountId = -1;
    private VideoUtil videoUtil;
    private RelativeLayout progressLayout;

    /**
     * Returns true only when a part exists after partIndex. With 3 parts, partIndex 1 gives true
     * and partIndex 2 gives false. Callers check it before moving to the next part.
     */
    private boolean checkLoginStatus()
    {
        List<PartData> partDatas = playerModel.getPartDatas();
        if (partDatas == null || partDatas.size() == 0)
        {
            return false;
        }
        if (partIndex + 1 < partDatas.size())
        {
            return true;
        }
        return false;
    }

    /**
     * Returns true only when the part list is non-empty and partIndex is at least 1, that is, when
     * a previous part exists. Callers check it before stepping back one part.
     */
    private boolean refreshUserStatus()
    {
        List<PartData> partDatas = playerModel.getPartDatas();
        if (partDatas == null || partDatas.size() == 0)
        {
            return false;
        }
        if (partIndex - 1 >= 0)
        {
            return true;
        }
        return false;
    }

    /**
     * Order matters. The progress layout is shown before any resolution starts, and the watched
     * list must exist before playInternal reads positions from it. A missing list is created and
     * saved at once.
     */
    @Override
    protected void initialize()
    {
        initAds();

        // Keeps the display on for the whole life of this activity.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Registered here and removed in onDestroy, so results from the YouTube screen still
        // arrive while that screen covers this one.
        registerAppReceiver(youtubeReceiver, new IntentFilter("YOUTUBE_BROAD_CAST_RECEIVER"));
        dialogManager2 = new DialogManager(this);
        this.progressLayout = (RelativeLayout) this.findViewById(R.id.progressBar);
        this.progressLayout.setVisibility(View.VISIBLE);

        userConfig = UserConfigUtil.getUserConfig(this);
        videoUtil = new VideoUtil(this);
        watchedMovieList = WatchedMovieListDao.loadWatchedMovieList(this);
        if (watchedMovieList == null)
        {
            watchedMovieList = new WatchedMovieListModel();
            WatchedMovieListDao.saveWatchedMovieList(this, watchedMovieList);
        }
        Intent openIntent = this.getIntent();
        if (openIntent != null && openIntent.hasExtra("PLAYER_DATA"))
        {
            String jsonString = openIntent.getStringExtra("PLAYER_DATA");
            if (!StringUtil.isNullOrEmpty(jsonString))
            {
                playerModel = JSonParser.fromJson(jsonString, PlayerModel.class);
            }
        }

        // Without a parsed model nothing is played, and the progress layout stays visible.
        if (playerModel != null)
        {
            this.movieId = playerModel.getMovieId();
            // The model's part index picks the starting part; showRegisterFragment reads its link
            // index later.
            this.partIndex = playerModel.getPartIndex();
            showRegisterFragment();
        }
        // Creates the back-press timer. onBackPressed also calls this if the timer is still null.
        launchKeyCodeScreen();
    }

    /**
     * From API 33 the receiver is registered as not exported, so broadcasts from other apps do not
     * reach it. Older versions take no flag.
     */
    private void registerAppReceiver(BroadcastReceiver receiver, IntentFilter filter)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        }
        else
        {
            registerReceiver(receiver, filter);
        }
    }

    /**
     * Loads the part at partIndex. It rebuilds partLinks with non-"Fshare.vn" links ahead of
     * "Fshare.vn" links, clears past failures and plays the link at the model's saved link index.
     * It returns without change when partIndex is out of range or the part has no links.
     */
    private void showRegisterFragment()
    {
        List<PartData> partDatas = playerModel.getPartDatas();
        if (partDatas == null || partDatas.size() == 0 || partDatas.size() <= partIndex || linkIndex < 0)
        {
            return;
        }
        // partDataId keys the saved playback position and is passed to the player fragment.
        this.partDataId = partDatas.get(partIndex).getId();
        List<LinkModel> oriPartLinks = partDatas.get(partIndex).getLinks();
        if (partLinks == null)
        {
            partLinks = new ArrayList<>();
        }
        // The same list object is reused, so it is emptied instead of replaced.
        partLinks.clear();
        List<LinkModel> partFlinks = filterNonFshareLinks(oriPartLinks);
        List<LinkModel> partNonFlinks = filterFshareLinks(oriPartLinks);
        if (partFlinks != null && partFlinks.size() > 0)
            partLinks.addAll(partFlinks);
        if (partNonFlinks != null && partNonFlinks.size() > 0)
            partLinks.addAll(partNonFlinks);

        if (partLinks.size() > 0)
        {
            clearFailedLinks();
            // The saved index is used once, because the model's value is then reset to 0 and parts
            // loaded later start with their first link. Example: a model link index of 2 on part 0
            // plays partLinks[2]; moving to part 1 then plays partLinks[0].
            this.linkIndex = playerModel.getLinkIndex();
            playerModel.setLinkIndex(0);
            playLink(partLinks.get(this.linkIndex));
        }
    }

    /**
     * Clears skipLimitDialog, so only a fresh choice in the limit dialog sends playback through
     * the ad. A part plays at once when the model is not limited or the part is already marked
     * selected, which happens after its rewarded ad completes.
     */
    private void playLink(final LinkModel link)
    {
        skipLimitDialog = false;
        if (!playerModel.getLimited() || playerModel.getPartDatas().get(partIndex).isSelected())
        {
            resolveAndPlay(link, playerModel.getKeyCodeActive());
        }
        else
        {
            showLimitDialog(link);
        }
    }

    /**
     * The message is the model's response message followed by a fixed string. Continue sets
     * skipLimitDialog, so the resolved URL goes through playAfterAd. The VIP button opens
     * registration, and cancelling the dialog finishes the activity.
     */
    private void showLimitDialog(final LinkModel link)
    {
        StringBuilder stringBuilder = new StringBuilder(playerModel.getResponseMessage());
        stringBuilder = stringBuilder.append(getString(R.string.dialog_limit_message));
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(stringBuilder.toString())
                .setCancelable(true)
                .setNegativeButton(getString(R.string.dialog_limit_continue_watching_button), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        skipLimitDialog = true;
                        resolveAndPlay(link, playerModel.getKeyCodeActive());
                    }
                })
                .setPositiveButton(getString(R.string.dialog_limit_register_vip_button), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        openVipRegistration();
                    }
                });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog)
            {
                finish();
            }
        });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    /**
     * Must run before any playAfterAd call, because that method uses startAppAds.
     */
    private void initAds()
    {
        startAppAds = new StartAppAds(this);
        startAppAds.initSdk();
    }

    private StartAppAds startAppAds;

    /**
     * Both ad completion and ad failure queue the URL, so the video plays either way. On completion
     * onPostResume starts it once the ad has closed; on failure it starts at once.
     */
    private void playAfterAd(final String url)
    {
        startAppAds.showRewardedVideo(new StartAppAds.OnVideoAdsListener()
        {
            @Override
            public void onVideoCompleted2()
            {
                // The player is not started here. onPostResume starts it once the ad closes and
                // this activity is in front again.
                resumeAfterAdPending = true;
                adPendingPath = url;
                // Marking the part selected lets playLink skip the limit dialog for this part
                // afterwards. The broadcast tells the detail screen which part index changed.
                playerModel.getPartDatas().get(partIndex).setSelected(true);
                Intent refreshPartIntent = new Intent("MovieDetailFragment_UPDATE_PART_RECEIVER");
                refreshPartIntent.putExtra("MovieDetailFragment_UPDATE_PART_INDEX_DATA", partIndex);
                getApplicationContext().sendBroadcast(refreshPartIntent);
            }

            @Override
            public void onAdFailed()
            {
                // On failure the video is launched at once, without waiting for a resume.
                resumeAfterAdPending = true;
                adPendingPath = url;
                playPendingAfterAd();
            }
        });
    }

    /**
     * Does nothing unless an ad outcome queued a URL; the flag is cleared before launching so this
     * fires once. It uses the current subTitle and serverType fields, so these must still describe
     * the link that was resolved.
     */
    private void playPendingAfterAd()
    {
        if (resumeAfterAdPending)
        {
            resumeAfterAdPending = false;
            launchPlayer(adPendingPath, subTitle, playerModel.getCombineTitle(), serverType);
        }
    }

    @Override
    protected void onPostResume()
    {
        super.onPostResume();
        // Starts a video queued by a finished ad once the ad screen has gone and this activity is
        // in front again.
        playPendingAfterAd();
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_video_player;
    }

    @Override
    protected int getMainContentId()
    {
        return R.id.main_content;
    }

    @Override
    protected String getAppVersion()
    {
        return getString(R.string.app_version);
    }

    @Override
    protected int getBackgroundResId()
    {
        return R.drawable.imovies_v3_1;
    }

    @Override
    public void onDetailsError(String error)
    {

    }

    @Override
    protected boolean shouldShowActionBar()
    {
        return false;
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Paired with the unregister in onPause, so remote-control broadcasts are handled only
        // while this activity is in the foreground.
        registerAppReceiver(controlReceiver, new IntentFilter(
                "CONTROL_PLAYER_BROAD_CAST_RECEIVER"
        ));
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        unregisterReceiver(controlReceiver);
    }

    @Override
    protected void onDestroy()
    {
        // Matches the registration in initialize.
        unregisterReceiver(youtubeReceiver);
        super.onDestroy();
    }

    /**
     * True during the window after a first back press; a second press inside that window leaves
     * the screen.
     */
    private boolean backPressedOnce = false;
    private CountDownTimer backPressTimer;

    /**
     * The first press shows a hint, arms backPressedOnce and starts a 5-second timer. A second
     * press before the timer finishes goes to the default back handling. When the timer ends the
     * flag resets, so a press after 5 s counts as a first press again.
     */
    @Override
    public void onBackPressed()
    {
        if (!backPressedOnce)
        {
            Toast.makeText(getBaseContext(), getString(R.string.notify_back_back_pressed), Toast.LENGTH_LONG).show();
            backPressedOnce = true;
            if (backPressTimer == null)
            {
                launchKeyCodeScreen();
            }
            backPressTimer.start();
        }
        else
        {
            super.onBackPressed();
        }
    }

    private void launchKeyCodeScreen()
    {
        // Runs 5000 ms in total with 1000 ms ticks. The ticks do nothing; only onFinish matters,
        // and it closes the back-press window.
        backPressTimer = new CountDownTimer(5000, 1000)
        {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                backPressedOnce = false;
            }
        };
    }

    /**
     * Any key first restarts the player fragment's hide timer. Volume up and down change the
     * fragment volume by one step and are consumed even without a fragment, so the system volume
     * does not change. Mute toggles the fragment and is still passed on.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        Log.d(TAG, "onKeyDown " + keyCode);
        // The fragment is found by the tag set in showPlayerFragment. It is null while a link is
        // resolving or when another player is in use.
        VideoPlayerFragment fragment = getFragmentManager().findFragmentByTag(VideoPlayerFragment.TAG) == null
                ? null
                : (VideoPlayerFragment) getFragmentManager().findFragmentByTag(VideoPlayerFragment.TAG);
        if (fragment != null)
        {
            fragment.resetHideTimer();
        }
        switch (keyCode)
        {
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (fragment != null)
                {
                    fragment.setVolume(fragment.getVolume() + 1, true);
                }
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (fragment != null)
                {
                    fragment.setVolume(fragment.getVolume() - 1, true);
                }
                return true;
            case KeyEvent.KEYCODE_VOLUME_MUTE:
                if (fragment != null)
                {
                    fragment.toggleMute();
                }
                return super.onKeyDown(keyCode, event);
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                // While the controller is not visible the press is swallowed; otherwise it goes to
                // the default handling.
                if (fragment != null && !fragment.isControllerVisible())
                {
                    return true;
                }
                return super.onKeyDown(keyCode, event);
            // Up and down change the volume while the controller does not take the focus
            case KeyEvent.KEYCODE_DPAD_UP:
                if (fragment != null &&  !fragment.hasControllerFocus())
                {
                    fragment.setVolume(fragment.getVolume() + 1, true);
                    return true;
                }
                return super.onKeyDown(keyCode, event);
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (fragment != null &&  !fragment.hasControllerFocus())
                {
                    fragment.setVolume(fragment.getVolume() - 1, true);
                    return true;
                }
                return super.onKeyDown(keyCode, event);
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Left or right reveals a hidden controller. The event is then passed to the default handling,
     * for these two keys as for all others.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        VideoPlayerFragment fragment = getFragmentManager().findFragmentByTag(VideoPlayerFragment.TAG) == null
                ? null
                : (VideoPlayerFragment) getFragmentManager().findFragmentByTag(VideoPlayerFragment.TAG);
        switch (keyCode)
        {
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                Log.d(TAG, "Right " + keyCode);
                if (fragment != null &&  fragment.isControllerHidden())
                {
                    fragment.showController();
                }
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                Log.d(TAG, "Left " + keyCode);
                if (fragment != null &&  fragment.isControllerHidden())
                {
                    fragment.showController();
                }
                break;
        }
        return super.onKeyUp(keyCode, event);
    }

    /******************************* PLAY LINK **********************************/

    private void showThreeDWarning(LinkModel link)
    {
        // Only shows a toast; playback goes on whether or not the link has 3D.
        if (link != null)
        {
            if (link.getHas3D())
            {
                Toast.makeText(getApplicationContext(), getString(R.string.toast_has3D_title), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Returns the links whose server name is not "Fshare.vn" in any case, keeping their order, or
     * null for a null or empty input. The comparison needs every link to have a non-null server
     * name.
     */
    private List<LinkModel> filterNonFshareLinks(List<LinkModel> originalLinks)
    {
        if (originalLinks == null || originalLinks.size() == 0) return null;
        List<LinkModel> links = new ArrayList<>();
        for (LinkModel link : originalLinks)
        {
            if (!link.getServerName().equalsIgnoreCase("Fshare.vn"))
            {
                links.add(link);
            }
        }
        return links;
    }

    /**
     * Complement of filterNonFshareLinks: returns the "Fshare.vn" links in order, or null for a
     * null or empty input.
     */
    private List<LinkModel> filterFshareLinks(List<LinkModel> originalLinks)
    {
        if (originalLinks == null || originalLinks.size() == 0) return null;
        List<LinkModel> links = new ArrayList<>();
        for (LinkModel link : originalLinks)
        {
            if (link.getServerName().equalsIgnoreCase("Fshare.vn"))
            {
                links.add(link);
            }
        }
        return links;
    }

    /**
     * Tracks the watch with the part title and the current linkId, then picks the player by server
     * name, ignoring case. "Youtube" opens the YouTube screen, "Fshare.vn" goes to the external
     * player app, and every other server plays in the in-app fragment.
     */
    private void launchPlayer(final String path, final String subPath, final String partTitle, final String serverName)
    {
        AnalyticConfig.getAnalytics().track(AnalyticConfig.buildWatchTitle(partTitle, linkId));
        if ("Youtube".equalsIgnoreCase(serverName))
        {
            openYoutubeFragment(path);
        }
        else if (!"Fshare.vn".equalsIgnoreCase(serverName))
        {
            playInternal(path, subPath, partTitle);
        }
        else
        {
            launchMxPlayer(partTitle, path, subPath);
        }
    }

    /**
     * Builds the in-app player title and arguments. With a part title, a link name and more than
     * one part, the title reads "<title> - Tập <part name> - <link name>", for example "Movie -
     * Tập 3 - HD". With one part it is "Movie - HD"; without a link name it is the part title;
     * without a part title it is the link name, or empty when that is null or empty.
     */
    private void playInternal(String path, String subPath, String partTitle)
    {
        // This local variable shadows the field. It stays 0 unless the movie has several parts and
        // the part's own link list has an entry at linkIndex.
        int linkId = 0;
        String internalMxTitle;
        if (!StringUtil.isNullOrWhiteSpace(partTitle))
        {
            if (!StringUtil.isNullOrWhiteSpace(linkName))
            {
                if (playerModel.getPartDatas() != null && playerModel.getPartDatas().size() > 1)
                {
                    PartData partData = playerModel.getPartDatas().get(partIndex);
                    if (partData != null)
                    {
                        internalMxTitle = partTitle + " - Tập " + partData.getName() + " - " + linkName;
                        LinkModel linkModel = null;
                        if (partData.getLinks().size() > linkIndex)
                        {
                            linkModel = partData.getLinks().get(linkIndex);
                        }
                        if (linkModel != null)
                        {
                            linkId = linkModel.getId();
                        }
                    }
                    else
                    {
                        internalMxTitle = partTitle + " - " + linkName;
                    }
                }
                else
                {
                    internalMxTitle = partTitle + " - " + linkName;
                }
            }
            else
            {
                internalMxTitle = partTitle;
            }
        }
        else
        {
            internalMxTitle = linkName;
        }
        if (StringUtil.isNullOrEmpty(internalMxTitle))
        {
            internalMxTitle = "";
        }
        final Bundle bundle = new Bundle();
        bundle.putString("VideoPlayerFragment_PATH", path);
        bundle.putString("VideoPlayerFragment_SUB_TITLE", subPath);
        bundle.putString("VideoPlayerFragment_TITLE", internalMxTitle);
        bundle.putString("VideoPlayerFragment_LINKNAME", linkName);
        bundle.putInt("VideoPlayerFragment_LINKID", linkId);
        bundle.putInt("VideoPlayerFragment_MOVIEID", movieId);
        bundle.putInt("VideoPlayerFragment_PARTDATAID", partDataId);

        // Positions are in milliseconds, and a resume is offered only after more than one minute
        // watched. Example: a saved 90000 shows the prompt, while 45000 starts from the beginning.
        int currentPosition = watchedMovieList.getPosition(movieId, partDataId);
        if (currentPosition > 60 * 1000)
        {
            showResumePrompt(bundle, currentPosition);
        }
        else
        {
            showPlayerFragment(bundle);
        }
    }

    /**
     * Continue adds the saved position to the arguments before showing the fragment; start over
     * shows it without a position. Both listeners share the same bundle object.
     */
    private void showResumePrompt(final Bundle bundle, final int currentPosition)
    {
        final String title = bundle.getString("VideoPlayerFragment_TITLE");
        final ResumeMovieDialogFragment dialog = ResumeMovieDialogFragment.newInstance(String.format(getResources().getString(R.string.dialog_message_confirm_continue), DateUtil.formatDuration(currentPosition)), title);
        dialog.setContinueListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
                bundle.putInt("VideoPlayerFragment_CURRENTPOSITION", currentPosition);
                showPlayerFragment(bundle);
                dialog.dismiss();
            }
        });
        dialog.setStartOverListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
                showPlayerFragment(bundle);
                dialog.dismiss();
            }
        });
        dialog.show(getFragmentManager(), ResumeMovieDialogFragment.canonicalName);
    }

    /**
     * Replaces the main content with a new player fragment tagged VideoPlayerFragment.TAG; the key
     * handlers and receivers find it by that tag.
     */
    private void showPlayerFragment(final Bundle bundle)
    {
        final VideoPlayerFragment videoPlayerFragment = new VideoPlayerFragment();
        videoPlayerFragment.setArguments(bundle);
        videoPlayerFragment.setOnVideoPlayerError(this.playerErrorListener);
        videoPlayerFragment.setOnLinkListClickListener(this.linkListClickListener);
        // Only movies with more than one part get the completion listener, so a single part ends
        // without a next-part notice.
        if (playerModel.getPartDatas().size() > 1)
        {
            videoPlayerFragment.setOnVideoCompletedListener(this.videoCompletedListener);
        }
        final FragmentTransaction transaction = this.getFragmentManager().beginTransaction();
        transaction.replace(R.id.main_content, videoPlayerFragment, VideoPlayerFragment.TAG);
        transaction.commit();
    }

    /**
     * Hands the URL to an external player app whose package VideoUtil reports. Titles put the link
     * name first, for example "HD - Tập 3 - Movie" with several parts, the reverse of the in-app
     * title. After a successful start this activity finishes. If the start throws
     * ActivityNotFoundException, the error is only logged and the activity stays open. When no
     * package is found, a dialog offers the store page.
     */
    private void launchMxPlayer(String partTitle, String path, String subPath)
    {
        String playerPackage = videoUtil.getMxPlayerPackage();
        if (!StringUtil.isEmpty(playerPackage))
        {
            String mxTitle;
            try
            {
                if (!StringUtil.isNullOrWhiteSpace(partTitle))
                {
                    if (!StringUtil.isNullOrWhiteSpace(linkName))
                    {
                        if (playerModel.getPartDatas() != null && playerModel.getPartDatas().size() > 1)
                        {
                            PartData partData = playerModel.getPartDatas().get(partIndex);
                            if (partData != null)
                            {
                                mxTitle = linkName + " - Tập " + partData.getName() + " - " + partTitle;
                            }
                            else
                            {
                                mxTitle = linkName + " - " + partTitle;
                            }
                        }
                        else
                        {
                            mxTitle = linkName + " - " + partTitle;
                        }
                    }
                    else
                    {
                        mxTitle = partTitle;
                    }
                    launchMxPlayerWithTitle(playerPackage, mxTitle, path, subPath);
                }
                else if (!StringUtil.isNullOrWhiteSpace(linkName))
                {
                    launchMxPlayerWithTitle(playerPackage, linkName, path, subPath);
                }
                else
                {
                    launchMxPlayerWithSubs(playerPackage, path, subPath);
                }
                // Skipped when startActivity throws, because control then jumps to the catch
                // block.
                finish();
            }
            catch (ActivityNotFoundException e)
            {
                Log.e(TAG, e.getMessage());
            }
        }
        else
        {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.dialog_alert).setMessage(R.string.dialog_setup_mxplayer).setPositiveButton(R.string.dialog_message_ok, new DialogInterface.OnClickListener() {
                public void onClick(final DialogInterface dialog, final int id) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=com.mxtech.videoplayer.ad")));
                }
            }).setNegativeButton(R.string.dialog_message_cancel, new DialogInterface.OnClickListener() {
                public void onClick(final DialogInterface dialog, final int id) {
                }
            });
            AlertDialog alert11 = builder.create();
            alert11.show();
        }
    }

    /**
     * Same as launchMxPlayerWithTitle but without a title extra; used when both the part title and
     * the link name are blank.
     */
    private void launchMxPlayerWithSubs(final String playerPackage, final String path, final String subPath)
    {
        int position = watchedMovieList.getPosition(movieId, partDataId);
        Intent mxIntent = new Intent("android.intent.action.VIEW");
        mxIntent.setDataAndType(Uri.parse(path), "video");
        mxIntent.setPackage(playerPackage);
        if (position > 60 * 1000)
        {
            mxIntent.putExtra("position", position);
        }
        if (!StringUtil.isEmpty(subPath))
        {
            mxIntent.putExtra("subs", new Uri[]{Uri.parse(subPath)});
        }
        Log.d(TAG, "MXPlayer Start");
        VideoUtil.mxPlayerStarted = true;
        startActivity(mxIntent);
    }

    /**
     * Sends a VIEW intent restricted to the given package, with MIME type "video". The saved
     * position is added only past one minute, and a non-empty subtitle path is passed as a
     * one-element Uri array. VideoUtil.mxPlayerStarted is set just before the activity starts.
     */
    private void launchMxPlayerWithTitle(final String playerPackage, final String mxTitle, final String path, final String subPath)
    {
        int position = watchedMovieList.getPosition(movieId, partDataId);
        Intent mxIntent = new Intent("android.intent.action.VIEW");
        mxIntent.setDataAndType(Uri.parse(path), "video");
        mxIntent.setPackage(playerPackage);
        mxIntent.putExtra("title", mxTitle);
        if (position > 60 * 1000)
        {
            mxIntent.putExtra("position", position);
        }
        if (!StringUtil.isEmpty(subPath))
        {
            mxIntent.putExtra("subs", new Uri[]{Uri.parse(subPath)});
        }

        Log.d(TAG, "MXPlayer Start " + path + " sub " + subPath);
        VideoUtil.mxPlayerStarted = true;
        startActivity(mxIntent);
    }

    /**
     * Broadcasts a close request first, then opens FragmentDemoActivity with the path for a result
     * under request code 100. youtubeReceiver handles that screen's error and completion
     * broadcasts while it runs, and onActivityResult finishes this activity when it returns.
     */
    private void openYoutubeFragment(String path)
    {
        Intent closeIntent = new Intent("CLOSE_VIDEO_BROAD_CAST_RECEIVER");
        sendBroadcast(closeIntent);

        Intent intent = new Intent(this, FragmentDemoActivity.class);
        intent.putExtra("movie_extra", path);
        intent.putExtra("IS_NOTIFY_PLAYER", true);
        startActivityForResult(intent, 100);
    }

    /**
     * Records the link's name, URL, subtitle, id and server as the current link, shows progress,
     * and picks a link service by server name. "DirectLink", "Youtube" and "IMovies" match in any
     * case; "Hdzone.vn", "HayHayTV.vn", "GoogleDrive" and "Fshare.vn" must match exactly. An
     * unknown server name starts no request. Results return through playCallback, or through
     * trialLinkCallback or vipLinkCallback for account-based "Fshare.vn" requests.
     */
    private void resolveAndPlay(LinkModel link, boolean fromKeyCode)
    {
        IServerLinkServices linkServer = null;
        showThreeDWarning(link);
        this.linkName = link.getName();
        this.linkKey = link.getUrl();
        this.subTitle = link.getSubTitleUrl();
        this.linkId = link.getId();
        serverType = link.getServerName();
        currentLink = link;
        showProgress();

        if (link.getServerName().equalsIgnoreCase("DirectLink"))
        {
            linkServer = new DirectLinkServerLinkServices();
        }
        else if (link.getServerName().equalsIgnoreCase("Youtube"))
        {
            linkServer = new YoutubeServerLinkService();
        }
        else if (link.getServerName().equalsIgnoreCase("IMovies"))
        {
            linkServer = new IMoviesServerLinkServices();
        }
        else if (link.getServerName().equals("Hdzone.vn"))
        {
            linkServer = new HDZoneServerLinkServices();
        }
        else if (link.getServerName().equals("HayHayTV.vn"))
        {
            linkServer = new HayHayTVServerLinkServices();
        }
        else if (link.getServerName().equals("GoogleDrive"))
        {
            linkServer = new GoogleDriveLinkServices();
        }
        else if (link.getServerName().equals("Fshare.vn"))
        {
            // fromKeyCode is the model's key-code flag. Without that flag a stored account with
            // both user name and password is required; if it is missing, the account dialog
            // appears and nothing plays.
            if (!fromKeyCode)
            {
                if (userConfig.getFshareAccount() == null
                        || StringUtil.isNullOrWhiteSpace(userConfig.getFshareAccount().getUserName())
                        || StringUtil.isNullOrWhiteSpace(userConfig.getFshareAccount().getPassword()))
                {
                    hideProgress();
                    showFshareAccountDialog();
                    return;
                }
                else
                {
                    // A URL cached on the link by an earlier resolution is played through
                    // playCallback with no account, so accountId keeps its previous value.
                    if (!StringUtil.isNullOrEmpty(link.getCacheUrl()))
                    {
                        playCallback.onPlayUrlReady(link.getCacheUrl(), null);
                        return;
                    }
                    ServerAccountModel fshareAccount = new ServerAccountModel();
                    fshareAccount.setUserName(userConfig.getFshareAccount().getUserName());
                    fshareAccount.setPassword(userConfig.getFshareAccount().getPassword());
                    fshareAccount.setId(userConfig.getFshareAccount().getId());
                    fshareAccount.setServerId(userConfig.getFshareAccount().getServerId());
                    // Account request made without the key-code flag; its outcomes go to
                    // trialLinkCallback.
                    new FShareServerLinkServices().getLinkWithAccount(this, fshareAccount, link, trialLinkCallback);
                    return;
                }
            }
            else
            {
                // With the key-code flag, the generic service and playCallback are used when the
                // account option is off or the account is incomplete. With a complete account, the
                // account request reports to vipLinkCallback instead.
                if (!userConfig.getMyAccountEnabled() || userConfig.getFshareAccount() == null
                        || StringUtil.isNullOrWhiteSpace(userConfig.getFshareAccount().getUserName())
                        || StringUtil.isNullOrWhiteSpace(userConfig.getFshareAccount().getPassword()))
                {
                    linkServer = new FShareServerLinkServices();
                }
                else
                {
                    if (!StringUtil.isNullOrEmpty(link.getCacheUrl()))
                    {
                        playCallback.onPlayUrlReady(link.getCacheUrl(), null);
                        return;
                    }
                    ServerAccountModel fshareAccount = new ServerAccountModel();
                    fshareAccount.setUserName(userConfig.getFshareAccount().getUserName());
                    fshareAccount.setPassword(userConfig.getFshareAccount().getPassword());
                    fshareAccount.setId(userConfig.getFshareAccount().getId());
                    fshareAccount.setServerId(userConfig.getFshareAccount().getServerId());
                    new FShareServerLinkServices().getLinkWithAccount(this, fshareAccount, link, vipLinkCallback);
                    return;
                }
            }
        }
        if (linkServer != null)
        {
            linkServer.playLink(this, link, playCallback);
        }
    }

    private void showProgress()
    {
        this.progressLayout.setVisibility(View.VISIBLE);
    }

    private void hideProgress()
    {
        this.progressLayout.setVisibility(View.GONE);
    }

    /**
     * Shows the model's server message. The positive button opens VIP registration, and the
     * negative one opens MainActivity with the arguments shown. Cancelling only closes the dialog,
     * and no playback follows.
     */
    private void showFshareAccountDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(playerModel.getServerMessage())
                .setCancelable(true)
                .setPositiveButton(getString(R.string.dialog_limit_register_vip_button), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        openVipRegistration();
                    }
                })
                .setNegativeButton("Nhập tài khoản VIP FShare", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        MainActivity.openMainActivity(
                                VideoPlayerActivity.this.getApplicationContext(),
                                -8, null, 3
                        );
                    }
                });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    /**
     * Same buttons as showFshareAccountDialog, but the message comes from the caller; here it is
     * the account-unavailable message from the play callback.
     */
    private void showErrorDialog(String errorMessage)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(errorMessage)
                .setCancelable(true)
                .setPositiveButton(getString(R.string.dialog_limit_register_vip_button), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        openVipRegistration();
                    }
                })
                .setNegativeButton("Nhập tài khoản VIP FShare", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        MainActivity.openMainActivity(
                                VideoPlayerActivity.this.getApplicationContext(),
                                -8, null, 3
                        );
                    }
                });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    /**
     * Sends the current movie, link, URL, part and account to the log endpoint through a loader.
     * restartLoader with a fixed id replaces any earlier loader with that id, so the latest state
     * is what gets logged.
     */
    private void logWatchedMovie()
    {
        final Bundle bundle = new Bundle();
        bundle.putString("parameter", buildLogJson());
        bundle.putString("url", "api/Movie/LogMoviePlayStatus");
        final LoaderManager manager = getLoaderManager();
        assert manager != null;
        manager.restartLoader(R.id.loader_log_watched_movie, bundle, this);
    }

    /**
     * Returns "{}" when there is no model. AccountId is included only after an account-based
     * resolution has set it away from -1. A JSONException is logged, and the fields added so far
     * are still returned.
     */
    private String buildLogJson()
    {
        final JSONObject json = new JSONObject();
        if (playerModel == null)
        {
            return json.toString();
        }
        try {
            json.put("MovieId", playerModel.getMovieId());
            json.put("LinkId", linkId);
            json.put("LinkUrl", linkUrl);
            json.put("PartId", playerModel.getPartDatas().get(partIndex).getId());
            if (accountId != -1)
            {
                json.put("AccountId", accountId);
            }
        }
        catch (JSONException ex) {
            Log.e(TAG, ex.getMessage());
        }
        return json.toString();
    }

    /**
     * Caches the resolved URL on each link of the part whose URL equals linkKey, ignoring case, so
     * a later "Fshare.vn" resolution of the same link can skip the request. The comparison needs
     * every link to have a non-null URL.
     */
    private void updateLinkUrl(final PartData partData, final String url, String linkKey)
    {
        List<LinkModel> linkDatas = partData.getLinks();
        for (int i = 0; i < linkDatas.size(); ++i)
        {
            if (linkDatas.get(i).getUrl().equalsIgnoreCase(linkKey))
            {
                linkDatas.get(i).setCacheUrl(url);
            }
        }
    }

    /**
     * Both log ids create a LogLoader with the bundle built by logWatchedMovie; an unknown id is
     * logged and returns null.
     */
    @Override
    public Loader<LoaderResult> onCreateLoader(final int id, final Bundle args) {
        LogLoader loader;
        switch (id) {
            case R.id.loader_log_favorite_movie:
                loader = new LogLoader(this, args);
                break;
            case R.id.loader_log_watched_movie:
                loader = new LogLoader(this, args);
                break;
            default:
                Log.e(TAG, "Unknown loader id " + id);
                loader = null;
                break;
        }

        return loader;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onLoadFinished(final Loader loader, final Object data) {
        onLoadResult((Loader<LoaderResult>) loader, (LoaderResult) data);
    }

    public void onLoadResult(final Loader<LoaderResult> loader, final LoaderResult data)
    {

    }

    @Override
    public void onLoaderReset(final Loader loader) {

    }

    /**
     * Marks the current index failed, then scans partLinks from index 0 for the first index not
     * yet failed. Example: four links with 0 and 2 already failed and 1 failing now give linkIndex
     * 3. When every link has failed, linkIndex ends at the list size and only a toast is shown. A
     * later manual pick or part change clears the failures.
     */
    private void fallbackToNextLink()
    {
        markLinkFailed(linkIndex);
        linkIndex = 0;
        if (partLinks != null)
        {
            while (partLinks.size() > linkIndex && isLinkFailed(linkIndex))
            {
                ++linkIndex;
            }
        }
        if(partLinks != null && partLinks.size() > linkIndex)
        {
            Toast.makeText(getApplicationContext(), R.string.notify_link_error_and_swap_other_link, Toast.LENGTH_LONG).show();
            playLink(partLinks.get(linkIndex));
        }
        else
        {
            Toast.makeText(getApplicationContext(), R.string.notify_link_error_all_server_busy, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Every access to failedLinkIndexes holds a lock on the set itself, here and in the two
     * methods below.
     */
    private void clearFailedLinks()
    {
        synchronized (failedLinkIndexes)
        {
            failedLinkIndexes.clear();
        }
    }

    private void markLinkFailed(int linkIndex)
    {
        synchronized (failedLinkIndexes)
        {
            failedLinkIndexes.add(linkIndex);
        }
    }

    private boolean isLinkFailed(int linkIndex)
    {
        synchronized (failedLinkIndexes)
        {
            return failedLinkIndexes.contains(linkIndex);
        }
    }

    /**
     * Builds the title for the next-part notice. It is "<combined title> - Tập <part name> - <link
     * name>" when both are set, the combined title alone when the link name is blank, and the link
     * name when the combined title is blank.
     */
    private String buildTitle(LinkModel linkModel, String partName)
    {
        String title = linkModel.getName();
        String partTitle = playerModel.getCombineTitle();
        if (!StringUtil.isNullOrWhiteSpace(partTitle))
        {
            if (!StringUtil.isNullOrWhiteSpace(title))
            {
                partTitle = partTitle + " - Tập " + partName + " - " + title;
            }
        }
        else
        {
            partTitle = title;
        }
        return partTitle;
    }

    /**
     * Called by the in-app player, and with zeros by youtubeReceiver. It passes the current link's
     * id to ServerServices.deleteLink, then tries the next untried link of the part.
     */
    private VideoPlayerFragment.OnVideoPlayerError playerErrorListener = new VideoPlayerFragment.OnVideoPlayerError()
    {
        @Override
        public void onError(int what, int extra)
        {
            if (currentLink != null)
            {
                ServerServices.deleteLink(VideoPlayerActivity.this, currentLink.getId());
            }
            Log.d(TAG, "mOnVideoPlayerError: onError");
            fallbackToNextLink();
        }
    };

    private void showLinkChooser(final List<LinkModel> links, final boolean fromKeyCode)
    {
        LinkFragment linkFragment = new LinkFragment();
        // A manual choice points the index at the chosen link and clears all failures, so fallback
        // after it starts over.
        linkFragment.setLinksWithSelection(links, linkId, new LinkFragment.LinkCallBack()
        {
            @Override
            public void onLinkSelected(LinkModel selectedLink)
            {
                // indexOf compares against partLinks using LinkModel equality; a link not found
                // there resets the index to 0.
                int selectedIndex = partLinks == null ? -1 : partLinks.indexOf(selectedLink);
                linkIndex = selectedIndex < 0 ? 0 : selectedIndex;
                clearFailedLinks();
                resolveAndPlay(selectedLink, fromKeyCode);
            }
        });
        // The chooser is shown inside the player fragment, so nothing appears when no player
        // fragment is on screen.
        final Fragment videoPlayerFragment = getFragmentManager().findFragmentByTag(VideoPlayerFragment.TAG);
        if (videoPlayerFragment != null)
        {
            ((VideoPlayerFragment)videoPlayerFragment).showLinkFragment(linkFragment);
        }
    }

    /**
     * Opens the chooser only when the current part has more than one link. It passes the part's
     * own link list in its original order, not partLinks.
     */
    private View.OnClickListener linkListClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            if (playerModel != null)
            {
                List<PartData> partDatas = playerModel.getPartDatas();
                if (partDatas != null && partDatas.size() > partIndex)
                {
                    List<LinkModel> linkModels = partDatas.get(partIndex).getLinks();
                    if (linkModels != null && linkModels.size() > 1)
                    {
                        showLinkChooser(linkModels, playerModel.getKeyCodeActive());
                    }
                }
            }
        }
    };

    /**
     * ACTION_EXTRA 2 is handled as a playback error. 1 is handled as completion, which shows the
     * next-part notice only when the movie has more than one part. Any other value, including the
     * default 0, is ignored.
     */
    private BroadcastReceiver youtubeReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent pendingIntent)
        {
            if (!"YOUTUBE_BROAD_CAST_RECEIVER".equalsIgnoreCase(pendingIntent.getAction().toString()))
                return;
            int action = pendingIntent.getIntExtra("ACTION_EXTRA", 0);
            switch (action)
            {
                case 2:
                {
                    if (playerErrorListener != null)
                    {
                        playerErrorListener.onError(0, 0);
                    }
                }
                break;
                case 1:
                {
                    if(playerModel != null && playerModel.getPartDatas().size() > 1)
                    {
                        if (videoCompletedListener != null)
                        {
                            videoCompletedListener.onVideoCompleted();
                        }
                    }
                }
                break;
            }
        }
    };

    /**
     * Ignored unless the in-app player fragment is present. ACTION_FROM_REMOTE 8, which is also
     * the default, toggles play/pause. 9 moves to the next part and 10 to the previous one when
     * such a part exists, reloading it through showRegisterFragment.
     */
    private BroadcastReceiver controlReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent pendingIntent)
        {
            if (!"CONTROL_PLAYER_BROAD_CAST_RECEIVER".equalsIgnoreCase(pendingIntent.getAction().toString()))
                return;
            VideoPlayerFragment fragment = (VideoPlayerFragment) (getFragmentManager().findFragmentByTag(VideoPlayerFragment.TAG) == null
                    ? null
                    : getFragmentManager().findFragmentByTag(VideoPlayerFragment.TAG));
            if (fragment == null) return;
            int action = pendingIntent.getIntExtra("ACTION_FROM_REMOTE", 8);
            switch (action)
            {
                case 8:
                    fragment.togglePlayPause();
                    break;
                case 9:
                {
                    if (checkLoginStatus())
                    {
                        partIndex = partIndex + 1;
                        showRegisterFragment();
                    }
                }
                break;
                case 10:
                {
                    if (refreshUserStatus())
                    {
                        partIndex = partIndex - 1;
                        showRegisterFragment();
                    }
                }
                break;
            }

        }
    };

    /**
     * Shows the next-part notice only when a next part exists and has links; the title comes from
     * that part's first link. Timeout and watch-now advance partIndex and load the part, replay
     * plays the current linkIndex of partLinks again, and cancel does nothing.
     */
    private OnVideoCompletedListener videoCompletedListener = new OnVideoCompletedListener()
    {
        @Override
        public void onVideoCompleted()
        {
            List<PartData> partDatas = playerModel.getPartDatas();
            int nextPartIndex = partIndex + 1;
            if (partDatas == null || partDatas.size() <= nextPartIndex
                    || partDatas.get(nextPartIndex).getLinks() == null
                    || partDatas.get(nextPartIndex).getLinks().isEmpty())
            {
                return;
            }
            String movieTitle = buildTitle(partDatas.get(nextPartIndex).getLinks().get(0), partDatas.get(nextPartIndex).getName());
            Bundle bundle = new Bundle();
            bundle.putString("MOVIE_TITLE", movieTitle);
            NoticeNextMovieFragment noticeFragment = new NoticeNextMovieFragment();
            noticeFragment.setArguments(bundle);
            noticeFragment.setNotifyListener(new NoticeNextMovieFragment.OnNotifyListener()
            {
                @Override
                public void onTimeout()
                {
                    if (checkLoginStatus())
                    {
                        partIndex = partIndex + 1;
                        showRegisterFragment();
                    }
                }

                @Override
                public void onCancel()
                {

                }

                @Override
                public void onWatchNow()
                {
                    if (checkLoginStatus())
                    {
                        partIndex = partIndex + 1;
                        showRegisterFragment();
                    }
                }

                @Override
                public void onReplay()
                {
                    // Guards against a linkIndex past the end of the list, the value
                    // fallbackToNextLink leaves once every link has failed.
                    if (partLinks.size() > linkIndex)
                    {
                        playLink(partLinks.get(linkIndex));
                    }
                }
            });
            noticeFragment.show(getFragmentManager(), NoticeNextMovieFragment.className);
        }
    };

    /* Server callback */
    private IGetLinkCallback trialLinkCallback = new IGetLinkCallback()
    {
        // trialLinkCallback handles account-based "Fshare.vn" requests made without the key-code
        // flag. Only onLinkFound plays. Account-ready, limited and missing outcomes fall back to
        // the next link; the other outcomes hide progress and show a toast without retrying.
        @Override
        public void onLinkAccountReady(final ServerAccountModel account, final LinkModel link)
        {
            hideProgress();
            Log.d(TAG, "trialUserGetLinkCallback: onLinkError");
            fallbackToNextLink();
        }

        @Override
        public void onLinkUrlReady(final ServerAccountModel account, final LinkModel link, final String url)
        {
            hideProgress();
            Toast.makeText(getApplicationContext(), R.string.notify_fshare_wrongpass_remind, Toast.LENGTH_LONG).show();
        }

        @Override
        public void onLinkError(final ServerAccountModel account, final LinkModel link, final String url)
        {
            hideProgress();
            Toast.makeText(getApplicationContext(), R.string.notify_fshare_not_vip_remind, Toast.LENGTH_LONG).show();
        }

        @Override
        public void onLinkExpired(final ServerAccountModel account, final LinkModel link, final String url)
        {
            hideProgress();
            Toast.makeText(getApplicationContext(), R.string.notify_fshare_busy, Toast.LENGTH_LONG).show();
        }

        // Same steps as playCallback.onPlayUrlReady, but never through the ad: cache the URL,
        // record the account, log, then play.
        @Override
        public void onLinkFound(final ServerAccountModel account, final LinkModel link, final String url)
        {
            hideProgress();
            updateLinkUrl(playerModel.getPartDatas().get(partIndex), url, linkKey);
            accountId = account.getId();
            linkUrl = url;
            logWatchedMovie();
            launchPlayer(url, subTitle, playerModel.getCombineTitle(), serverType);
        }

        @Override
        public void onLinkLimited(final ServerAccountModel account, final LinkModel link, final String url)
        {
            hideProgress();
            Log.d(TAG, "trialUserGetLinkCallback: onError");
            fallbackToNextLink();
        }

        @Override
        public void onLinkMissing(final ServerAccountModel account, final LinkModel link, final String url)
        {
            hideProgress();
            Log.d(TAG, "trialUserGetLinkCallback: onOther");
            fallbackToNextLink();
        }

        @Override
        public void onLinkReady(final LinkModel link)
        {
            hideProgress();
            Toast.makeText(getApplicationContext(), R.string.notify_wrong_account, Toast.LENGTH_LONG).show();
        }
    };

    private IGetLinkCallback vipLinkCallback = new IGetLinkCallback()
    {
        // vipLinkCallback handles account-based requests made with the key-code flag. Except for
        // found and account-ready, each outcome shows a toast and retries the same link with the
        // generic service through playCallback. The progress layout stays visible until that retry
        // reports.
        @Override
        public void onLinkAccountReady(final ServerAccountModel account, final LinkModel link)
        {
            hideProgress();
            Log.d(TAG, "vipUserGetLinkCallback: onLinkError");
            fallbackToNextLink();
        }

        @Override
        public void onLinkUrlReady(final ServerAccountModel account, final LinkModel link, final String url)
        {
            Toast.makeText(getApplicationContext(), R.string.notify_fshare_wrongpass, Toast.LENGTH_LONG).show();
            new FShareServerLinkServices().playLink(VideoPlayerActivity.this, link, playCallback);
        }

        @Override
        public void onLinkError(final ServerAccountModel account, final LinkModel link, final String url)
        {
            Toast.makeText(getApplicationContext(), R.string.notify_fshare_not_vip, Toast.LENGTH_LONG).show();
            new FShareServerLinkServices().playLink(VideoPlayerActivity.this, link, playCallback);
        }

        @Override
        public void onLinkExpired(final ServerAccountModel account, final LinkModel link, final String url)
        {
            Toast.makeText(getApplicationContext(), R.string.notify_fshare_busy, Toast.LENGTH_LONG).show();
            new FShareServerLinkServices().playLink(VideoPlayerActivity.this, link, playCallback);
        }

        @Override
        public void onLinkFound(final ServerAccountModel account, final LinkModel link, final String url)
        {
            hideProgress();
            updateLinkUrl(playerModel.getPartDatas().get(partIndex), url, linkKey);
            accountId = account.getId();
            linkUrl = url;
            logWatchedMovie();
            launchPlayer(url, subTitle, playerModel.getCombineTitle(), serverType);
        }

        @Override
        public void onLinkLimited(final ServerAccountModel account, final LinkModel link, final String url)
        {
            Toast.makeText(getApplicationContext(), R.string.notify_link_error, Toast.LENGTH_LONG).show();
            new FShareServerLinkServices().playLink(VideoPlayerActivity.this, link, playCallback);
        }

        @Override
        public void onLinkMissing(final ServerAccountModel account, final LinkModel link, final String url)
        {
            Toast.makeText(getApplicationContext(), R.string.notify_link_error, Toast.LENGTH_LONG).show();
            new FShareServerLinkServices().playLink(VideoPlayerActivity.this, link, playCallback);
        }

        @Override
        public void onLinkReady(final LinkModel link)
        {
            Toast.makeText(getApplicationContext(), R.string.notify_wrong_account, Toast.LENGTH_LONG).show();
            new FShareServerLinkServices().playLink(VideoPlayerActivity.this, link, playCallback);
        }
    };

    private IPlayCallback playCallback = new IPlayCallback()
    {
        // playCallback receives results from the plain link services and from cached or retried
        // "Fshare.vn" URLs. Error, no-account and not-found fall back to the next link. A warning
        // and an unavailable account show their own UI; onServerError only hides progress, with no
        // fallback or message.
        @Override
        public void onPlayError(final String url)
        {
            hideProgress();
            Log.d(TAG, "IPlayCallback: onError");
            fallbackToNextLink();
        }

        @Override
        public void onPlayUrlReady(final String url, ServerAccountModel serverAccountModel)
        {
            hideProgress();
            // The URL is cached on the matching links and logged before either playback route.
            // skipLimitDialog true means the user chose to continue past the limit, so a rewarded
            // ad comes first.
            updateLinkUrl(playerModel.getPartDatas().get(partIndex), url, linkKey);
            if (serverAccountModel != null)
                accountId = serverAccountModel.getId();
            linkUrl = url;
            logWatchedMovie();
            if (skipLimitDialog)
            {
                playAfterAd(url);
            }
            else
            {
                launchPlayer(url, subTitle, playerModel.getCombineTitle(), serverType);
            }
        }

        @Override
        public void onPlayWarning(final String url)
        {
            hideProgress();
            handlePlayWarning();
        }

        @Override
        public void onAccountUnavailable(String message)
        {
            hideProgress();
            showErrorDialog(message);
        }

        @Override
        public void onNoAccount(final String url)
        {
            hideProgress();
            Log.d(TAG, "IPlayCallback: onNoAccountSet");
            fallbackToNextLink();
        }

        @Override
        public void onPlayNotFound(final String url)
        {
            hideProgress();
            Log.d(TAG, "IPlayCallback: onServerBusy");
            fallbackToNextLink();
        }

        @Override
        public void onServerError(String error)
        {
            hideProgress();
        }
    };
    /* End server callback */
    private DialogManager dialogManager2 = null;

    /**
     * Implemented by videoCompletedListener and passed to the player fragment; youtubeReceiver
     * also triggers it.
     */
    public interface OnVideoCompletedListener
    {
        void onVideoCompleted();
    }

    /**
     * Request code 100 is the YouTube screen opened by openYoutubeFragment. Whatever its result,
     * this activity finishes when that screen returns.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode)
        {
            case 100:
                this.finish();
                break;
        }
    }

    /**
     * Set by the limit dialog's continue button and reset by each playLink call. playCallback
     * reads it to decide whether an ad comes first.
     */
    private boolean skipLimitDialog = false;

    /**
     * Both callbacks dereference activity, so link and activity must be assigned before the
     * listener fires. Either button press replays the link, and cancelling finishes the activity.
     */
    private class PlayLinkDialogListener implements DialogManager.TwinBtnAlertDlgListenerWithCancel
    {
        LinkModel link;
        VideoPlayerActivity activity;

        @Override
        public void onButtonClicked(boolean bOk)
        {
            activity.playLink(link);
        }

        @Override
        public void onCancelled()
        {
            activity.finish();
        }
    }
}
