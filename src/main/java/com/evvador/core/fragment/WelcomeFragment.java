/*
 * Shows a loading screen with the app name, a version string and a logo image. newInstance stores
 * the version and logo resource in the fragment arguments. onCreate reads them back, preferring
 * saved state over the arguments, and onSaveInstanceState writes them out under the same keys so
 * they survive recreation. Once the activity is created and the view exists, the loading-screen
 * views are found and filled.
 */
package com.evvador.core.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvador.core.R;

public class WelcomeFragment extends Fragment  {
    public static final String TAG = WelcomeFragment.class.getCanonicalName();
    public TextView appNameView;
    public TextView versionView;
    public ImageView logoView;
    public View loadingScreen;
    public String appVersion;
    public int appLogo;

    /**
     * The keys "app_version" and "app_logo" must match those read in onCreate and written in
     * onSaveInstanceState.
     */
    public static WelcomeFragment newInstance(String version, int logo) {
        WelcomeFragment fragment = new WelcomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("app_version", version);
        bundle.putInt("app_logo", logo);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Needs getView() to be non-null, so it only works after onCreateView; if the layout has no
     * loading_screen view, nothing is bound or filled.
     */
    public final void bindLoadingViews() {
        loadingScreen = getView().findViewById(R.id.loading_screen);
        if (loadingScreen != null) {
            appNameView = (TextView) loadingScreen.findViewById(R.id.loading_screen_app_name);
            versionView = (TextView) loadingScreen.findViewById(R.id.loading_screen_version);
            TextView mesageView = (TextView) loadingScreen.findViewById(R.id.loading_screen_message);
            logoView = (ImageView) loadingScreen.findViewById(R.id.loading_screen_logo);
            appNameView.setText(getString(R.string.app_name));
            versionView.setText(appVersion);
            // appLogo is 0 when neither the arguments nor the saved state held a logo.
            logoView.setImageResource(appLogo);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindLoadingViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes precedence because it holds the values from the last
        // onSaveInstanceState, which carries the same two keys as the arguments.
        Bundle dataBundle = savedInstanceState != null ?
                savedInstanceState :
                getArguments();
        if (dataBundle != null) {
            // A missing key gives 0 for the logo and null for the version.
            this.appLogo = dataBundle.getInt("app_logo");
            this.appVersion = dataBundle.getString("app_version");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_welcome, container, false);
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("app_version", appVersion);
        outState.putInt("app_logo", appLogo);
    }
}
