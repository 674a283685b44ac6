/*
 * Drives video playback for one part of a movie: it orders the part's links, turns the chosen link
 * into a playable URL through a link service picked by the link's note, and hands that URL to the
 * view to play inside or outside the app. Results come back through three callback objects; a
 * failure marks the link's position as errored, and swapToNextLink retries the first unmarked one
 * until every position is marked. A paused flag set by onStop makes the callbacks drop their
 * results, and setPlayingItem must run before playLink2 because that reads partItem. Each success
 * logs the play, caches the resolved URL on the link and checks VIP status, closing the activity
 * when the user is not VIP.
 */
package com.evvador.boba.core.presenter;

import android.content.Context;
import android.os.Handler;

import com.evvador.boba.core.R;
import com.evvador.boba.core.dao.ConfigPlayerDao;
import com.evvador.boba.core.dao.DataServiceImpl;
import com.evvador.boba.core.dao.IDataServices;
import com.evvador.boba.core.data.ConfigPlayerData;
import com.evvador.boba.core.data.UserConfig;
import com.evvador.boba.core.data.UserConfigUtil;
import com.evvador.boba.core.linkservice.DigitalOceanLinkService;
import com.evvador.boba.core.linkservice.DirectLinkServerLinkServices;
import com.evvador.boba.core.linkservice.FShare2ServerLinkServices;
import com.evvador.boba.core.linkservice.GoogleDoc2LinkServices;
import com.evvador.boba.core.linkservice.GoogleDoc2RoundRobinLinkServices;
import com.evvador.boba.core.linkservice.GoogleDocLinkServices;
import com.evvador.boba.core.linkservice.GoogleDocRoundRobinLinkServices;
import com.evvador.boba.core.linkservice.GooglePhotoLinkServices;
import com.evvador.boba.core.linkservice.HDOnlineServerLinkServices;
import com.evvador.boba.core.linkservice.HDsServerLinkService;
import com.evvador.boba.core.linkservice.IGetFshareWithoutAccCallback;
import com.evvador.boba.core.linkservice.IGetLinkCallback;
import com.evvador.boba.core.linkservice.IPlayCallback;
import com.evvador.boba.core.linkservice.IServerLinkServices;
import com.evvador.boba.core.linkservice.VTCDNLinkService;
import com.evvador.boba.core.linkservice.YoutubeServerLinkService;
import com.evvador.boba.core.model.PartWatchedCache;
import com.evvador.boba.core.remotemodel.FShareLinkResult;
import com.evvador.boba.core.remotemodel.GetVTCDNRequest;
import com.evvador.boba.core.remotemodel.GooglePlayUrlModel;
import com.evvador.boba.core.remotemodel.LinkItem;
import com.evvador.boba.core.remotemodel.LogMoviePlayStatusRequest;
import com.evvador.boba.core.remotemodel.MovieDetails;
import com.evvador.boba.core.remotemodel.PartItem;
import com.evvador.boba.core.remotemodel.ServerAccountModel;
import com.evvador.boba.core.remoteservice.IRemoteService2;
import com.evvador.boba.core.remoteservice.RetrofitUtil;
import com.evvador.boba.core.router.IPlayerRouter;
import com.evvador.boba.core.ultility.BobaUtil;
import com.evvador.boba.core.ultility.LogUtil;
import com.evvador.boba.core.ultility.StaticMethods;
import com.evvador.boba.core.view.IPlayerView;
import com.evvador.core.model.BaseApiResponse;
import com.evvador.core.remotemodel.DeviceKeyCodeInfo;
import com.evvador.core.remoteservices.ICoreRemoteServices2;
import com.evvador.core.utility.CommonUtil;
import com.evvador.core.utility.StringUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter for the player screen; view and router come from BasePresenter, and every link service
 * it creates gets primaryClient as its call client and secondaryClient as its HTTP client.
 */
public class PlayerPresenterImpl extends BasePresenter<IPlayerView, IPlayerRouter> implements IPlayerPresenter {
    private IDataServices dataServices;
    private IRemoteService2 remoteService;
    private ICoreRemoteServices2 coreRemoteService;
    private UserConfig userConfig;
    /**
     * Set by onStop and cleared by onStart; playLink, playLink2 and every callback return early
     * while it is true.
     */
    private boolean paused = false;
    // An Fshare link whose wait ended while stopped; it is used once the player starts again.
    private Runnable pendingFshareLink;

    private PartItem partItem;
    private MovieDetails movieDetails;
    /**
     * The link most recently started; its note decides the player choice and what gets logged, so
     * playNextPart and the success callbacks expect it to be non-null.
     */
    private LinkItem currentLink = null;
    private String currentLinkName = null;
    private String currentUrl;
    /**
     * Subtitle URL passed to the view with the stream; playLink2 seeds it from the link's source
     * name, and a resolved link that carries its own subtitle URL replaces it.
     */
    private String linkInfo = null;
    /**
     * Account id of the last resolved link, -1 when none; logPlayStatus sends a null account id
     * for -1.
     */
    private int linkId = -1;
    private int pendingLinkIndex = -1;
    /**
     * Id returned by the server with a resolved link; when set, logPlayStatus and playNextPart use
     * it instead of the link item's own id.
     */
    private Integer serverLinkId = null;
    /**
     * Positions in linkItems that failed in the current round of attempts; only downloadLink
     * clears them.
     */
    private Set<Integer> errorLinkIndexes = null;
    private List<LinkItem> linkItems = null;
    /**
     * A position in linkItems, unlike pendingLinkIndex, which holds a link id.
     */
    private int currentLinkIndex = 0;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the presenter; the link services and the delayed Fshare link run on it.
     */
    private Handler handler;
    /**
     * Cached VIP answer: null until the remote check in checkVipStatus answers, then true or false
     * for the rest of the presenter's life.
     */
    private Boolean vipStatus = null;
    private OkHttpClient primaryClient;
    private OkHttpClient secondaryClient;

    /**
     * Every access to errorLinkIndexes locks the set itself, so marks and lookups made from
     * callbacks and from user actions do not interleave.
     */
    private void clearErrorLinks() {
        synchronized (errorLinkIndexes) {
            errorLinkIndexes.clear();
        }
    }

    private boolean isLinkErrored(int index) {
        synchronized (errorLinkIndexes) {
            return errorLinkIndexes.contains(index);
        }
    }

    private void markLinkErrored(int index) {
        synchronized (errorLinkIndexes) {
            errorLinkIndexes.add(index);
        }
    }

    /**
     * Marks the current position as failed and restarts the scan at 0, so the first unmarked
     * position is tried next rather than the one after the current. Example: with three links and
     * positions 0 and 1 marked, the index stops at 2; with all three marked it reaches 3, equal to
     * the size, and the all-busy message shows instead of a new attempt.
     */
    private void swapToNextLink() {
        LogUtil.logVerbose("[PlayerPresenterImpl] current link is error index = " + currentLinkIndex);
        markLinkErrored(currentLinkIndex);
        currentLinkIndex = 0;
        if (linkItems != null) {
            while (linkItems.size() > currentLinkIndex && isLinkErrored(currentLinkIndex)) {
                currentLinkIndex++;
            }
        }
        // A position is only played when it lies inside the list, which also covers a null or
        // empty list.
        if (linkItems != null && linkItems.size() > currentLinkIndex) {
            view.showMessageAsync(context.getString(R.string.notify_link_error_and_swap_other_link));
            LogUtil.logVerbose("[PlayerPresenterImpl] try to get next link for play video index = " + currentLinkIndex);
            playLink2(linkItems.get(currentLinkIndex));
        } else {
            LogUtil.logVerbose("[PlayerPresenterImpl] all link is error index = " + currentLinkIndex);
            view.showMessageAsync(context.getString(R.string.notify_link_error_all_server_busy));
        }
    }

    /**
     * The user config is read once here; the Fshare callbacks change and save this same instance
     * when they turn off the user's own account.
     */
    public PlayerPresenterImpl(Context context, IPlayerView view, IPlayerRouter router, OkHttpClient primary, OkHttpClient secondary) {
        super(context, view, router);
        this.dataServices = new DataServiceImpl(context);
        remoteService = RetrofitUtil.buildRetrofit().create(IRemoteService2.class);
        coreRemoteService = RetrofitUtil.buildRetrofit().create(ICoreRemoteServices2.class);
        linkItems = new ArrayList<>();
        errorLinkIndexes = new HashSet<>();
        userConfig = UserConfigUtil.loadUserConfig(this.context);
        ConfigPlayerDao.load(this.context);
        handler = new Handler();
        this.primaryClient = primary;
        this.secondaryClient = secondary;
    }

    /**
     * Seeks the view to the position saved for this part, or to 0 when nothing was saved, so a new
     * part starts from the beginning.
     */
    private void restoreWatchedPosition(Integer partId) {
        PartWatchedCache watchedCache = dataServices.getPartWatched(partId);
        if (watchedCache != null) {
            view.updatePlaybackPosition(watchedCache.getWatchedPosition());
        } else {
            view.updatePlaybackPosition(0L);
        }
    }

    /**
     * A non-null isVip comes from the link service and is used as given: false closes the player.
     * With null, a cached vipStatus is used when present; otherwise the VIP info is fetched, and
     * the player closes on a null response, a missing body or data, a non-VIP answer, or a network
     * failure.
     */
    public void checkVipStatus(Boolean isVip) {
        if (isVip == null) {
            if (vipStatus == null) {
                coreRemoteService.getVipInfo(CommonUtil.fillRequestWithUser(context, null)).enqueue(new Callback<BaseApiResponse<DeviceKeyCodeInfo>>() {
                    @Override
                    public void onResponse(Call<BaseApiResponse<DeviceKeyCodeInfo>> call, Response<BaseApiResponse<DeviceKeyCodeInfo>> response) {
                        if (response == null) {
                            finishPlayerView();
                            return;
                        }
                        BaseApiResponse<DeviceKeyCodeInfo> deviceKeyCodeInfoBaseApiResponse = response.body();
                        if (deviceKeyCodeInfoBaseApiResponse != null &&
                                deviceKeyCodeInfoBaseApiResponse.getData() != null &&
                                deviceKeyCodeInfoBaseApiResponse.getData().isVip()) {
                            // Only a remote answer fills the cache, so later calls with null skip
                            // the network.
                            vipStatus = true;
                        } else {
                            vipStatus = false;
                            finishPlayerView();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseApiResponse<DeviceKeyCodeInfo>> call, Throwable t) {
                        finishPlayerView();
                    }
                });
            } else if (!vipStatus) {
                finishPlayerView();
            }
        } else {
            if (!isVip) {
                finishPlayerView();
            }
        }
    }

    private void finishPlayerView() {
        router.closeActivity();
    }

    /**
     * Starts playing item unless paused; the outcome arrives later through playCallback or
     * linkCallback, and a failure there leads back here through swapToNextLink with the next link.
     */
    public void playLink2(LinkItem item) {
        if (paused) {
            return;
        }
        view.showConnectingAsync();

        // The list is rebuilt from partItem on every call, with the filterNonFshareLinks results
        // placed first and the filterFshareLinks results after them; the positions in
        // errorLinkIndexes refer to this order.
        linkItems.clear();

        ArrayList<LinkItem> links = partItem.getLinks();
        List<LinkItem> parseOK = BobaUtil.filterNonFshareLinks(links);
        List<LinkItem> parseError = BobaUtil.filterFshareLinks(links);
        if (!StaticMethods.isEmpty(parseOK)) {
            linkItems.addAll(parseOK);
        }
        if (!StaticMethods.isEmpty(parseError)) {
            linkItems.addAll(parseError);
        }

        // pendingLinkIndex holds a link id, not a list position. It is the id of the link started
        // by the previous call, set at the end of this method. findLinkIndex turns it back into
        // that link's position in the rebuilt list (-1 when it is gone), and it is then cleared.
        // swapToNextLink marks this position, so each link is tried until every position is
        // marked and the busy message shows.
        if (pendingLinkIndex != -1) {
            currentLinkIndex = BobaUtil.findLinkIndex(pendingLinkIndex, linkItems);
            pendingLinkIndex = -1;
        }

        // An empty list leaves the view in its connecting state, with no link started.
        if (StaticMethods.isEmpty(linkItems)) {
            return;
        }

        item.getResolution();
        // These fields describe the link being started and are read by the callbacks when its
        // result arrives; pendingLinkIndex takes the item's id so that the next call can find this
        // link's new position.
        currentLinkName = item.getHost();
        linkInfo = BobaUtil.getSubtitleUrl(item.getSourceName());
        pendingLinkIndex = item.getId();

        item.getNote();
        currentLink = item;

        IServerLinkServices iServerLinkServices = null;
        // The note picks the link service; only "DirectLink" and "Youtube" ignore case, and the
        // others must match exactly. An unknown note goes to playCallback.showError, which moves
        // on to the next link.
        if (item.getNote().equalsIgnoreCase("DirectLink")) {
            iServerLinkServices = new DirectLinkServerLinkServices();
        } else if (item.getNote().equals("GooglePhoto")) {
            iServerLinkServices = new GooglePhotoLinkServices();
        } else if (item.getNote().equals("GoogleDoc")) {
            iServerLinkServices = new GoogleDocLinkServices();
        } else if (item.getNote().equals("GoogleDocRoundRobin")) {
            iServerLinkServices = new GoogleDocRoundRobinLinkServices();
        } else if (item.getNote().equals("GoogleDoc2RoundRobin")) {
            iServerLinkServices = new GoogleDoc2RoundRobinLinkServices();
        } else if (item.getNote().equals("GoogleDoc2")) {
            iServerLinkServices = new GoogleDoc2LinkServices();
        } else if (item.getNote().equals("VTCDN")) {
            iServerLinkServices = new VTCDNLinkService();
        } else if (item.getNote().equals("HDOnline.vn")) {
            iServerLinkServices = new HDOnlineServerLinkServices();
        } else if (item.getNote().equals("GoogleDrive")) {
            iServerLinkServices = new DigitalOceanLinkService();
        } else if (item.getNote().equals("Boba")) {
            iServerLinkServices = new HDsServerLinkService();
        } else if (item.getNote().equals("Fshare.vn")) {
            // The user's own Fshare account is used only when it is turned on and both the user
            // name and the password are non-blank; otherwise the link goes below to the service
            // without an account.
            if (userConfig != null && userConfig.isUseMyAccount() &&
                    userConfig.getFShareAccount() != null &&
                    !StringUtil.isBlank(userConfig.getFShareAccount().getUserName()) &&
                    !StringUtil.isBlank(userConfig.getFShareAccount().getPassword())) {

                // A URL that updateLinkUrl cached on the link after an earlier success is played
                // straight away, with no account and a null VIP flag, so checkVipStatus does the
                // remote check.
                if (!StringUtil.isEmpty(item.getCacheUrl())) {
                    playCallback.onLinkReady(new GooglePlayUrlModel(item.getCacheUrl(), item.getSourceName()), null, null);
                    return;
                }

                ServerAccountModel serverAccountModel = new ServerAccountModel();
                serverAccountModel.setUserName(userConfig.getFShareAccount().getUserName());
                serverAccountModel.setPassword(userConfig.getFShareAccount().getPassword());
                serverAccountModel.setId(userConfig.getFShareAccount().getId());
                serverAccountModel.setServerId(userConfig.getFShareAccount().getServerId());
                FShare2ServerLinkServices services = new FShare2ServerLinkServices();
                services.setHandler(handler);
                services.setCallClient(primaryClient);
                services.setHttpClient(secondaryClient);
                // Results go to linkCallback, and most of its branches turn off the own-account
                // setting and replay the link without an account.
                services.getLinkWithAccount(context, serverAccountModel, item, linkCallback, false);
                return;
            }
            iServerLinkServices = new FShare2ServerLinkServices();
        } else if (item.getNote().equalsIgnoreCase("Youtube")) {
            iServerLinkServices = new YoutubeServerLinkService();
        } else {
            playCallback.showError(context.getString(R.string.main_text_view_do_not_have_data));
        }

        // Every service gets the same handler and both clients before it starts, and it reports to
        // playCallback.
        if (iServerLinkServices != null) {
            iServerLinkServices.setHandler(handler);
            iServerLinkServices.setCallClient(primaryClient);
            iServerLinkServices.setHttpClient(secondaryClient);
            iServerLinkServices.startPlayback(context, item, playCallback);
        }

    }

    /**
     * Reports the started play: it saves the movie and part locally and then, except for
     * "GoogleDrive" links, sends the play status to the server and ignores the reply. It does
     * nothing until partItem, movieDetails and currentLink are all set.
     */
    private void logPlayStatus() {
        if (partItem == null || movieDetails == null || currentLink == null) {
            return;
        }
        Integer accountId = null;
        if (linkId != -1) {
            accountId = linkId;
        }
        LogMoviePlayStatusRequest movieMetaData = CommonUtil.fillRequestOfClassWithUser(context, null, LogMoviePlayStatusRequest.class);
        movieMetaData.setMovieId(movieDetails.getId());
        movieMetaData.setPartId(partItem.getIndex());
        if (this.serverLinkId != null) {
            movieMetaData.setLinkId(this.serverLinkId);
        } else {
            // With no server link id, pendingLinkIndex holds the id of the link that playLink2
            // last started.
            movieMetaData.setLinkId(pendingLinkIndex);
        }
        movieMetaData.setAccountId(accountId);

        String episodeName = null;
        // Only a movie with more than one part gets the part's name stored as its episode name.
        if (movieDetails.getPartCount() > 1) {
            //is tv show
            episodeName = partItem.getName();
        }
        dataServices.saveMovieDetails(movieDetails, partItem.getIndex(), episodeName);

        if (currentLink.getNote().equals("GoogleDrive")) {
            return;
        }

        remoteService.logMoviePlayStatus(movieMetaData).enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {

            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {

            }
        });
    }

    /**
     * With more than one link the view shows a chooser, given the id of the last started link, or
     * -1 when none has started.
     */
    @Override
    public void onCreate() {
        if (partItem != null) {
            List<LinkItem> links = partItem.getLinks();
            if (links != null && links.size() > 1) {
                // Passing links into current page
                IPlayerView v2 = view;
                v2.showLinkChooserAsync(links, this.pendingLinkIndex);
            }
        }
    }

    /**
     * A delayed Fshare link that came due while stopped is posted again once and then forgotten;
     * only the latest one is kept.
     */
    @Override
    public void onStart() {
        paused = false;
        if (pendingFshareLink != null) {
            handler.post(pendingFshareLink);
            pendingFshareLink = null;
        }
    }

    @Override
    public void onResume() {

    }

    /**
     * Requests and posted runnables keep going; their results are dropped by the paused checks.
     */
    @Override
    public void onStop() {
        paused = true;
    }

    /**
     * Fetches the Fshare link without an account, and the answer arrives at fshareCallback; the
     * link list and the error marks are left untouched.
     */
    @Override
    public void playLink(LinkItem item) {
        if (paused) {
            return;
        }
        currentLink = item;

        view.showConnectingAsync();
        FShare2ServerLinkServices services = new FShare2ServerLinkServices();
        services.getLinkWithoutAccount(item, fshareCallback);
    }

    /**
     * Starts a fresh round: clearing the marks and the index lets every link be tried again,
     * whereas swapToNextLink alone keeps earlier failures.
     */
    @Override
    public void downloadLink(LinkItem item) {
        currentLinkIndex = 0;
        clearErrorLinks();
        playLink2(item);
    }

    /**
     * Reports the current link's status to the server, except for the "GooglePhoto", "IMovie" and
     * "Boba" notes, then moves on to the next untried link. It needs currentLink from an earlier
     * play.
     */
    @Override
    public void playNextPart() {
        Integer linkId;
        // The server id wins over the link item's id, as in logPlayStatus.
        if (serverLinkId == null) {
            linkId = currentLink.getId();
        } else {
            linkId = serverLinkId;
        }

        if (!currentLink.getNote().equals("GooglePhoto") &&
                !currentLink.getNote().equals("IMovie") &&
                !currentLink.getNote().equals("Boba")) {
            GetVTCDNRequest movieMetaData = CommonUtil.fillRequestOfClassWithUser(context, null, GetVTCDNRequest.class);
            movieMetaData.setLinkId(linkId);
            remoteService.logLinkStatus(movieMetaData).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                }
            });
        }
        swapToNextLink();
    }

    /**
     * Saved under the part id; setPlayingItem reads it back through restoreWatchedPosition.
     */
    @Override
    public void saveProgress(Integer partId, long position) {
        PartWatchedCache watchedCache = new PartWatchedCache(partId, position);
        dataServices.savePartWatched(watchedCache);
    }

    /**
     * Must run before playLink2 and the success callbacks, which read partItem and movieDetails.
     */
    @Override
    public void setPlayingItem(PartItem item, MovieDetails move) {
        partItem = item;
        movieDetails = move;
        restoreWatchedPosition(item.getIndex());
    }

    /**
     * Every link in the part whose id equals the resolved link's id gets the URL as its cache URL,
     * and the subtitle URL as its source name when one is given. The next playLink2 on an
     * own-account Fshare link plays that cached URL without fetching.
     */
    private void updateLinkUrl(PartItem item, GooglePlayUrlModel url, String linkName) {
        List<LinkItem> links = item.getLinks();
        for (int i = 0; i < links.size(); i++) {
            if (links.get(i).getId() == url.getId()) {
                links.get(i).setCacheUrl(url.getUrl());
                if (!StringUtil.isEmpty(url.getSubTitleUrl())) {
                    links.get(i).setSourceName(url.getSubTitleUrl());
                }
            }
        }
    }

    /**
     * Callback for Fshare links fetched with the user's own account. Except for onAccountRequired
     * and onModelReady, each branch shows its own message, turns off the own-account setting and
     * saves it, then plays the link without an account through playCallback, so later Fshare links
     * skip the account path.
     */
    private IGetLinkCallback linkCallback = new IGetLinkCallback() {
        @Override
        public void onLinkFound(LinkItem linkItem) {
            if (paused) {
                return;
            }
            String error = context.getString(R.string.notify_wrong_account);
            view.showMessageAsync(error);
            userConfig.setUseMyAccount(false);
            UserConfigUtil.saveUserConfig(context, userConfig);
            IServerLinkServices services = new FShare2ServerLinkServices();
            services.setHandler(handler);
            services.setCallClient(primaryClient);
            services.setHttpClient(secondaryClient);
            services.startPlayback(context, linkItem, playCallback);
        }

        @Override
        public void onAccountFallback(ServerAccountModel account, LinkItem linkItem, String linkData) {
            if (paused) {
                return;
            }
            String error = context.getString(R.string.notify_fshare_busy);
            view.showMessageAsync(error);
            userConfig.setUseMyAccount(false);
            UserConfigUtil.saveUserConfig(context, userConfig);
            IServerLinkServices services = new FShare2ServerLinkServices();
            services.setHandler(handler);
            services.setCallClient(primaryClient);
            services.setHttpClient(secondaryClient);
            services.startPlayback(context, linkItem, playCallback);
        }

        @Override
        public void onAccountLinkReady(ServerAccountModel account, LinkItem linkItem, String linkData) {
            if (paused) {
                return;
            }
            String error = context.getString(R.string.notify_fshare_wrongpass);
            view.showMessageAsync(error);
            userConfig.setUseMyAccount(false);
            UserConfigUtil.saveUserConfig(context, userConfig);
            IServerLinkServices services = new FShare2ServerLinkServices();
            services.setHandler(handler);
            services.setCallClient(primaryClient);
            services.setHttpClient(secondaryClient);
            services.startPlayback(context, linkItem, playCallback);
        }

        // Goes straight to the next link instead of falling back to playing without an account.
        @Override
        public void onAccountRequired(ServerAccountModel account, LinkItem linkItem) {
            if (paused) {
                return;
            }
            view.hideLoadingShowControlsAsync();
            swapToNextLink();
        }

        @Override
        public void onAccountLinkError(ServerAccountModel account, LinkItem linkItem, String linkData) {
            if (paused) {
                return;
            }
            String error = context.getString(R.string.notify_fshare_not_vip);
            view.showMessageAsync(error);
            userConfig.setUseMyAccount(false);
            UserConfigUtil.saveUserConfig(context, userConfig);
            IServerLinkServices services = new FShare2ServerLinkServices();
            services.setHandler(handler);
            services.setCallClient(primaryClient);
            services.setHttpClient(secondaryClient);
            services.startPlayback(context, linkItem, playCallback);
        }

        // Success with the user's own account; linkId takes the account's id before logPlayStatus
        // runs, so the log carries it.
        @Override
        public void onModelReady(ServerAccountModel account, LinkItem linkItem, GooglePlayUrlModel link) {
            if (paused) {
                return;
            }
            view.hideLoadingShowControlsAsync();
            updateLinkUrl(partItem, link, currentLinkName);
            linkId = account.getId();
            currentUrl = link.getUrl();
            logPlayStatus();
            if (!StringUtil.isEmpty(link.getSubTitleUrl())) {
                linkInfo = link.getSubTitleUrl();
            }
            // A null flag makes VIP status come from the cache or the server.
            checkVipStatus(null);
            ConfigPlayerData configPlayerData = ConfigPlayerDao.load(context);
            // The external player is used only when the player config asks for it and the note is
            // none of "GoogleDoc", "VTCDN" and "GoogleDocRoundRobin"; those always play inside the
            // app through loadLinkAndPlayAsync.
            if (configPlayerData != null && configPlayerData.isUseMxPlayer() && currentLink.getNote().equals("GoogleDoc") == false &&
                    currentLink.getNote().equals("VTCDN") == false
                    && currentLink.getNote().equals("GoogleDocRoundRobin") == false
                    ) {
                view.launchPlayerAsync(link.getUrl(), linkInfo, buildTitle());
            } else {
                view.loadLinkAndPlayAsync(link.getUrl(), null, buildTitle(), linkInfo, currentLink);
            }
        }

        @Override
        public void onAccountWarning(ServerAccountModel account, LinkItem linkItem, String linkData) {
            if (paused) {
                return;
            }
            String error = context.getString(R.string.notify_link_error);
            view.showMessageAsync(error);
            userConfig.setUseMyAccount(false);
            UserConfigUtil.saveUserConfig(context, userConfig);
            IServerLinkServices services = new FShare2ServerLinkServices();
            services.setHandler(handler);
            services.setCallClient(primaryClient);
            services.setHttpClient(secondaryClient);
            services.startPlayback(context, linkItem, playCallback);
        }

        @Override
        public void onAccountNotice(ServerAccountModel account, LinkItem linkItem, String linkData) {
            if (paused) {
                return;
            }
            String error = context.getString(R.string.notify_link_error);
            view.showMessageAsync(error);
            userConfig.setUseMyAccount(false);
            UserConfigUtil.saveUserConfig(context, userConfig);
            IServerLinkServices services = new FShare2ServerLinkServices();
            services.setHandler(handler);
            services.setCallClient(primaryClient);
            services.setHttpClient(secondaryClient);
            services.startPlayback(context, linkItem, playCallback);
        }
    };

    /**
     * Callback for every link service started through startPlayback. showError, showNotice and
     * showWarning all count as failures and move to the next link, while showVipNotice and
     * showMessage hand control to the router.
     */
    private IPlayCallback playCallback = new IPlayCallback() {
        @Override
        public void showInfo(String url) {
            if (paused) {
                return;
            }
            view.hideLoadingShowControlsAsync();
        }

        @Override
        public void showVipNotice(String message) {
            if (paused) {
                return;
            }
            view.hideLoadingShowControlsAsync();
            router.playVideo(message);
        }

        @Override
        public void showError(String error) {
            if (paused) {
                return;
            }
            view.hideLoadingShowControlsAsync();
            swapToNextLink();
        }

        @Override
        public void showNotice(String error) {
            if (paused) {
                return;
            }
            view.hideLoadingShowControlsAsync();
            swapToNextLink();
        }

        @Override
        public void showWarning(String error) {
            if (paused) {
                return;
            }
            view.hideLoadingShowControlsAsync();
            swapToNextLink();
        }

        @Override
        public void showMessage(String urlCall) {
            if (paused) {
                return;
            }
            view.hideLoadingShowControlsAsync();
            router.openLoginScreen();
        }

        @Override
        public void onLinkReady(GooglePlayUrlModel link, ServerAccountModel account, Boolean vip) {
            if (paused) {
                return;
            }
            view.hideLoadingShowControlsAsync();
            updateLinkUrl(partItem, link, currentLinkName);
            // Ids 0 and -1 are not stored, so the previous serverLinkId stays in use for logging.
            if (link.getId() != 0 && link.getId() != -1) {
                serverLinkId = link.getId();
            }
            logPlayStatus();
            // A null account or account id stores -1, which logPlayStatus turns into a null
            // account id.
            linkId = (account != null && account.getId() != null) ? account.getId() : -1;
            currentUrl = link.getUrl();
            if (!StringUtil.isEmpty(link.getSubTitleUrl())) {
                linkInfo = link.getSubTitleUrl();
            }
            checkVipStatus(vip);
            ConfigPlayerData configPlayerData = ConfigPlayerDao.load(context);
            if (configPlayerData != null && configPlayerData.isUseMxPlayer() && currentLink.getNote().equals("GoogleDoc") == false &&
                    currentLink.getNote().equals("VTCDN") == false &&
                    currentLink.getNote().equals("GoogleDocRoundRobin") == false
                    ) {
                view.launchPlayerAsync(link.getUrl(), linkInfo, buildTitle());
            } else {
                view.loadLinkAndPlayAsync(link.getUrl(), null, buildTitle(), linkInfo, currentLink);
            }
        }
    };

    /**
     * Callback for the Fshare fetch made by playLink without an account.
     */
    private IGetFshareWithoutAccCallback fshareCallback = new IGetFshareWithoutAccCallback() {
        @Override
        public void onNoAccountLink() {
            if (paused) {
                return;
            }
            view.hideLoadingShowControlsAsync();
            swapToNextLink();
        }

        // The link is used only after a delay of the result's wait time times 500 milliseconds, so
        // a wait time of 10 gives 5000 ms.
        @Override
        public void onFshareLinkResult(final FShareLinkResult result) {
            if (paused) {
                return;
            }
            // wait the time the server asks for before using the link
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // onStop may have run during the wait, so paused is checked again when the
                    // runnable fires.
                    if (paused) {
                        // Keeping this runnable lets onStart post it again without waiting a
                        // second time.
                        pendingFshareLink = this;
                        return;
                    }
                    view.hideLoadingShowControlsAsync();
                    // The result carries only a URL, so the subtitle source comes from
                    // currentLink.
                    GooglePlayUrlModel link = new GooglePlayUrlModel(result.getLinkUrl(), currentLink.getSourceName());
                    updateLinkUrl(partItem, link, currentLinkName);
                    if (link.getId() != 0 && link.getId() != -1) {
                        serverLinkId = link.getId();
                    }
                    logPlayStatus();
                    linkId = -1;
                    currentUrl = result.getLinkUrl();
                    if (!StringUtil.isEmpty(link.getSubTitleUrl())) {
                        linkInfo = link.getSubTitleUrl();
                    }
                    checkVipStatus(false);
                    ConfigPlayerData configPlayerData = ConfigPlayerDao.load(context);
                    // Here the external player is chosen only for "Fshare.vn" links, unlike the
                    // note check in the other callbacks.
                    if (configPlayerData != null && configPlayerData.isUseMxPlayer() && currentLink.getNote().equals("Fshare.vn")) {
                        view.launchPlayerAsync(link.getUrl(), linkInfo, buildTitle());
                    } else {
                        view.loadLinkAndPlayAsync(link.getUrl(), null, buildTitle(), linkInfo, currentLink);
                    }

                }
            }, result.getWaitTime() * 500);
        }
    };

    /**
     * Builds "title - name", adds " - Tập " and the part name for a movie with more than one part,
     * then the resolution. Example: title "A", name "B", 3 parts, part "2" and resolution "720p"
     * give "A - B - Tập 2 - 720p". It returns an empty string when any of the three fields is
     * unset.
     */
    private String buildTitle() {
        if (partItem == null || movieDetails == null || currentLink == null) {
            return "";
        }
        String name = movieDetails.getTitle() + " - " +
                movieDetails.getName();
        if (movieDetails.getPartCount() > 1) {
            name += " - Tập " + partItem.getName();
        }
        name += " - " + currentLink.getResolution();
        return name;
    }

}
