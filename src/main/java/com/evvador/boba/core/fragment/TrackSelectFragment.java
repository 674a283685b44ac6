/*
 * Leanback settings host that shows a TrackSelectionContentFragment as its preference screen. The
 * initial screen and each request to open a preference screen both start a new content fragment,
 * while requests to open a preference fragment are left unhandled.
 */
package com.evvador.boba.core.fragment;

import android.app.Fragment;

import androidx.leanback.preference.LeanbackSettingsFragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragment;
import androidx.preference.PreferenceScreen;

public class TrackSelectFragment extends LeanbackSettingsFragment {
    public final Fragment createContentFragment(){
        return new TrackSelectionContentFragment();

    }

    @Override
    public void onPreferenceStartInitialScreen() {
        startPreferenceFragment(createContentFragment());
    }

    @Override
    public boolean onPreferenceStartFragment(PreferenceFragment preferenceFragment, Preference preference) {
        return false;
    }

    @Override
    public boolean onPreferenceStartScreen(PreferenceFragment preferenceFragment, PreferenceScreen preferenceScreen) {
        startPreferenceFragment(createContentFragment());
        return false;
    }
}
