/*
 * Full-screen key-code screen that shows a loading page while it fetches package groups, then
 * shows up to two package panels. initViews runs from onActivityCreated once the layout is
 * inflated. It shows the loading child, places the coin and key-code input child fragments, and
 * starts the request tagged GET_PACKAGE_TAG. packageCallBack handles the reply: it puts the first
 * two groups into the left and right panels and flips to the result child. onDestroy cancels any
 * request still queued under that tag.
 */
package com.evvador.core.fragment;

import android.annotation.TargetApi;
import android.app.FragmentTransaction;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.android.volley.VolleyError;
import com.evvador.core.R;
import com.evvador.core.fragment.keycode.CoinFragment;
import com.evvador.core.fragment.keycode.InputKeyCodeFragment;
import com.evvador.core.fragment.keycode.PackageMovieFragment;
import com.evvador.core.model.PackageDumpResponse;
import com.evvador.core.model.PackageGroupsData;
import com.evvador.core.model.PackageResponse;
import com.evvador.core.service.AppService;
import com.evvador.core.service.IPackageCallBack;
import com.evvador.core.volley.VolleySingleton;

import java.util.List;

import org.json.JSONObject;

public class KeyCodeFragment extends BaseFragment {
    public static final String KEY_FRAGMENT_TAG = KeyCodeFragment.class.getCanonicalName();
    /**
     * The request in loadPackages and the cancelAll in onDestroy share this tag; the two must stay
     * equal for cancellation to reach the request.
     */
    private static final String GET_PACKAGE_TAG = "KeyCodeFragmentGET_PACKAGE_TAG";

    private ViewFlipper viewFlipper;
    private View rootView;

    /**
     * Each constant maps to a ViewFlipper child by position, LOADING to child 0 and RESUILT to
     * child 1. The flipper therefore needs the loading view first and the result view second.
     */
    private static enum ScreenState {
        LOADING,
        RESUILT;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    public KeyCodeFragment() {
        super();
    }

    private void showScreen(ScreenState state) {
        switch (state) {
            case LOADING:
                viewFlipper.setDisplayedChild(0);
                break;
            case RESUILT:
                viewFlipper.setDisplayedChild(1);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_keycode_fragment, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initViews();
    }

    @Override
    public void onDestroy() {
        // The activity is needed to reach the Volley queue; when there is none, cancellation is
        // skipped.
        if (getActivity() != null) {
            VolleySingleton.getInstance(getActivity().getApplicationContext()).getRequestQueue().cancelAll(GET_PACKAGE_TAG);
        }
        super.onDestroy();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void initViews() {
        // rootView is set in onCreateView, which runs before onActivityCreated, so it is non-null
        // here.
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.view_flipper);

        showScreen(ScreenState.LOADING);

        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment_coin_frame, CoinFragment.newInstance(), CoinFragment.TAG);
        fragmentTransaction.replace(R.id.fragment_input_key_code_frame, InputKeyCodeFragment.newInstance(), InputKeyCodeFragment.TAG);
        // commitAllowingStateLoss lets the transaction commit even after instance state is saved,
        // at the cost of it being missing from that saved state.
        fragmentTransaction.commitAllowingStateLoss();

        loadPackages();
    }

    private IPackageCallBack packageCallBack = new IPackageCallBack() {
        @Override
        public void onError(VolleyError error) {
            // The reply can arrive after the fragment has left its activity, so the Toast is
            // skipped then. On any error the flipper stays on the loading child.
            if (getActivity() == null || isDetached()) {
                return;
            }
            Toast.makeText(getActivity(), R.string.notify_server_connection_error, Toast.LENGTH_SHORT).show();

        }

        @Override
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
        public void onSuccess(PackageResponse result) {
            if (getActivity() == null || isDetached()) {
                return;
            }
            // A null result, an unsuccessful result and a null data object all return without
            // calling showScreen, so the loading child stays shown.
            if (result == null) {
                Toast.makeText(getActivity(), R.string.notify_server_connection_error, Toast.LENGTH_SHORT).show();
                return;
            }
            if (!result.isSuccess()) {
                Toast.makeText(getActivity(), result.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }

            if (result.getData() != null) {
                // getData() is cast to PackageDumpResponse, so the response data must be of that
                // type or a ClassCastException follows.
                List<PackageGroupsData> packageGroupsDatas = ((PackageDumpResponse) result.getData()).getPackageGroups();
                // Only the first two groups are shown. With 3 groups, group 0 goes to the left
                // panel tagged PackageMovieFragment.TAG + ":0", group 1 goes to the right panel
                // tagged ":1", and group 2 is not used. With one group, the right panel is left as
                // it was.
                if (packageGroupsDatas != null && packageGroupsDatas.size() > 0) {
                    FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                    if (packageGroupsDatas.size() > 0) {
                        PackageMovieFragment fragment1 = PackageMovieFragment.newInstance(packageGroupsDatas.get(0));
                        ft.replace(R.id.fragment_package_left, fragment1, PackageMovieFragment.TAG + ":" + "0");
                    }
                    if (packageGroupsDatas.size() > 1) {
                        PackageMovieFragment fragment2 = PackageMovieFragment.newInstance(packageGroupsDatas.get(1));
                        ft.replace(R.id.fragment_package_right, fragment2, PackageMovieFragment.TAG + ":" + "1");
                    }
                    ft.commitAllowingStateLoss();
                }

                // Reached even when the group list is null or empty, so the result page can show
                // without any package panel.
                showScreen(ScreenState.RESUILT);
            }
        }
    };

    private void loadPackages() {
        // Sends an empty JSON object as the request body; the reply comes back through
        // packageCallBack.
        AppService.getPackages(getActivity(), new JSONObject(), packageCallBack, GET_PACKAGE_TAG);
    }
}
