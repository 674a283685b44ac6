/*
 * Robolectric tests that drive the home screen's login button through the login and register
 * dialogs and check what the home fragment shows afterwards. Each test starts the stub backend
 * from reset state, so an account registered in one test does not carry into the next.
 */
package com.evvador.boba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.evvador.boba.activity.MainActivity;
import com.evvador.boba.fragment.MainFragment;
import com.evvador.core.common.MGSyncUserManager;
import com.evvador.core.fragment.LoginDialogFragment;
import com.evvador.core.fragment.RegisterDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * Log-in and register dialogs opened from the home screen's login button, against the stub's
 * accounts.
 */
@RunWith(BobaTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public class AccountTest {

    @Before
    public void startBackend() {
        StubServer.start();
        StubServer.state().reset();
        // The process-wide user observable still holds the screens of earlier tests.
        MGSyncUserManager.getInstance(RuntimeEnvironment.getApplication()).deleteObservers();
    }

    /**
     * Looked up by its tag in getFragmentManager, the same manager the dialogs are shown in.
     */
    static MainFragment home(MainActivity activity) {
        return (MainFragment) activity.getFragmentManager().findFragmentByTag(MainFragment.TAG);
    }

    static LoginDialogFragment openLogin(MainActivity activity) throws InterruptedException {
        // While logged out, clicking mLogin opens the dialog; the short settle lets its
        // transaction run before the lookup.
        home(activity).mLogin.performClick();
        StartApp.settle(300);
        LoginDialogFragment login = (LoginDialogFragment) activity.getFragmentManager().findFragmentByTag(LoginDialogFragment.TAG);
        assertNotNull("the login dialog opens", login);
        return login;
    }

    static void logIn(LoginDialogFragment login, String email, String password) throws InterruptedException {
        login.mEmail.setText(email);
        login.mPassword.setText(password);
        // mButtonReg submits the form; the longer settle leaves room for the stub's reply.
        login.mButtonReg.performClick();
        StartApp.settle(800);
    }

    @Test
    public void registerThenLogOutThenLogIn() throws Exception {
        MainActivity activity = MainActivityTest.startMain();
        MainFragment home = home(activity);
        assertEquals(activity.getString(R.string.login), home.mLogin.getText().toString());

        // The register dialog is reached through the login dialog's mRegisterText.
        openLogin(activity).mRegisterText.performClick();
        StartApp.settle(300);
        RegisterDialogFragment register = (RegisterDialogFragment) activity.getFragmentManager().findFragmentByTag(RegisterDialogFragment.TAG);
        register.mName.setText("New Viewer");
        register.mEmail.setText("new@example.com");
        register.mPassword.setText("secret7");
        register.mPhone.setText("0900000002");
        // A successful register also logs the new user in: the home fragment shows the email and
        // the button turns to logout.
        register.getView().findViewById(R.id.register_dialog_button).performClick();
        StartApp.settle(800);
        assertEquals("new@example.com", home.mUserEmail.getText().toString());
        assertEquals(activity.getString(R.string.logout), home.mLogin.getText().toString());

        // The same button, pressed while logged in, logs out.
        home.mLogin.performClick();
        StartApp.settle(800);
        assertEquals(View.GONE, home.mUserEmail.getVisibility());
        assertEquals(activity.getString(R.string.login), home.mLogin.getText().toString());

        // Logging in with the account just registered shows that the stub kept it across the
        // logout.
        logIn(openLogin(activity), "new@example.com", "secret7");
        assertNull("the dialog closes", activity.getFragmentManager().findFragmentByTag(LoginDialogFragment.TAG));
        assertEquals("new@example.com", home.mUserEmail.getText().toString());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageInTheDialog() throws Exception {
        MainActivity activity = MainActivityTest.startMain();
        LoginDialogFragment login = openLogin(activity);
        // With a wrong password, the server's text appears in the dialog, which stays open and
        // logs nobody in.
        logIn(login, "viewer@example.com", "viewer124");
        assertEquals(View.VISIBLE, login.mMessageText.getVisibility());
        assertEquals("Wrong email or password", login.mMessageText.getText().toString());
        assertTrue("still open", login.isAdded());
        assertEquals(View.GONE, home(activity).mUserEmail.getVisibility());
    }
}
