/*
 * Navigation calls shared by every screen router: a login dialog or screen, closing the current
 * activity, and playing a video by its id.
 */
package com.evvador.boba.core.router;

import com.evvador.core.fragment.LoginDialogFragment;

public interface IBaseRouter {
    void showLoginDialog(String tag, boolean backEnable, LoginDialogFragment.LoginDialogListener listener);
    void openLoginScreen();
    void closeActivity();
    void openYoutubeVideo(String youtubeId);
}
