/*
 * Base for activities. Subclasses supply the layout, container, logo and feature switches, and
 * onCreate calls the hooks in a fixed order. It answers the core listener callbacks by opening the
 * key-code screen, the login dialog or an error toast. It shows an update prompt that opens the
 * app's page. Fragment work uses the framework getFragmentManager, and each entry point returns
 * early once the activity is destroyed or finishing.
 */
package com.evvador.core.activity;

import android.app.ActionBar;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.evvador.core.R;
import com.evvador.core.common.DialogManager;
import com.evvador.core.fragment.KeyCodeV2Fragment;
import com.evvador.core.fragment.LoginDialogFragment;
import com.evvador.core.fragment.RegisterDialogFragment;
import com.evvador.core.listener.BaseActivityListener;
import com.evvador.core.listener.IOnServerRepsonseListener;
import com.evvador.core.listener.KeyCodeListener;
import com.evvador.core.utility.StringUtil;

/**
 * Base of every screen. onCreate sets the layout, then runs onContentReady, setupFragment and
 * onPostContentReady in that order, so a subclass can read its intent before its fragment is made.
 * It hosts the login and register dialogs and the key-code screen for the core fragments.
 */
public abstract class BaseActivity extends FragmentActivity
        implements BaseActivityListener, KeyCodeListener, IOnServerRepsonseListener {

    public abstract int getLayoutResId();

    public abstract int getContainerId();

    public abstract int getLogoResId();

    public abstract boolean isSearchEnabled();

    public abstract boolean isMenuEnabled();

    public abstract void setupFragment();

    public abstract String getVersionName();

    public boolean isHomeUpEnabled() {
        return false;
    }

    public boolean isNavigationEnabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        // getActionBar is null when the theme has no action bar; the logo and the up button are
        // then skipped.
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setLogo(getLogoResId());
            actionBar.setDisplayHomeAsUpEnabled(isHomeUpEnabled());
        }
        // Runs after setContentView, so these hooks can find views of the layout.
        onContentReady();
        setupFragment();
        onPostContentReady();
    }

    public void onContentReady() {
    }

    public void onPostContentReady() {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Short-circuits: with the menu disabled, super is not called and no menu shows.
        return isMenuEnabled() && super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onSearchRequested() {
        // Same pattern: with search disabled, it returns false without starting a search.
        return isSearchEnabled() && super.onSearchRequested();
    }

    /**
     * False once the activity is finishing or destroyed: a late back press is then ignored.
     */
    public boolean canHandleBack() {
        return !isFinishing() && !isDestroyed();
    }

    /**
     * True while a login or register dialog that may not be closed is showing.
     */
    public boolean isBackBlocked() {
        return isShowingBlocking(LoginDialogFragment.TAG) || isShowingBlocking(RegisterDialogFragment.TAG);
    }

    private boolean isShowingBlocking(String tag) {
        Fragment dialog = getFragmentManager().findFragmentByTag(tag);
        // A missing tag yields null, which fails the instanceof, so no dialog means not blocked; a
        // dialog that is not yet added does not count either.
        return dialog instanceof android.app.DialogFragment && dialog.isAdded()
                && !((android.app.DialogFragment) dialog).isCancelable();
    }

    /**
     * Puts the key-code (VIP packages) screen into the container under its tag.
     */
    public void showKeyCodeScreen() {
        if (isDestroyed()) {
            return;
        }
        // replace removes whatever fragment held the container; commitAllowingStateLoss lets this
        // run even after the state has been saved, though the change is then lost if the activity
        // is recreated.
        getFragmentManager().beginTransaction()
                .replace(getContainerId(), new KeyCodeV2Fragment(), KeyCodeV2Fragment.TAG)
                .commitAllowingStateLoss();
    }

    /**
     * A fragment hands the VIP action to the host: the key-code screen opens.
     */
    @Override
    public void onSuccess() {
        showKeyCodeScreen();
    }

    /**
     * The VIP action needs a logged-in user: the login dialog opens.
     */
    @Override
    public void onError() {
        showLoginScreen();
    }

    /**
     * A failed server call: its message, or the network error text when it is blank.
     */
    @Override
    public void onServerResponse(String response) {
        String message = StringUtil.isNullOrBlankText(response) ? getString(R.string.notify_network_error) : response;
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    public void showLoginScreen() {
        // No message and no listener, and closeable is true, so the user may dismiss it.
        showLoginDialog(null, true, null);
    }

    public void closeActivity() {
        finish();
    }

    @Override
    public void showLoginDialog(String message, boolean closeable, LoginDialogFragment.LoginDialogListener listener) {
        // A destroyed activity shows no dialog, so a late callback does nothing.
        if (isDestroyed()) {
            return;
        }
        // Shown under the tag that isBackBlocked looks up.
        LoginDialogFragment.newInstance(listener, closeable, message)
                .show(getFragmentManager(), LoginDialogFragment.TAG);
    }

    @Override
    public void showRegisterDialog(String message, boolean closeable, RegisterDialogFragment.RegisterDialogListener listener) {
        if (isDestroyed()) {
            return;
        }
        RegisterDialogFragment.newInstance(listener, closeable, message)
                .show(getFragmentManager(), RegisterDialogFragment.TAG);
    }

    /**
     * Tells the user that a newer version exists. Confirming opens appUrl: the store page when
     * isGooglePlay, else the download link.
     */
    public void showUpdateDialog(String message, final String appUrl, final boolean isGooglePlay) {
        if (isFinishing()) {
            return;
        }
        new DialogManager(this).showTwinButtonAlert(message, getString(R.string.dialog_ok), getString(R.string.dialog_cancel),
                true, true, new DialogManager.TwinBtnAlertDlgListenerWithCancel() {
                    @Override
                    public void onConfirm(boolean isPositive) {
                        // isPositive is not checked, so any confirm opens the URL; cancel does
                        // nothing.
                        openAppUrl(appUrl, isGooglePlay);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    private void openAppUrl(String appUrl, boolean isGooglePlay) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appUrl));
        if (isGooglePlay) {
            // Limits the intent to the Play Store app; without a package, any app that handles the
            // URI may open it.
            intent.setPackage("com.android.vending");
        }
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Thrown when no app takes the intent, e.g. when the store app is not installed; the
            // URL is then shown so the user can see where to go.
            Toast.makeText(this, appUrl, Toast.LENGTH_LONG).show();
        }
    }
}
