/*
 * Sends outside links through the manifest's intent filters and checks where the app lands.
 * sendLink resolves a browsable VIEW intent, runs the activity it resolves to, and returns the
 * intent that activity starts. coldStart hands that intent to a fresh MainActivity, and the tests
 * then check the details screen that was started or the header that was selected. One test instead
 * delivers the link to a MainActivity that is already running. Each test begins with the backend
 * started and its state reset, so the titles and categories named in the assertions come from that
 * initial state.
 */
package com.evvador.boba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.evvador.boba.activity.DetailsActivity;
import com.evvador.boba.activity.MainActivity;
import com.evvador.boba.activity.OutSideToMainActivityTranslatorActivity;
import com.evvador.boba.core.remotemodel.MovieItem;
import com.evvador.boba.fragment.MainFragment;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * Links from outside (VIEW intents) through OutSideToMainActivityTranslatorActivity and UriAction.
 */
@RunWith(BobaTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public class DeepLinkTest {

    @Before
    public void startBackend() {
        StubServer.start();
        // Reset runs before every test, so no assertion depends on what an earlier test left in
        // the shared server.
        StubServer.state().reset();
    }

    /** The VIEW intent goes where the manifest sends it; returns the intent the translator starts. */
    static Intent sendLink(String link) throws ClassNotFoundException {
        // The BROWSABLE category and the package restriction make the lookup match only this app's
        // filters, the way a link from a browser would be matched.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        // The link doubles as the failure message, so a link routed to the wrong activity names
        // itself.
        assertEquals(link, OutSideToMainActivityTranslatorActivity.class.getName(), target.activityInfo.name);
        Activity translator = Robolectric.buildActivity(
                Class.forName(target.activityInfo.name).asSubclass(Activity.class), view).setup().get();
        // This is null if the translator started nothing.
        return shadowOf(translator).getNextStartedActivity();
    }

    /** The app is not running: the link starts MainActivity, which opens its target once ready. */
    static MainActivity coldStart(String link) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, sendLink(link)).setup().get();
        // This waits 2500 ms, more than startMain's 1500, because the link's target is opened only
        // after the home screen's own loading.
        StartApp.settle(2500);
        return main;
    }

    static String screenName(MainActivity main) {
        MainFragment fragment = (MainFragment) main.getFragmentManager().findFragmentByTag(MainFragment.TAG);
        // The selected section's title is read from MainFragment's mScreenName view.
        return fragment.mScreenName.getText().toString();
    }

    @Test
    public void aDetailsLinkOpensTheMoviesDetailsScreen() throws Exception {
        // The movie with id 3 is expected to be titled "Paper Moons" in the backend's data.
        Intent details = shadowOf(coldStart("bobatv://details?movieId=3")).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        DetailsActivity screen = DetailsTest.startDetails(details);
        StringBuilder text = new StringBuilder();
        StartApp.collectText(screen.getWindow().getDecorView(), text);
        assertTrue(text.toString(), text.toString().contains("Paper Moons"));
    }

    @Test
    public void aSiteLinkOpensDetails() throws Exception {
        Intent details = shadowOf(coldStart("http://films.example/phim/m-5.html")).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        // The number in the site path (m-5.html) must become the movie id. The details intent
        // carries the movie as JSON in "_preData", which is parsed back into a MovieItem to
        // compare the id.
        assertEquals(Integer.valueOf(5), new Gson().fromJson(details.getStringExtra("_preData"), MovieItem.class).getId());
    }

    @Test
    public void aCategoryLinkAtColdStartSelectsTheCategory() throws Exception {
        assertEquals("Series", screenName(coldStart("bobatv://category?cateId=2")));
    }

    @Test
    public void aBuiltInHeaderLinkSelectsItsHeader() throws Exception {
        // Here MainActivity is already running when the link arrives, so the link reaches it
        // through newIntent and not as the launch intent.
        ActivityController<MainActivity> running = Robolectric.buildActivity(MainActivity.class).setup();
        StartApp.settle(1500);
        Intent toMain = sendLink("bobatv://watched");
        // The activity is paused and stopped before newIntent, then restarted and resumed, which
        // is the lifecycle of a backgrounded activity receiving a new intent.
        running.pause().stop();
        running.newIntent(toMain).restart().start().resume();
        StartApp.settle(1500);
        // The expected title comes from the string resource, so the check holds in any locale.
        assertEquals(running.get().getString(R.string.watched_label), screenName(running.get()));
    }
}
