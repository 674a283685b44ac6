/*
 * Drives playback end to end against the stub backend. chooseLink opens a movie's details, presses
 * watch and picks a link, then returns the intent the details screen started. play builds the
 * player activity from that intent and waits three seconds of looper time, and playerFragment
 * finds the fragment the tests inspect. Every test starts from a reset stub on which this device
 * is VIP, so the chooser offers links. The tests cover the stream that plays, the resume offer,
 * the audio track list, seeking by key and the busy message when the backend is down.
 */
package com.evvador.boba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.SeekBar;

import com.evvador.boba.activity.DetailsActivity;
import com.evvador.boba.activity.VideoPlayerActivity;
import com.evvador.boba.core.fragment.TrackSelectionContentFragment;
import com.evvador.boba.core.widget.ResumeMovieDialogFragment;
import com.evvador.boba.fragment.DetailsFragment;
import com.evvador.boba.fragment.LinkChooserDialogFragment;
import com.evvador.boba.fragment.VideoPlayerFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * A link chosen on the details screen plays in the player, and the player's controls work, against
 * the stub backend.
 */
@RunWith(BobaTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public class PlaybackTest {
    /**
     * Written as the device's ANDROID_ID and marked VIP on the stub under the same value, so the
     * app and the stub agree on which device is VIP.
     */
    private static final String DEVICE = "playback-test-tv";

    /**
     * SubtitleTest reuses this setup, so anything added here also applies to its player tests.
     */
    @Before
    public void vipDevice() {
        StubServer.start();
        // Clears what earlier tests left on the stub, so resume positions and VIP flags start
        // fresh.
        StubServer.state().reset();
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
        StubServer.state().setVip(DEVICE, true);
    }

    /**
     * Restarts the backend after every test, because the busy-message test stops it and later
     * tests need it up.
     */
    @After
    public void backendUp() {
        StubServer.start();
    }

    /** Opens a movie's details, presses watch and picks the part's link at that place in the chooser: the player's intent. */
    static Intent chooseLink(int movieId, int position) throws InterruptedException {
        DetailsActivity details = DetailsTest.startDetails(
                DetailsActivity.createIntent(RuntimeEnvironment.getApplication(), movieId));
        // Pressing watch opens the link chooser inside DetailsFragment, and the 500 ms wait lets
        // its links load before it is looked up.
        details.findViewById(R.id.watch_movie).performClick();
        StartApp.settle(500);
        DetailsFragment fragment = (DetailsFragment) details.getFragmentManager().findFragmentByTag(DetailsFragment.TAG);
        LinkChooserDialogFragment chooser = (LinkChooserDialogFragment)
                fragment.getChildFragmentManager().findFragmentByTag(LinkChooserDialogFragment.TAG);
        // Clicks the row at position directly on the list, passing no view; the 100 ms wait lets
        // the click start the player activity.
        chooser.mLinkListView.performItemClick(null, position, position);
        StartApp.settle(100);
        // Gives null if the click started no activity.
        return shadowOf(details).getNextStartedActivity();
    }

    static ActivityController<VideoPlayerActivity> play(Intent intent) throws InterruptedException {
        // setup runs create, start and resume; the three seconds let the player fetch and prepare
        // the stream before anything is asserted.
        ActivityController<VideoPlayerActivity> player = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
        StartApp.settle(3000);
        return player;
    }

    static VideoPlayerFragment playerFragment(VideoPlayerActivity activity) {
        return (VideoPlayerFragment) activity.getFragmentManager().findFragmentByTag(VideoPlayerFragment.className);
    }

    @Test
    public void aChosenLinkPlaysItsStreamAndOnlyAPlayedPartOffersToResume() throws Exception {
        ActivityController<VideoPlayerActivity> first = play(chooseLink(1, 0));
        VideoPlayerFragment fragment = playerFragment(first.get());
        // The stream actually loaded must be the one the stub serves for movie 1's first link, and
        // it must load without a player error.
        assertEquals("http://i.media.example:8080/video/m1-p1-720.mp4",
                fragment.player.getCurrentMediaItem().playbackProperties.uri.toString());
        assertNull(fragment.player.getPlayerError());
        assertNull("a part never played starts without asking",
                first.get().getSupportFragmentManager().findFragmentByTag(ResumeMovieDialogFragment.canonicalName));
        first.pause().stop().destroy();

        // Playing the same link again after the first player was destroyed must offer to resume.
        VideoPlayerActivity again = play(chooseLink(1, 0)).get();
        assertNotNull(again.getSupportFragmentManager().findFragmentByTag(ResumeMovieDialogFragment.canonicalName));
        // This link's answer has no 3D flag at all.
        VideoPlayerActivity otherMovie = play(chooseLink(2, 0)).get();
        assertNull("another movie's part keeps its own position",
                otherMovie.getSupportFragmentManager().findFragmentByTag(ResumeMovieDialogFragment.canonicalName));
        assertEquals("http://i.media.example:8080/video/m2-p1-720.mp4",
                playerFragment(otherMovie).player.getCurrentMediaItem().playbackProperties.uri.toString());
    }

    @Test
    public void theAudioTrackButtonOpensTheTrackList() throws Exception {
        VideoPlayerFragment fragment = playerFragment(play(chooseLink(1, 0)).get());
        // The audio button is the first child of the source-info row and carries the fragment's
        // audio label.
        Button audio = (Button) fragment.mSourceInfoWrap.getChildAt(0);
        assertEquals(fragment.mMediaSourceAudioString, audio.getText().toString());
        audio.performClick();
        StartApp.settle(200);
        // The click opens the track list as the child fragment tagged "setting". Its last row must
        // name an 8000Hz track and be enabled.
        TrackSelectionContentFragment list = (TrackSelectionContentFragment)
                fragment.getChildFragmentManager().findFragmentByTag("setting");
        CheckedTextView track = (CheckedTextView) list.mRoot.getChildAt(list.mRoot.getChildCount() - 1);
        assertTrue(track.getText().toString(), track.getText().toString().contains("8000Hz") && track.isEnabled());
    }

    @Test
    public void aSeekKeyHeldToTheEndOfTheBarSeeksWhenReleased() throws Exception {
        VideoPlayerFragment fragment = playerFragment(play(chooseLink(1, 0)).get());
        // Pausing and seeking to 0 fix the starting point, so the final position comes only from
        // the key events. The 1.5 s wait lets the seek finish and the bar update.
        fragment.player.setPlayWhenReady(false);
        fragment.player.seekTo(0);
        StartApp.settle(1500);
        SeekBar bar = fragment.mFooterLayout.playSeekBar;
        // For this stream the bar has 5 steps.
        assertEquals(5, bar.getMax());
        // The key goes down, is held for 200 ms and is then released; after the release the player
        // must stand at 4000 ms.
        bar.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        StartApp.settle(200);
        bar.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_RIGHT));
        StartApp.settle(200);
        assertEquals(4000, fragment.player.getCurrentPosition());
    }

    @Test
    public void whenEveryLinkFailsTheBusyMessageShowsOnceAndNoLinkIsTriedAgain() throws Exception {
        // The link is chosen while the stub is still up, because the chooser needs it. Stopping
        // the stub afterwards makes every link fail once the player opens.
        Intent intent = chooseLink(1, 0);
        StubServer.stop();
        VideoPlayerActivity activity = play(intent).get();
        assertEquals(activity.getString(R.string.notify_link_error_all_server_busy), ShadowToast.getTextOfLatestToast());
        // The toast count must not grow over two more seconds, so the busy message is shown only
        // once.
        int shown = ShadowToast.shownToastCount();
        StartApp.settle(2000);
        assertEquals(shown, ShadowToast.shownToastCount());
    }
}
