/*
 * Base for screen presenters. It holds the Android context, the view and the router, and
 * subclasses use them directly through these public fields.
 */
package com.evvador.boba.core.presenter;

import android.content.Context;

import com.evvador.boba.core.router.IBaseRouter;
import com.evvador.core.fragment.LoginDialogFragment;

public abstract class BasePresenter<TView, TRouter extends IBaseRouter> {
	public Context context;
	public TView view;
	public TRouter router;

	public BasePresenter(Context context, TView view, TRouter router) {
		this.context = context;
		this.view = view;
		this.router = router;
	}

	public void navigateBack() {
		// Navigation calls are skipped silently when the presenter was built without a router.
		if (router != null) {
			router.closeActivity();
		}
	}

	public void showLoginDialog(final String message, final boolean playAfterLogin, final LoginDialogFragment.LoginDialogListener listener) {
		if (router != null) {
			router.showLoginDialog(message, playAfterLogin, listener);
		}
	}
}
