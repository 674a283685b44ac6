/*
 * Robolectric tests of the article screen against the stub backend. One reaches it from the News
 * card and follows a related article. The other checks that the screen closes when the article
 * cannot be loaded.
 */
package com.evvador.boba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.evvador.boba.activity.MainActivity;
import com.evvador.boba.core.activity.WebViewActivity;
import com.evvador.boba.leanback.ArticleItemCardView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * The article screen, opened from the home screen's "News" card against the stub backend.
 */
@RunWith(BobaTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public class ArticleTest {

    @Before
    public void startBackend() {
        StubServer.start();
        StubServer.state().reset();
    }

    private static WebViewActivity open(Intent intent) throws InterruptedException {
        // setup runs create, start and resume; the settle gives the article fetch time to finish.
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        StartApp.settle(1500);
        return activity;
    }

    @Test
    public void newsCardShowsTheArticleAndARelatedOneOpens() throws Exception {
        MainActivity main = MainActivityTest.startMain();
        MainActivityTest.selectHeader(main, "News");
        // clickFirst yields the intent that the first article card starts, and the screen is built
        // from it.
        WebViewActivity article = open(MainActivityTest.clickFirst(main, ArticleItemCardView.class));

        StringBuilder text = new StringBuilder();
        // Collects all text under the window, wherever the article and the related list place it.
        StartApp.collectText(article.getWindow().getDecorView(), text);
        assertTrue(text.toString(), text.toString().contains("Glass Orbit arrives this week"));
        assertTrue(text.toString(), text.toString().contains("River of Lanterns: all episodes out"));

        ListView related = article.findViewById(R.id.related_article);
        related.performItemClick(related.getChildAt(0), 0, 0);
        // Robolectric records the started intent instead of opening the screen; it must target the
        // same screen, for article 2.
        Intent next = shadowOf(article).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("ID", 0));
    }

    @Test
    public void anArticleThatCannotBeFetchedClosesTheScreen() throws Exception {
        Intent intent = new Intent().putExtra("ID", 9999);
        // Both kinds of failure, an unknown id and an unreachable backend, must end in finish.
        assertTrue("an id the backend lacks", open(intent).isFinishing());
        StubServer.stop();
        try {
            assertTrue("the backend down", open(intent).isFinishing());
        } finally {
            // Restarted even when the assertion fails, so the stub is running again after this
            // test.
            StubServer.start();
        }
    }
}
