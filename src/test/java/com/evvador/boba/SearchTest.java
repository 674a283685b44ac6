/*
 * Opens search from the home screen and checks the result rows for a typed query and for a voice
 * result. openSearch clicks the home search button and builds SearchActivity from the intent that
 * click started. type writes into the search box and waits for results. results flattens every
 * ListRow of the fragment's results adapter into movie names, row by row. Each test starts from a
 * reset stub.
 */
package com.evvador.boba;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.widget.EditText;

import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;

import com.evvador.boba.activity.MainActivity;
import com.evvador.boba.activity.SearchActivity;
import com.evvador.boba.core.remotemodel.MovieItem;
import com.evvador.boba.fragment.SearchFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * Search by text and by voice, opened from the home screen's search button.
 */
@RunWith(BobaTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public class SearchTest {

    @Before
    public void startBackend() {
        StubServer.start();
        StubServer.state().reset();
    }

    static SearchActivity openSearch() throws InterruptedException {
        MainActivity home = MainActivityTest.startMain();
        home.findViewById(R.id.main_search_image).performClick();
        // The home screen starts search by intent, so the activity is built from that intent
        // rather than launched on its own.
        Intent intent = shadowOf(home).getNextStartedActivity();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        StartApp.settle(500);
        return search;
    }

    static List<String> results(SearchActivity activity) {
        List<String> names = new ArrayList<>();
        ObjectAdapter rows = activity.searchFragment.getResultsAdapter();
        // Every row must be a ListRow of MovieItem; any other row or item fails the cast.
        for (int r = 0; r < rows.size(); r++) {
            ObjectAdapter items = ((ListRow) rows.get(r)).getAdapter();
            for (int i = 0; i < items.size(); i++) {
                names.add(((MovieItem) items.get(i)).getName());
            }
        }
        return names;
    }

    static void type(SearchActivity activity, String text) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.lb_search_text_editor)).setText(text);
        // Setting the text is enough to start a search, and 1200 ms gives the query time to reach
        // the stub and the rows time to fill.
        StartApp.settle(1200);
    }

    @Test
    public void aTypedQueryListsItsMatches() throws Exception {
        SearchActivity activity = openSearch();
        // Opening search starts a recogniser activity. Cancelling it returns the screen to the
        // text box, which is focused before typing.
        Intent recognizer = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(recognizer, Activity.RESULT_CANCELED, null);
        activity.findViewById(R.id.lb_search_text_editor).requestFocus();
        type(activity, "orbit");
        assertEquals(List.of("Glass Orbit"), results(activity));
    }

    @Test
    public void aVoiceResultIsSearchedAndAnEmptyQueryShowsNothing() throws Exception {
        SearchActivity activity = openSearch();
        SearchFragment fragment = activity.searchFragment;
        // startRecognition starts the recogniser again, and its result arrives as the list of
        // heard phrases under EXTRA_RESULTS.
        fragment.startRecognition();
        Intent recognizer = shadowOf(activity).getNextStartedActivity();
        ArrayList<String> heard = new ArrayList<>(List.of("lanterns"));
        shadowOf(activity).receiveResult(recognizer, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, heard));
        StartApp.settle(1200);
        assertEquals(List.of("River of Lanterns"), results(activity));

        // A query of only spaces must clear the earlier voice results and leave no rows.
        type(activity, "  ");
        assertEquals(List.of(), results(activity));
    }
}
