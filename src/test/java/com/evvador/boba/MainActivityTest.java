/*
 * Starts MainActivity against the stub backend and checks the home screen through its views,
 * fragments and recorded intents. The static helpers are shared by the other test classes and
 * build one chain: start and wait, select a header by title, click the first visible card of a
 * type, and read the intent that click started. Tests that stop the server start it again in a
 * finally block, so it is running for whatever follows even when an assertion fails. The cache
 * test relies on the first activity's load having written the home rows to the local store.
 */
package com.evvador.boba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.evvador.boba.activity.DetailsActivity;
import com.evvador.boba.activity.MainActivity;
import com.evvador.boba.core.activity.WebViewActivity;
import com.evvador.boba.core.activity.YoutubeActivity;
import com.evvador.boba.core.dao.DataServiceImpl;
import com.evvador.boba.core.model.JsonCacheModel;
import com.evvador.boba.fragment.MainFragment;
import com.evvador.boba.leanback.ArticleItemCardView;
import com.evvador.boba.leanback.MovieItemCardView;
import com.evvador.boba.leanback.VideoClipItemCardView;
import com.google.gson.JsonParser;

import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * The home screen as a user meets it: MainActivity against the stub backend.
 */
@RunWith(BobaTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public class MainActivityTest {

    @Before
    public void startBackend() {
        StubServer.start();
        StubServer.state().reset();
    }

    static MainActivity startMain() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The activity is given 1500 ms after setup for the home rows to load.
        StartApp.settle(1500);
        return activity;
    }

    static String screenText(MainActivity activity) {
        StringBuilder text = new StringBuilder();
        // The window's text is gathered from the decor view down, so it covers every fragment on
        // screen.
        StartApp.collectText(activity.getWindow().getDecorView(), text);
        return text.toString();
    }

    /**
     * This is a depth-first search: the root first, then each child from left to right. Only the
     * matching view's own visibility is checked, so a visible card under a GONE parent can still
     * be returned, and a hidden match is skipped while its children are still searched.
     */
    static <T extends View> T firstView(View root, Class<T> type) {
        if (type.isInstance(root) && root.getVisibility() == View.VISIBLE) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = firstView(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void selectHeader(MainActivity activity, String title) throws InterruptedException {
        MainFragment fragment = (MainFragment) activity.getFragmentManager().findFragmentByTag(MainFragment.TAG);
        ListView headers = fragment.mHeaderList;
        // Headers are matched by title in headerItems, and the index i serves as both position and
        // id for the click. An unknown title throws AssertionError naming it.
        for (int i = 0; i < fragment.headerItems.size(); i++) {
            if (title.equals(fragment.headerItems.get(i).getTitle())) {
                headers.performItemClick(null, i, i);
                StartApp.settle(1500);
                return;
            }
        }
        throw new AssertionError("no header " + title);
    }

    static Intent clickFirst(MainActivity activity, Class<? extends View> cardType) {
        View card = firstView(activity.getWindow().getDecorView(), cardType);
        assertNotNull("a " + cardType.getSimpleName() + " is shown", card);
        card.performClick();
        // Idling the main looper runs any work the click posted before the started intent is read.
        // The method returns null if nothing was started.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startShowsTheHomeFragment() throws Exception {
        MainActivity activity = startMain();
        assertNotNull(activity.getFragmentManager().findFragmentByTag(MainFragment.TAG));
        assertTrue(screenText(activity).contains("Home"));
    }

    @Test
    public void homeRowsShowTheDataAndEachCardOpensItsScreen() throws Exception {
        MainActivity activity = startMain();
        String text = screenText(activity);
        assertTrue(text, text.contains("New releases"));
        assertTrue(text, text.contains("Deep Signal"));
        MainFragment home = (MainFragment) activity.getFragmentManager().findFragmentByTag(MainFragment.TAG);
        assertTrue("categories from the backend join the headers",
                home.headerItems.stream().anyMatch(h -> "Documentaries".equals(h.getTitle())));

        Intent details = clickFirst(activity, MovieItemCardView.class);
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        // The "_preData" extra must be a JSON object with a field named A.
        assertTrue(JsonParser.parseString(details.getStringExtra("_preData")).getAsJsonObject().has("A"));

        selectHeader(activity, "Video clips");
        Intent clip = clickFirst(activity, VideoClipItemCardView.class);
        assertEquals(YoutubeActivity.class.getName(), clip.getComponent().getClassName());
        assertFalse(clip.getStringExtra("VIDEO_ID").isEmpty());

        selectHeader(activity, "News");
        Intent article = clickFirst(activity, ArticleItemCardView.class);
        assertEquals(WebViewActivity.class.getName(), article.getComponent().getClassName());
        // 0 is getIntExtra's default, so a positive value shows that the ID extra was set.
        assertTrue(article.getIntExtra("ID", 0) > 0);
    }

    @Test
    public void eachHeaderShowsItsOwnContentAfterAnother() throws Exception {
        MainActivity activity = startMain();
        // Two headers are selected in a row to show the content area is replaced, not left over
        // from the first.
        selectHeader(activity, "Today's picks");
        assertTrue(screenText(activity).contains("Recommended today"));
        selectHeader(activity, "Video clips");
        assertNotNull(firstView(activity.getWindow().getDecorView(), VideoClipItemCardView.class));
    }

    @Test
    public void backTwiceLeavesAndTheFirstPressOnlyWarns() throws Exception {
        MainActivity activity = startMain();
        // The first back press only shows the toast and keeps the activity. The second one
        // finishes it.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.notify_back_back_pressed), ShadowToast.getTextOfLatestToast());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withTheBackendDownTheScreenStillOpens() throws Exception {
        // The server is stopped before startMain, so the first load fails and the screen must open
        // without data.
        StubServer.stop();
        try {
            MainActivity activity = startMain();
            String text = screenText(activity);
            assertTrue(text, text.contains("Home"));
            // "Deep Signal" is one of the backend's titles, so its absence shows no home rows were
            // loaded.
            assertFalse(text, text.contains("Deep Signal"));
        } finally {
            StubServer.start();
        }
    }

    @Test
    public void homeRowsComeFromAFreshCacheAndAStaleOneGoesToTheNetwork() throws Exception {
        // This first run loads the rows while the backend is up, which fills the cache. destroy
        // ends that activity before the offline starts.
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        StartApp.settle(1500);
        first.pause().stop().destroy();
        StubServer.stop();
        try {
            assertTrue("a fresh cache is shown without the backend", screenText(startMain()).contains("Deep Signal"));

            DataServiceImpl store = new DataServiceImpl(first.get());
            // The entry stored under key "-1" is the one this test ages.
            JsonCacheModel cached = store.getJsonCache("-1");
            // 4 × 3,600,000 ms dates the entry four hours back. The assertion below expects that
            // to count as stale.
            cached.setCacheDate(new Date(System.currentTimeMillis() - 4 * 3600_000L));
            store.updateJsonCache(cached);
            // 100 ms is given for the update to land before the next start reads the cache.
            StartApp.settle(100);
            assertFalse("a stale cache is not shown", screenText(startMain()).contains("Deep Signal"));
        } finally {
            StubServer.start();
        }
    }
}
