/*
 * Checks DataServiceImpl against the real object store: liking toggles, favourite and watched
 * lists, per-part positions, cache expiry and the children-mode home cache. Each test makes a new
 * DataServiceImpl over the application. movie builds a MovieDetails from JSON holding only an id,
 * a name and a minimum age, which is enough to check the age-based rules.
 */
package com.evvador.boba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evvador.boba.core.dao.ChildrenModeConfigDao;
import com.evvador.boba.core.dao.DataServiceImpl;
import com.evvador.boba.core.data.ConfigChildrenData;
import com.evvador.boba.core.model.JsonCacheModel;
import com.evvador.boba.core.model.PartWatchedCache;
import com.evvador.boba.core.remotemodel.HeaderItem;
import com.evvador.boba.core.remotemodel.MovieDetails;
import com.evvador.boba.core.remotemodel.MovieItem;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * DataServiceImpl's rules, run through the app's own object store.
 */
@RunWith(BobaTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public class StoreTest {
    private DataServiceImpl store;

    @Before
    public void openStore() {
        store = new DataServiceImpl(RuntimeEnvironment.getApplication());
    }

    static MovieDetails movie(int id, String name, int minAge) {
        // The name is placed into the JSON unescaped, so it must not contain a quote.
        return new Gson().fromJson("{\"Id\":" + id + ",\"Name\":\"" + name + "\",\"MinAge\":" + minAge + "}",
                MovieDetails.class);
    }

    @Test
    public void likingTogglesAndAdultTitlesCanBeHidden() {
        MovieDetails adult = movie(5, "Night Runner", 16);
        // hasMovieDetails toggles the like and returns true when the movie is liked afterwards.
        assertTrue(store.hasMovieDetails(adult));
        assertTrue(store.hasMovieDetails(movie(6, "Paper Moons", 0)));

        ArrayList<MovieItem> liked = store.getFavoriteMovies(false);
        assertEquals(2, liked.size());
        // Passing true leaves out the 16+ title and keeps the age-0 one.
        ArrayList<MovieItem> forChildren = store.getFavoriteMovies(true);
        assertEquals(1, forChildren.size());
        assertEquals("Paper Moons", forChildren.get(0).getName());

        assertFalse("liking again takes the like back", store.hasMovieDetails(adult));
        assertFalse(store.hasMovieDetails(movie(6, "Paper Moons", 0)));
        assertNull("no liked movie gives null, not an empty list", store.getFavoriteMovies(false));
    }

    @Test
    public void watchedMovieKeepsItsLastPartAndEachPartOnePosition() {
        // Saving a watched movie records the number and name of the part last watched, read back
        // through getLastPartName.
        store.saveMovieDetails(movie(7, "Glass Orbit", 13), 3, "Episode 3");
        ArrayList<MovieItem> watched = store.getWatchedMovies(false);
        assertEquals(1, watched.size());
        assertEquals("Glass Orbit", watched.get(0).getName());
        assertEquals("Episode 3", watched.get(0).getLastPartName());

        store.savePartWatched(new PartWatchedCache(31, 1234L));
        // A second save for part 31 replaces the first one rather than adding another, and a part
        // never saved gives null.
        store.savePartWatched(new PartWatchedCache(31, 5678L));
        assertEquals(5678L, store.getPartWatched(31).getWatchedPosition());
        assertNull(store.getPartWatched(32));
    }

    @Test
    public void cachesExpireByTheirRuleAndOutliveARestart() throws Exception {
        ArrayList<HeaderItem> categories = new ArrayList<>();
        categories.add(new HeaderItem(1, "Movies"));
        store.saveCachedCategories(categories);
        StartApp.settle(50);

        // Initialising Realm again, as a restart would, must leave the saved categories readable.
        Realm.init(RuntimeEnvironment.getApplication());
        assertEquals("Movies", store.loadCachedCategories().get(0).getTitle());

        JsonCacheModel cached = store.getJsonCache("Categories");
        // Backdates the cache by 31 days. The L suffix keeps the product a long, because 31 * 24 *
        // 3600000 is 2,678,400,000, which is past the largest int.
        cached.setCacheDate(new Date(System.currentTimeMillis() - 31L * 24 * 3600_000L));
        store.updateJsonCache(cached);
        StartApp.settle(50);
        assertNull("older than 30 days", store.loadCachedCategories());
    }

    @Test
    public void childrenModeKeepsItsOwnHomeCache() throws Exception {
        // The home screen needs the backend. Children mode is saved before the screen opens, so
        // its first load is already limited.
        StubServer.start();
        ConfigChildrenData limited = new ConfigChildrenData();
        limited.setLimited(true);
        ChildrenModeConfigDao.save(RuntimeEnvironment.getApplication(), limited);

        MainActivityTest.startMain();
        // In children mode the home data is cached under "-1_c", and nothing is cached under "-1".
        assertNotNull(store.getJsonCache("-1_c"));
        assertNull(store.getJsonCache("-1"));
    }
}
