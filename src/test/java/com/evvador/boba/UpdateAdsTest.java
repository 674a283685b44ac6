/*
 * Checks what MainFragment does as the home screen opens. When the stub serves a newer version it
 * shows an update dialog; otherwise it shows the home-centre ad once, and again only after the
 * ad's viewing window has passed. homeAd looks up the ad dialog among MainFragment's child
 * fragments, so null means no ad was shown. The ad's last view is kept in Realm as an AdsViewLog,
 * which the second test backdates to reopen the window. Each test starts from a reset stub.
 */
package com.evvador.boba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.evvador.boba.activity.MainActivity;
import com.evvador.boba.fragment.MainFragment;
import com.evvador.core.fragment.AdsHomeCenterDialogFragment;
import com.evvador.boba.core.model.AdsViewLog;

import io.realm.Realm;

import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StubServer;

/**
 * The update check and the home-centre ad that MainFragment runs when the home screen opens.
 */
@RunWith(BobaTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public class UpdateAdsTest {

    @Before
    public void startBackend() {
        StubServer.start();
        StubServer.state().reset();
    }

    static AdsHomeCenterDialogFragment homeAd(MainActivity activity) {
        MainFragment home = (MainFragment) activity.getFragmentManager().findFragmentByTag(MainFragment.TAG);
        return (AdsHomeCenterDialogFragment) home.getChildFragmentManager().findFragmentByTag(AdsHomeCenterDialogFragment.TAG);
    }

    @Test
    public void aVersionAboveTheBoundOpensTheUpdateDialog() throws Exception {
        // The app adds one to the served version, so 166 becomes 167, above its bound of 166.
        StubServer.state().setAppVersion(166);
        MainActivity activity = MainActivityTest.startMain();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("the update dialog opens", dialog);
        assertEquals(activity.getString(R.string.old_version_mess), shadowOf(dialog).getMessage().toString());
        // With an update offered, the ad must not open over the update dialog.
        assertNull("no ad over the update dialog", homeAd(activity));

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs whatever the click queued before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // The positive button must open an address ending in .apk with ACTION_VIEW.
        assertTrue(download.getDataString(), download.getDataString().endsWith(".apk"));
    }

    @Test
    public void theHomeCentreAdShowsOnceWithinItsHours() throws Exception {
        MainActivity first = MainActivityTest.startMain();
        AdsHomeCenterDialogFragment ad = homeAd(first);
        assertNotNull("the home-centre ad shows on the first start", ad);
        // 9001 is the ad the stub serves, and the same id keys the view log written below.
        assertEquals(9001, (int) ad.item.getId());
        assertNull("no update dialog for the current version", ShadowAlertDialog.getLatestAlertDialog());

        // A second start right after the first finds the recent view and shows no ad.
        assertNull("not again within its hours", homeAd(MainActivityTest.startMain()));

        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        AdsViewLog seen = new AdsViewLog(9001);
        // Records the view five hours back, which is 18,000,000 ms and outside the served ad's
        // hours, so the next start shows the ad again.
        seen.setViewDate(new Date(System.currentTimeMillis() - 5 * 3600_000L));
        realm.copyToRealmOrUpdate(seen);
        realm.commitTransaction();
        assertNotNull("again once its hours are over", homeAd(MainActivityTest.startMain()));
    }
}
