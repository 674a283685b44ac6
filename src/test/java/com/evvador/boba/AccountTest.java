/*
 * Drives the home screen's login button through the log-in and register dialogs against the stub
 * backend's accounts, on a landscape TV-sized configuration. Each test starts the main activity,
 * acts on dialog fields by their fields or view ids, then calls StartApp.settle before checking
 * what the home fragment and the dialogs show. The static helpers home, openLogin, logIn and
 * register are shared with VipTest. Stub state and the shared user observers are cleared before
 * every test so accounts and screens from earlier tests do not leak in.
 */
package com.evvador.boba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import com.evvador.boba.activity.MainActivity;
import com.evvador.boba.fragment.MainFragment;
import com.evvador.core.common.MGSyncUserManager;
import com.evvador.core.fragment.LoginDialogFragment;
import com.evvador.core.fragment.RegisterDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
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
        // Clears registrations and other changes earlier tests made to the stub's accounts.
        StubServer.state().reset();
        // The process-wide user observable still holds the screens of earlier tests.
        MGSyncUserManager.getInstance(RuntimeEnvironment.getApplication()).deleteObservers();
    }

    /**
     * The cast returns null for a missing fragment, so callers get a null home if the main
     * fragment was never added.
     */
    static MainFragment home(MainActivity activity) {
        return (MainFragment) activity.getFragmentManager().findFragmentByTag(MainFragment.TAG);
    }

    static LoginDialogFragment openLogin(MainActivity activity) throws InterruptedException {
        // The same button logs in or out depending on its text; here it is expected to open the
        // dialog.
        home(activity).mLogin.performClick();
        StartApp.settle(300);
        LoginDialogFragment login = (LoginDialogFragment) activity.getFragmentManager().findFragmentByTag(LoginDialogFragment.TAG);
        assertNotNull("the login dialog opens", login);
        return login;
    }

    /**
     * Submits through mButtonReg and waits; callers check the outcome, which may be an error
     * message or a closed dialog.
     */
    static void logIn(LoginDialogFragment login, String email, String password) throws InterruptedException {
        login.mEmail.setText(email);
        login.mPassword.setText(password);
        login.mButtonReg.performClick();
        StartApp.settle(800);
    }

    /**
     * Opens the register dialog through the login dialog's link and submits the form; the reply
     * is still to come.
     */
    static RegisterDialogFragment register(MainActivity activity, String name, String email, String password, String phone)
            throws InterruptedException {
        openLogin(activity).mRegisterText.performClick();
        StartApp.settle(300);
        RegisterDialogFragment register = (RegisterDialogFragment) activity.getFragmentManager().findFragmentByTag(RegisterDialogFragment.TAG);
        register.mName.setText(name);
        register.mEmail.setText(email);
        register.mPassword.setText(password);
        register.mPhone.setText(phone);
        // The submit button is reached by view id rather than a field of the dialog.
        register.getView().findViewById(R.id.register_dialog_button).performClick();
        return register;
    }

    @Test
    public void registerThenLogOutThenLogIn() throws Exception {
        MainActivity activity = MainActivityTest.startMain();
        MainFragment home = home(activity);
        assertEquals(activity.getString(R.string.login), home.mLogin.getText().toString());

        // register returns before the stub's reply, so this test waits itself before checking the
        // home screen.
        register(activity, "New Viewer", "new@example.com", "secret7", "0900000002");
        StartApp.settle(800);
        assertEquals("new@example.com", home.mUserEmail.getText().toString());
        assertEquals(activity.getString(R.string.logout), home.mLogin.getText().toString());

        // While logged in the button reads logout, so clicking it logs out and hides the email.
        home.mLogin.performClick();
        StartApp.settle(800);
        assertEquals(View.GONE, home.mUserEmail.getVisibility());
        assertEquals(activity.getString(R.string.login), home.mLogin.getText().toString());

        logIn(openLogin(activity), "new@example.com", "secret7");
        // A successful log-in removes the dialog from the fragment manager.
        assertNull("the dialog closes", activity.getFragmentManager().findFragmentByTag(LoginDialogFragment.TAG));
        assertEquals("new@example.com", home.mUserEmail.getText().toString());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageInTheDialog() throws Exception {
        MainActivity activity = MainActivityTest.startMain();
        LoginDialogFragment login = openLogin(activity);
        // One character off the password that logs in successfully in VipTest, so the stub rejects
        // it and its message text is shown.
        logIn(login, "viewer@example.com", "viewer124");
        assertEquals(View.VISIBLE, login.mMessageText.getVisibility());
        assertEquals("Wrong email or password", login.mMessageText.getText().toString());
        assertTrue("still open", login.isAdded());
        assertEquals(View.GONE, home(activity).mUserEmail.getVisibility());
    }

    @Test
    public void aDialogThatMayNotBeClosedKeepsItsMessageAndStaysOpenOnBackAfterRecreation() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        StartApp.settle(1500);
        // The false argument is what makes this dialog one that back may not close, per the
        // assertions below.
        controller.get().showLoginDialog("Log in to watch", false, null);
        StartApp.settle(300);
        // The fragment is looked up again from the new activity because recreation replaces both.
        controller.recreate();
        StartApp.settle(1500);

        MainActivity activity = controller.get();
        LoginDialogFragment login = (LoginDialogFragment) activity.getFragmentManager().findFragmentByTag(LoginDialogFragment.TAG);
        assertEquals("Log in to watch", login.mMessageText.getText().toString());
        // Back is sent to the dialog itself, not the activity.
        login.getDialog().onBackPressed();
        StartApp.settle(300);
        assertTrue("back leaves the login dialog open", login.getDialog().isShowing());

        login.mRegisterText.performClick();
        StartApp.settle(300);
        RegisterDialogFragment register = (RegisterDialogFragment) activity.getFragmentManager().findFragmentByTag(RegisterDialogFragment.TAG);
        register.getDialog().onBackPressed();
        StartApp.settle(300);
        assertTrue("back leaves the register dialog open", register.getDialog().isShowing());
    }

    @Test
    public void aRegistrationAnsweredAfterTheScreenStoppedStillLogsIn() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        StartApp.settle(1500);
        MainActivity activity = controller.get();
        RegisterDialogFragment register = register(activity, "Late Viewer", "late@example.com", "secret8", "0900000003");
        // The register reply is left to arrive during the settle while the activity is stopped
        // with its state saved.
        controller.pause().stop().saveInstanceState(new Bundle());
        StartApp.settle(800);

        controller.start().resume();
        StartApp.settle(300);
        // The reference held from before the stop must no longer be added once the screen resumes.
        assertFalse("the dialog closed", register.isAdded());
        assertEquals("late@example.com", home(activity).mUserEmail.getText().toString());
    }
}
