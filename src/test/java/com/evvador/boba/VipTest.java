/*
 * Checks the VIP package screen reached from the home screen's Activate VIP button, using the stub
 * backend's accounts and coin balances. A logged-out viewer is first shown the log-in dialog, then
 * the package fragment with its groups and customer. Buying goes through the confirm child dialog
 * and its result alert, which buyFirstPackage reads. The stub's coin balance decides whether a
 * purchase succeeds, and the package list is scrolled to its end to check where the last package
 * sits.
 */
package com.evvador.boba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvador.boba.activity.MainActivity;
import com.evvador.core.fragment.BuyPackageConfirmDialog;
import com.evvador.core.fragment.KeyCodeV2Fragment;
import com.evvador.core.fragment.LoginDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StubServer;

/**
 * VIP packages, opened from the home screen's "Activate VIP" button against the stub backend.
 */
@RunWith(BobaTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public class VipTest {

    @Before
    public void startBackend() {
        StubServer.start();
        // Gives each test fresh coin balances and VIP flags.
        StubServer.state().reset();
    }

    /** Confirms the first package and returns the message of the answer's alert. */
    private static String buyFirstPackage(Fragment keyCode) throws InterruptedException {
        // findViewById returns the first matching button in the hierarchy, which is the first
        // package.
        keyCode.getView().findViewById(R.id.item_package_button).performClick();
        StartApp.settle(300);
        // The confirm dialog is a child fragment of the package screen, so it is found through the
        // child manager.
        Fragment confirm = keyCode.getChildFragmentManager().findFragmentByTag(BuyPackageConfirmDialog.CANONICAL_NAME);
        confirm.getView().findViewById(R.id.package_confirm).performClick();
        StartApp.settle(1500);
        // The buy answer appears as the most recent alert dialog.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void homeButtonShowsPackagesAndTheCustomerAndBuyingNeedsCoins() throws Exception {
        MainActivity main = MainActivityTest.startMain();
        // Logged out, this button is expected to bring up the log-in dialog found below.
        AccountTest.home(main).mActiveVip.performClick();
        StartApp.settle(1500);
        assertFalse("the app stays open", main.isFinishing());

        LoginDialogFragment login = (LoginDialogFragment) main.getFragmentManager().findFragmentByTag(LoginDialogFragment.TAG);
        AccountTest.logIn(login, "viewer@example.com", "viewer123");
        StartApp.settle(700);

        Fragment keyCode = main.getFragmentManager().findFragmentByTag(KeyCodeV2Fragment.TAG);
        String text = MainActivityTest.screenText(main);
        assertTrue(text, text.contains("VIP Full HD") && text.contains("VIP Bluray") && text.contains("1 month Full HD"));
        assertTrue(text, text.contains("Test Viewer"));

        // The stub account starts without enough coins, so nothing is bought.
        assertEquals("Not enough coins to buy 1 month Full HD", buyFirstPackage(keyCode));
        assertFalse(StubServer.state().isVip("viewer@example.com"));

        StubServer.state().setCoins("viewer@example.com", 70);
        assertEquals("Bought 1 month Full HD", buyFirstPackage(keyCode));
        assertTrue(StubServer.state().isVip("viewer@example.com"));
        // Set to 70 coins before the purchase, the customer line then shows 20.0.
        assertEquals("20.0", ((TextView) keyCode.getView().findViewById(R.id.keycode_customer_coin)).getText().toString());

        // The second group has more packages than the first; its last one is offered too.
        RecyclerView packages = keyCode.getView().findViewById(R.id.package_group_list);
        // Only rows laid out as child views can be searched, so the list is scrolled to its last
        // adapter position first.
        packages.scrollToPosition(packages.getAdapter().getItemCount() - 1);
        StartApp.settle(300);
        text = MainActivityTest.screenText(main);
        assertTrue(text, text.contains("12 months Bluray"));
        // It sits in the right half of the six columns, under its group's header.
        int column = -1;
        for (int i = 0; i < packages.getChildCount(); i++) {
            TextView name = packages.getChildAt(i).findViewById(R.id.item_package_name);
            if (name != null && name.getText().toString().equals("12 months Bluray")) {
                column = ((GridLayoutManager.LayoutParams) packages.getChildAt(i).getLayoutParams()).getSpanIndex();
            }
        }
        // Span indices 3 to 5 are the right half of six columns; -1 means the package was not
        // found at all.
        assertTrue("column " + column, column >= 3);
    }
}
