/*
 * Android routing base that forwards navigation requests to the BaseActivity it holds, so screens
 * can be driven through the IBaseRouter interface. The login and close calls do nothing while
 * activity is null, as it is after the no-argument constructor until the public field is assigned.
 */
package com.evvador.boba.core.router;

import android.content.Intent;
import android.os.Bundle;

import com.evvador.boba.core.activity.YoutubeActivity;
import com.evvador.core.activity.BaseActivity;
import com.evvador.core.fragment.LoginDialogFragment;

public class BaseRouter implements IBaseRouter {

    public BaseActivity activity;

    public BaseRouter () {

    }


    public BaseRouter(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showLoginDialog(String tag, boolean backEnable, LoginDialogFragment.LoginDialogListener listener) {
        if (activity == null)
            return;
        activity.showLoginDialog(tag, backEnable, listener);
    }

    @Override
    public void openLoginScreen() {
        if (activity == null)
            return;
        activity.showLoginScreen();
    }

    @Override
    public void closeActivity() {
        if (activity == null)
            return;
        activity.closeActivity();
    }

    @Override
    public void openYoutubeVideo(String youtubeId) {
        // Starts YoutubeActivity with the video id in a Bundle under "VIDEO_ID"; the receiving
        // activity has to read that same key.
        Intent intent = new Intent(activity, YoutubeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("VIDEO_ID", youtubeId);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
