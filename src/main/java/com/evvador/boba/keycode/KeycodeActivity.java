/*
 * Activity that shows a KeyCodeFragment in its container view and declares that login is required.
 * It also supplies the base activity's layout, icon and version text.
 */
package com.evvador.boba.keycode;

import android.app.FragmentManager;
import android.app.FragmentTransaction;

import com.evvador.boba.R;
import com.evvador.boba.ui.activity.BobaBaseActivity;
import com.evvador.core.fragment.KeyCodeFragment;

public class KeycodeActivity extends BobaBaseActivity
{
    @Override
    protected void initContentFragment()
    {
        KeyCodeFragment fragment = new KeyCodeFragment();
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Replacing under KeyCodeFragment.TAG lets the fragment be found later by that tag.
        fragmentTransaction.replace(getContainerResId(), fragment, KeyCodeFragment.TAG);
        fragmentTransaction.commit();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_keycode;
    }

    @Override
    protected int getContainerResId() {
        return R.id.container;
    }

    @Override
    protected String getVersionText() {
        return getString(R.string.app_version);
    }

    @Override
    protected int getIconResId() {
        return R.drawable.imovies_v3_1;
    }

    @Override
    protected boolean isLoginRequired() {
        return true;
    }

    @Override
    public void onBackPressed()
    {
        // Back is ignored while processing or while back presses are disabled; the default back
        // behaviour runs only when both checks allow it.
        if(isBackPressEnabled() && !isProcessing())
        {
            super.onBackPressed();
        }
    }
}
