/*
 * Sets children mode on the home screen's settings page and checks both the home rows and the
 * stored config. saveChildrenMode fills the lock checkbox and password, presses save as a user
 * would, and waits for the screen to update. ChildrenModeConfigDao.load reads back what was saved.
 * Locking shows the children-mode icon and removes titles not meant for children from the home
 * rows, and unlocking requires the password that was used to lock.
 */
package com.evvador.boba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.evvador.boba.activity.MainActivity;
import com.evvador.boba.core.dao.ChildrenModeConfigDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StubServer;

/**
 * The settings page of the home screen: children mode locked and unlocked with its password.
 */
@RunWith(BobaTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public class SettingsTest {

    @Before
    public void startBackend() {
        StubServer.start();
        StubServer.state().reset();
    }

    static void saveChildrenMode(MainActivity activity, boolean lock, String password) throws InterruptedException {
        ((CheckBox) activity.findViewById(R.id.setting_enable_children_mode)).setChecked(lock);
        ((EditText) activity.findViewById(R.id.setting_children_mode_pass)).setText(password);
        activity.findViewById(R.id.setting_save_children_mode_pass).performClick();
        // The 200 ms wait lets dialogs and visibility changes settle before the callers assert.
        StartApp.settle(200);
    }

    @Test
    public void lockingChildrenModeLeavesOnlyChildrensTitlesOnHome() throws Exception {
        MainActivity activity = MainActivityTest.startMain();
        // Deep Signal is on the home rows before locking, so its absence afterwards comes from the
        // lock.
        assertTrue(MainActivityTest.screenText(activity).contains("Deep Signal"));

        MainActivityTest.selectHeader(activity, "Settings");
        saveChildrenMode(activity, true, "4321");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_children_mode).getVisibility());

        MainActivityTest.selectHeader(activity, "Home");
        String home = MainActivityTest.screenText(activity);
        assertFalse("a 16+ title leaves the home rows", home.contains("Deep Signal"));
        assertTrue(home, home.contains("Little Cloud"));
    }

    @Test
    public void unlockingNeedsTheSamePassword() throws Exception {
        MainActivity activity = MainActivityTest.startMain();
        MainActivityTest.selectHeader(activity, "Settings");
        saveChildrenMode(activity, true, "4321");

        // Unlocking with a different password must show the wrong-password message and leave the
        // stored config limited.
        saveChildrenMode(activity, false, "1234");
        AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.wrong_pass_message), shadowOf(refused).getMessage().toString());
        assertTrue("still locked", ChildrenModeConfigDao.load(activity).isLimited());

        // The password used to lock does unlock: the stored config is no longer limited and the
        // icon is gone.
        saveChildrenMode(activity, false, "4321");
        assertFalse(ChildrenModeConfigDao.load(activity).isLimited());
        assertEquals(View.GONE, activity.findViewById(R.id.img_children_mode).getVisibility());
    }
}
