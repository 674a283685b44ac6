/*
 * Opens a category from the home screen's headers and reads the titles of its nested grid.
 * MainFragment holds a MovieGridFragment, which holds a GridFragment whose adapter carries the
 * MovieItems. grid and cells walk that chain by fragment tags, and titles reads the names in
 * adapter order. FavouritesTest also uses titles. The tests cover the country filter and loading
 * the next page when moving past the end of a full one.
 */
package com.evvador.boba;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;

import com.evvador.boba.activity.MainActivity;
import com.evvador.boba.core.remotemodel.MovieItem;
import com.evvador.boba.fragment.GridFragment;
import com.evvador.boba.fragment.MainFragment;
import com.evvador.boba.fragment.MovieGridFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * A category's grid (MovieGridFragment, MovieGridPresenterImpl) opened from the home screen's headers.
 */
@RunWith(BobaTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public class GridTest {

    @Before
    public void startBackend() {
        StubServer.start();
        StubServer.state().reset();
    }

    static MovieGridFragment grid(MainActivity activity) {
        MainFragment home = (MainFragment) activity.getFragmentManager().findFragmentByTag(MainFragment.TAG);
        return (MovieGridFragment) home.getChildFragmentManager().findFragmentByTag(MovieGridFragment.TAG);
    }

    static GridFragment<?> cells(MainActivity activity) {
        return (GridFragment<?>) grid(activity).getChildFragmentManager().findFragmentByTag(GridFragment.tag);
    }

    /**
     * Every adapter item is cast to MovieItem, so any other item type fails with
     * ClassCastException.
     */
    static List<String> titles(GridFragment<?> cells) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < cells.adapter.size(); i++) {
            names.add(((MovieItem) cells.adapter.get(i)).getName());
        }
        return names;
    }

    @Test
    public void aCategoryHeaderShowsItsTitlesAndAFilterNarrowsThem() throws Exception {
        MainActivity activity = MainActivityTest.startMain();
        MainActivityTest.selectHeader(activity, "Cartoons");
        // The Cartoons category is expected to hold these two titles in this order.
        assertEquals(Arrays.asList("Robo Garden", "Little Cloud"), titles(cells(activity)));

        MovieGridFragment grid = grid(activity);
        // The index comes from the fragment's own country list, so it follows whatever order the
        // backend gives. If Japan is missing, indexOf returns -1.
        grid.mCountrySpinner.setSelection(grid.getCountryNames().indexOf("Japan"));
        StartApp.settle(1000);
        assertEquals(Arrays.asList("Little Cloud"), titles(cells(activity)));
    }

    @Test
    public void aFullPageLoadsTheNextOneAtItsEnd() throws Exception {
        MainActivity activity = MainActivityTest.startMain();
        MainActivityTest.selectHeader(activity, "Movies");
        // The view_all button opens the full grid for the selected category.
        activity.findViewById(R.id.view_all).performClick();
        StartApp.settle(1000);
        // A full first page holds four titles.
        assertEquals(4, titles(cells(activity)).size());

        // Position 3 is the last of the four, so a DPAD_DOWN from there moves past the end of the
        // page.
        cells(activity).setSelectedPosition(3);
        StartApp.settle(300);
        activity.onKeyDown(KeyEvent.KEYCODE_DPAD_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        StartApp.settle(1000);
        List<String> titles = titles(cells(activity));
        // Four plus one gives five, which shows the second page is appended to the first, not put
        // in its place.
        assertEquals(5, titles.size());
        assertEquals("the next page holds the one title left", "Last Train East", titles.get(4));
    }
}
