/*
 * Checks which URL the player is given for several kinds of links. The first two tests go through
 * real screens: a clip opened from the home screen, and a movie's links picked in the chooser and
 * played through PlaybackTest's helpers. The other tests call play. It fetches a movie with
 * Retrofit, picks one link of the first part by id, and runs PlayerPresenterImpl against proxy
 * view and router objects. Those proxies only record the URLs passed to loadLinkAndPlayAsync and
 * the texts passed to showMessageAsync. The device id is written before each test so that setVip
 * can target this device.
 */
package com.evvador.boba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.provider.Settings;

import com.evvador.boba.activity.MainActivity;
import com.evvador.boba.application.BobaApplication;
import com.evvador.boba.core.activity.YoutubeActivity;
import com.evvador.boba.core.data.ServerAccountData;
import com.evvador.boba.core.data.UserConfig;
import com.evvador.boba.core.data.UserConfigUtil;
import com.evvador.boba.core.presenter.PlayerPresenterImpl;
import com.evvador.boba.core.remotemodel.LinkItem;
import com.evvador.boba.core.remotemodel.MovieDetails;
import com.evvador.boba.core.remotemodel.PartItem;
import com.evvador.boba.core.remoteservice.IRemoteService2;
import com.evvador.boba.core.remoteservice.RetrofitUtil;
import com.evvador.boba.core.router.IPlayerRouter;
import com.evvador.boba.core.ultility.BobaUtil;
import com.evvador.boba.core.view.IPlayerView;
import com.evvador.boba.fragment.VideoPlayerFragment;
import com.evvador.boba.leanback.VideoClipItemCardView;
import com.evvador.boba.core.remotemodel.BaseGetIdRequest;
import com.google.android.exoplayer2.ui.PlayerView;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * A clip from the home screen and the link services that read outside sites, against the stand-ins
 * of those sites (stubs/server Sites.java).
 */
@RunWith(BobaTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public class LinkSitesTest {
    /**
     * This value is written as ANDROID_ID before each test and is the key passed to setVip.
     */
    private static final String DEVICE = "sites-test-device";

    /**
     * These are thread-safe lists because the test thread polls them while the presenter's
     * callbacks add to them.
     */
    private final List<String> played = new CopyOnWriteArrayList<>();
    /**
     * The messages list is never cleared inside a test, so in the wrong-password test get(0) is
     * the first message of either run.
     */
    private final List<String> messages = new CopyOnWriteArrayList<>();

    @Before
    public void startBackend() {
        StubServer.start();
        StubServer.state().reset();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
    }

    @Test
    public void aClipOfTheHomeScreenPlaysItsBestStream() throws Exception {
        MainActivity main = MainActivityTest.startMain();
        MainActivityTest.selectHeader(main, "Video clips");
        Intent intent = MainActivityTest.clickFirst(main, VideoClipItemCardView.class);
        String videoId = intent.getStringExtra("VIDEO_ID");

        YoutubeActivity clip = Robolectric.buildActivity(YoutubeActivity.class, intent).setup().get();
        PlayerView view = clip.findViewById(com.evvador.boba.core.R.id.player_view);
        // This polls up to 100 times, 20 ms each, until the activity has created its player.
        for (int i = 0; i < 100 && view.getPlayer() == null; i++) StartApp.settle(20);

        // The expected URL is built from the clip's id. substring(4) drops its first four
        // characters and the rest parses as the clip number, so an id ending in "7" expects
        // clip7-720.mp4.
        assertEquals("http://i.media.example:8080/video/clip" + Integer.parseInt(videoId.substring(4)) + "-720.mp4",
                view.getPlayer().getCurrentMediaItem().playbackProperties.uri.toString());
    }

    @Test
    public void bothMergedDriveLinksOfTheDetailsScreenPlay() throws Exception {
        StubServer.state().setVip(DEVICE, true);
        // the part's only link is a Drive one: the chooser offers it read from the video-info page, then as a file download
        VideoPlayerFragment page = PlaybackTest.playerFragment(PlaybackTest.play(PlaybackTest.chooseLink(3, 0)).get());
        assertEquals("GoogleDocRoundRobin", page.linkItem.getNote());
        assertEquals("http://i.media.example:8080/video/m3-p1-drive-720.mp4", page.player.getCurrentMediaItem().playbackProperties.uri.toString());
        // getAudioFormat is non-null only once the player has read the stream's format, so this
        // shows the URL was actually loaded and not only set.
        assertNotNull("the stream is read", page.player.getAudioFormat());

        VideoPlayerFragment download = PlaybackTest.playerFragment(PlaybackTest.play(PlaybackTest.chooseLink(3, 1)).get());
        assertEquals("GoogleDoc2RoundRobin", download.linkItem.getNote());
        assertEquals("https://www.googleapis.com/drive/v3/files/0BdocM3P1?alt=media&key=YOUR_GOOGLE_API_KEY",
                download.player.getCurrentMediaItem().playbackProperties.uri.toString());
        assertNotNull("the file is read", download.player.getAudioFormat());
    }

    @Test
    public void storageLinksPlayFromTheirHttpsHosts() throws Exception {
        StubServer.state().setVip(DEVICE, true);
        // play(1, 112) means movie 1, link 112. Each call returns the first recorded URL.
        assertEquals("https://storage.googleapis.com/bobatv/m1/p1-1080.mp4", play(1, 112));
        // play returns played.get(0), so without this clear the second call would return the first
        // URL again.
        played.clear();
        assertEquals("https://bobatv.sgp1.cdn.digitaloceanspaces.com/bluray/m4/p1-4k.mp4", play(4, 413));
    }

    @Test
    public void aPhotoLinkPlaysTheBestFormatOfItsPage() throws Exception {
        // No VIP flag is set for this test.
        assertEquals("http://i.media.example:8080/video/m9-p1-photo.mp4?q=m22", play(9, 913));
    }

    @Test
    public void theFileShareAccountFromSettingsPlaysAndAWrongPasswordIsTold() throws Exception {
        // The account is saved with useMyAccount on, so the presenter is expected to use these
        // credentials.
        saveFileShareAccount("viewer@files.example", "files-pass-1");
        assertEquals("http://download.media.example:8080/video/m10-p1-fshare.mp4", play(10, 1013));

        played.clear();
        saveFileShareAccount("viewer@files.example", "wrong");
        // With the wrong password the test expects no URL but a message, so the return value is
        // ignored.
        play(10, 1013);
        assertEquals(RuntimeEnvironment.getApplication().getString(com.evvador.boba.core.R.string.notify_fshare_wrongpass), messages.get(0));
    }

    private static void saveFileShareAccount(String email, String password) {
        // A new UserConfig replaces whatever was saved before, so fields not set here take
        // UserConfig's defaults.
        UserConfig config = new UserConfig();
        ServerAccountData account = new ServerAccountData();
        account.setUserName(email);
        account.setPassword(password);
        config.setFShareAccount(account);
        config.setUseMyAccount(true);
        UserConfigUtil.saveUserConfig(RuntimeEnvironment.getApplication(), config);
    }

    /** Plays one link of the movie's first part through the player's presenter; the URL handed to the player, or null. */
    private String play(int movieId, int linkId) throws Exception {
        BobaApplication app = (BobaApplication) RuntimeEnvironment.getApplication();
        // The request is built the way the app builds one, then pointed at the wanted movie.
        BaseGetIdRequest<Integer> request = BobaUtil.populateIdRequest(app, null);
        request.setTargetId(movieId);
        // execute runs synchronously on the test thread, so the movie is loaded before the
        // presenter is created.
        MovieDetails movie = RetrofitUtil.buildRetrofit().create(IRemoteService2.class).getMovieById(request).execute().body().getData();
        PartItem part = movie.getParts().get(0);
        // If the part has no link with this id, get() throws NoSuchElementException and the test
        // fails.
        LinkItem link = part.getLinks().stream().filter(l -> l.getId() == linkId).findFirst().get();

        // The proxy answers every IPlayerView call with null and records only the two calls the
        // tests read.
        IPlayerView view = (IPlayerView) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{IPlayerView.class}, (p, m, args) -> {
            if (m.getName().equals("loadLinkAndPlayAsync")) played.add((String) args[0]);
            if (m.getName().equals("showMessageAsync")) messages.add((String) args[0]);
            return null;
        });
        IPlayerRouter router = (IPlayerRouter) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{IPlayerRouter.class}, (p, m, args) -> null);
        // The presenter is given the application's own HTTP clients, the normal one and the one
        // without redirects, so it uses the app's HTTP setup.
        PlayerPresenterImpl presenter = new PlayerPresenterImpl(app, view, router, app.getClient(), app.getNoRedirectClient());
        presenter.setPlayingItem(part, movie);
        presenter.downloadLink(link);
        // This polls up to 250 times, 20 ms each, and stops as soon as either a URL or a message
        // arrives, so failing runs don't wait the full time.
        for (int i = 0; i < 250 && played.isEmpty() && messages.isEmpty(); i++) StartApp.settle(20);
        // The result is null when only a message arrived or nothing did.
        return played.isEmpty() ? null : played.get(0);
    }
}
