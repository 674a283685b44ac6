/*
 * Shared base for the app's screens that decides at creation whether to show the content fragment
 * at once, after a login check, or after a server status check that stores the returned user info.
 * The handler queue sets the order: the pending loader appears before the status request is sent,
 * and content is built only after a successful reply. A failed or empty status reply opens a retry
 * dialog whose buttons restart the check or close the screen. Login, register and keycode events
 * from the core fragments lead either to fragments in this activity or to scheme URIs opened
 * through OutSideToMainActivityTranslatorActivity.
 */
package com.evvador.boba.ui.activity;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.android.volley.VolleyError;
import com.evvador.boba.R;
import com.evvador.boba.common.ContentManager;
import com.evvador.boba.keycode.KeycodeActivity;
import com.evvador.boba.uri.UriConstant;
import com.evvador.core.activity.BaseActivity;
import com.evvador.core.common.DialogManager;
import com.evvador.core.common.MGSyncUserManager;
import com.evvador.core.fragment.LoginFragment;
import com.evvador.core.fragment.RegisterFragment;
import com.evvador.core.model.CheckStatusResponse;
import com.evvador.core.service.AppService;
import com.evvador.core.service.ICheckStatusCallback;
import com.evvador.core.utility.AuthUtil;
import com.evvador.core.utility.CommonUtil;
import com.evvador.core.utility.StringUtil;

public abstract class BobaBaseActivity extends BaseActivity {

	/**
	 * Main-thread handler that queues the startup steps; posted runnables run in the order they
	 * were posted, after the current callback returns.
	 */
	private Handler handler = new Handler();
	private DialogManager dialogManager = null;

	private  Runnable statusRunnable = new Runnable() {
		@Override
		public void run() {
			refreshUserStatus();
		}
	};

	private  Runnable pendingRunnable = new Runnable() {
		@Override
		public void run() {
			showPendingLoading();
		}
	};

	private  Runnable proceedRunnable = new Runnable() {
		@Override
		public void run() {
			initContentFragment();
		}
	};

	/**
	 * Outcome of the status check. A null reply, an unsuccessful one, or one with no data or no
	 * user info shows the retry dialog with the server message, or the network error text when
	 * that message is empty; only a reply with user info stores it and goes on to the content.
	 */
	private  ICheckStatusCallback statusCallback = new ICheckStatusCallback() {
		@Override
		public void onError(VolleyError error) {
			// Ignored once the activity is finishing.
			if(false ==  isFinishing()) {
				// retry the status check up to three times before showing the error dialog
				if (retryCount < 3) {
					// Example: errors at retryCount 0, 1 and 2 each send another request, so the
					// fourth failure in a row, at retryCount 3, opens the dialog.
					retryCount++;
					AppService.checkStatus(BobaBaseActivity.this, null, statusCallback, null);
				} else {
					showErrorDialog("", retryDialogListener);
				}
			}
		}

		@Override
		public void onResponse(CheckStatusResponse response) {
			if(false ==  isFinishing()) {
				// Any reply ends the error streak, so a later failure gets a fresh set of retries.
				retryCount = 0;
				if(null ==  response) {
					showErrorDialog("", retryDialogListener);
				}
				else if(false ==  response.isSuccess()) {
					showErrorDialog(response.getMessage(), retryDialogListener);
				}
				else if(null ==  response.getData()) {
					showErrorDialog(response.getMessage(), retryDialogListener);
				}
				else {
					String userInfo = response.getData().getUserInfo();

					if(null ==  userInfo) {
						showErrorDialog(response.getMessage(), retryDialogListener);
					}
					else {
						// Stored before proceedRunnable is posted, so the value is already in
						// preferences when initContentFragment runs.
						CommonUtil.putPreference(BobaBaseActivity.this, "User_Info", userInfo);

						handler.post(proceedRunnable);
					}
				}
			}
		}
	};

	/**
	 * Both buttons restart the check whatever isConfirm is; cancelling the dialog closes the
	 * activity.
	 */
	private DialogManager.TwinBtnAlertDlgListenerWithCancel retryDialogListener = new DialogManager.TwinBtnAlertDlgListenerWithCancel() {

		@Override
		public void onButtonClick(boolean isConfirm) {
			refreshUserStatus();
		}

		@Override
		public void onCancel() {
			finish();
		}

	};

	protected boolean isLoginRequired() {
		return false;
	}

	@Override
	protected boolean isUserSyncEnabled() {
		return true;
	}

	@Override
	public void onKeycodeSelected() {
		launchKeyCodeScreen();
	}

	/**
	 * Reloads the user cache and empties the back stack before the base handling, then starts a
	 * user sync.
	 */
	@Override
	public void onLoginSuccess() {
		ContentManager.getInstance(getApplicationContext()).loadUserCache();
		clearBackStack();

		super.onLoginSuccess();

		MGSyncUserManager.getInstance(getApplicationContext()).syncUser();
	}

	@Override
	public void onRegisterSelected() {
		showRegisterFragment();

		MGSyncUserManager.getInstance(getApplicationContext()).syncUser();
	}

	@Override
	public void onRegisterSuccess() {
		ContentManager.getInstance(getApplicationContext()).loadUserCache();
		clearBackStack();

		super.onRegisterSuccess();

		MGSyncUserManager.getInstance(getApplicationContext()).syncUser();
	}

	@Override
	public void onFragmentBack() {
		FragmentManager fm = getFragmentManager();

		// With an empty back stack nothing happens.
		if(0 < fm.getBackStackEntryCount()) {
			fm.popBackStack();
		}
	}

	@Override
	public void onLoginSelected() {
		launchLoginScreen();

		MGSyncUserManager.getInstance(getApplicationContext()).syncUser();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		dialogManager = new DialogManager(this);

		// Exactly one startup path runs: the login check, the status check with loader, or direct
		// content.
		if(isLoginRequired()){
			checkLoginStatus();
		}
		else if(true ==  needsStatusCheck()) {
			// Posted in this order so the pending loader is shown before the status request
			// starts.
			handler.post(pendingRunnable);
			handler.post(statusRunnable);
		}
		else {
			handler.post(proceedRunnable);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	protected void openKeycodeScreen() {
        // Posting puts off the launch until the current callback has returned.
        new Handler().post(new Runnable() {

            @Override
            public void run() {
            	Intent intent = new Intent(BobaBaseActivity.this, KeycodeActivity.class);
                startActivity(intent);
            }
        });
	}

	private void checkLoginStatus() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				// An authorised user gets content at once; anyone else gets the login fragment
				// with no back-stack entry.
				if(AuthUtil.checkAuth(getBaseContext())) {
					initContentFragment();
				}
				else {
					showLoginFragment(false);
				}
			}
		});
	}

	private void refreshUserStatus() {
		// retryCount is reset so that a manual retry again gets three automatic retries.
		AuthUtil.checkAuth(BobaBaseActivity.this);
		retryCount = 0;

		AppService.checkStatus(getApplicationContext(), null, statusCallback, null);
	}

	private void showErrorDialog(String message, DialogManager.TwinBtnAlertDlgListenerWithCancel listener) {
		String notifyMessage = message;

		// Covers both null and empty; for example, the null-response case passes an empty string
		// and gets the network error text.
		if(StringUtil.isNullOrEmpty(message)) {
			notifyMessage = getResources().getString(R.string.notify_network_error);
		}

		dialogManager.showTwinBtnAlertDialog(notifyMessage, getString(R.string.dialog_retry), getString(R.string.dialog_close), true, true, listener);
	}

	public void showLoginFragment(boolean addToBackstack) {
		LoginFragment fragment = new LoginFragment();
		Bundle args = new Bundle();
		args.putString("app_version", getVersionText());
		args.putInt("app_logo", getIconResId());
		fragment.setArguments(args);

		// The direct transaction below records no back-stack entry, so onFragmentBack cannot pop
		// the login fragment.
		if(addToBackstack) {
			addFragment(fragment, LoginFragment.TAG);
		}
		else {
			FragmentTransaction ft = getFragmentManager().beginTransaction();
			ft.add(getContainerResId(), fragment, LoginFragment.TAG);
			ft.commit();
		}
	}

	private void showRegisterFragment() {
		RegisterFragment fragment = new RegisterFragment();
		Bundle args = new Bundle();
		args.putString("app_version", getVersionText());
		args.putInt("app_logo", getIconResId());
		fragment.setArguments(args);

		addFragment(fragment, RegisterFragment.TAG);
	}

	private void clearBackStack() {
		FragmentManager fm = getFragmentManager();

		// Requests one pop per counted entry; popBackStack is asynchronous, so the count read in
		// the condition does not drop while the loop runs.
		for(int i = 0; i < fm.getBackStackEntryCount(); i++) {
			fm.popBackStack();
		}
	}

	private void launchLoginScreen() {
        StringBuilder url = new StringBuilder(UriConstant.SchemeUri.SCHEME_LOG_IN_SCREEN.getValue()+"://");
		Intent intent = OutSideToMainActivityTranslatorActivity.createIntent(getApplicationContext(), url.toString());
        getApplicationContext().startActivity(intent);
	}

	private void launchKeyCodeScreen() {
		StringBuilder url = new StringBuilder(UriConstant.SchemeUri.SCHEME_KEY_CODE.getValue()+"://");
		Intent intent = OutSideToMainActivityTranslatorActivity.createIntent(getApplicationContext(), url.toString());
		getApplicationContext().startActivity(intent);
	}
}
