/*
 * Marks a movie from its details screen, by the like button or by playing one of its parts. It
 * then goes back to the MainActivity that startMain built and selects the matching header. The
 * home activity stays alive while the details and player activities are built separately, so the
 * grid under the header shows what the app stored from those screens. gridTitles reads that grid
 * through GridTest.titles.
 */
package com.evvador.boba;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;

import com.evvador.boba.activity.MainActivity;
import com.evvador.boba.activity.VideoPlayerActivity;
import com.evvador.boba.fragment.DetailsFragment;
import com.evvador.boba.fragment.GridFragment;
import com.evvador.boba.fragment.LinkChooserDialogFragment;
import com.evvador.boba.fragment.MainFragment;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * The Favourites and Watched headers of the home screen, filled from the details screen and the player.
 */
@RunWith(BobaTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public class FavouritesTest {

    @Before
    public void startBackend() {
        StubServer.start();
        StubServer.state().reset();
    }

    static List<String> gridTitles(MainActivity activity) {
        // The grid is a child of MainFragment, found under the static field GridFragment.tag.
        MainFragment home = (MainFragment) activity.getFragmentManager().findFragmentByTag(MainFragment.TAG);
        return GridTest.titles((GridFragment<?>) home.getChildFragmentManager().findFragmentByTag(GridFragment.tag));
    }

    @Test
    public void aLikeOnTheDetailsScreenShowsUnderFavourites() throws Exception {
        MainActivity home = MainActivityTest.startMain();
        DetailsFragment fragment = DetailsTest.openFirstCard(home);
        fragment.mLikeMovie.performClick();
        // 100 ms is given for the like to take effect before the header is selected.
        StartApp.settle(100);

        MainActivityTest.selectHeader(home, "Favourites");
        // Exactly one title is expected, which relies on the reset leaving the favourites empty.
        assertEquals(List.of(fragment.movieDetails.getName()), gridTitles(home));
    }

    @Test
    public void aPlayedPartShowsUnderWatched() throws Exception {
        // The backend's VIP flag is keyed by the same string the app reads as ANDROID_ID, so the
        // device id is written first.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "tv-watched");
        StubServer.state().setVip("tv-watched", true);
        MainActivity home = MainActivityTest.startMain();
        DetailsFragment fragment = DetailsTest.openFirstCard(home);
        fragment.mWatchMovie.performClick();
        StartApp.settle(500);
        LinkChooserDialogFragment chooser = (LinkChooserDialogFragment)
                fragment.getChildFragmentManager().findFragmentByTag(LinkChooserDialogFragment.TAG);
        // Position 0 with a null view stands for clicking the chooser's first link.
        chooser.mLinkListView.performItemClick(null, 0, 0);
        // The player intent is only recorded, so the next lines build VideoPlayerActivity from it
        // by hand.
        Intent play = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        ActivityController<VideoPlayerActivity> player = Robolectric.buildActivity(VideoPlayerActivity.class, play).setup();
        StartApp.settle(1500);
        // The player is paused and stopped before the header check, so anything recorded on
        // leaving the player is in place when the Watched grid loads.
        player.pause().stop();

        MainActivityTest.selectHeader(home, "Watched");
        assertEquals(List.of(fragment.movieDetails.getName()), gridTitles(home));
    }
}
