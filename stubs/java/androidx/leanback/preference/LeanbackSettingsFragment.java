// Stand-in for leanback-preference's settings host, which no registry here serves (the preference
// library it stands on is served and built). It keeps what TrackSelectFragment uses: the three
// callbacks it overrides, and startPreferenceFragment showing the fragment it is given.
package androidx.leanback.preference;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragment;
import androidx.preference.PreferenceScreen;

public abstract class LeanbackSettingsFragment extends Fragment {
    private final int containerId = View.generateViewId();

    /** Shows the first settings screen, with startPreferenceFragment. */
    public abstract void onPreferenceStartInitialScreen();

    public abstract boolean onPreferenceStartFragment(PreferenceFragment caller, Preference pref);

    public abstract boolean onPreferenceStartScreen(PreferenceFragment caller, PreferenceScreen pref);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        frame.setId(containerId);
        return frame;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState == null) onPreferenceStartInitialScreen();
    }

    /** Shows the fragment in place of the current settings screen. */
    public void startPreferenceFragment(Fragment fragment) {
        // This stub replaces the screen without adding to the back stack, unlike the library,
        // which keeps the earlier screen there so that Back returns to it.
        getChildFragmentManager().beginTransaction().replace(containerId, fragment).commit();
    }
}
