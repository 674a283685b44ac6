/*
 * Shows one group of purchasable packages in a three-column grid and buys a package on request.
 * The group arrives as a JSON string in the arguments, is restored in onCreate from the saved
 * state or the arguments, and is written back in onSaveInstanceState. PackageAdapter reports taps
 * through buyPackageListener, which checks the stored user, asks for confirmation and calls
 * purchasePackage. buyPackageCallback closes the loading dialog and then reports an error, routes
 * to login through the host's KeyCodeListener, or shows the server message and saves the updated
 * user through MGSyncUserManager. onDestroy cancels pending purchases by BUY_PACKAGE_TAG.
 */
package com.evvador.core.fragment.keycode;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.evvador.core.R;
import com.evvador.core.adapter.PackageAdapter;
import com.evvador.core.common.DialogManager;
import com.evvador.core.common.MGSyncUserManager;
import com.evvador.core.listener.BuyPackageListener;
import com.evvador.core.listener.KeyCodeListener;
import com.evvador.core.model.BuyPackageData;
import com.evvador.core.model.BuyPackageResponse;
import com.evvador.core.model.PackageGroupsData;
import com.evvador.core.model.User;
import com.evvador.core.service.AppService;
import com.evvador.core.service.IBuyPackageCallback;
import com.evvador.core.utility.AuthUtil;
import com.evvador.core.utility.ScreenUtil;
import com.evvador.core.volley.VolleySingleton;
import com.evvador.core.widget.CustomGridLayoutManager;
import com.evvador.core.widget.SpaceItemDecoration;

import org.json.JSONException;
import org.json.JSONObject;

public class PackageMovieFragment extends Fragment {

    public static final String TAG = PackageMovieFragment.class.getCanonicalName();
    /**
     * Bundle key holding the Gson JSON of packageGroups, used by both the arguments and the saved
     * state.
     */
    private static final String DATA_PARAM = "DATA_PARAM";
    /**
     * Tags every purchase request so onDestroy can cancel only this fragment's calls in the shared
     * Volley queue.
     */
    private static final String BUY_PACKAGE_TAG = "PackageMovieFragmentBUY_PACKAGE_TAG";
    private View rootView;
    private CustomGridLayoutManager layoutManager;
    private RecyclerView recyclerView;
    /**
     * Null when the host does not implement KeyCodeListener; login prompts then do nothing on
     * confirm.
     */
    private KeyCodeListener keyCodeListener;
    private DialogManager dialogManager;
    private PackageAdapter adapter;
    /**
     * Set in onCreate before any view code runs. initViews, the adapter and updateRecyclerHeight
     * all read it.
     */
    private PackageGroupsData packageGroups;

    public PackageMovieFragment() {
    }

    public static PackageMovieFragment newInstance(PackageGroupsData packageGroups) {
        PackageMovieFragment fragment = new PackageMovieFragment();
        Gson gson = new Gson();
        Bundle args = new Bundle();
        // Stored as a JSON string, so onCreate must parse it back into PackageGroupsData with
        // Gson.
        args.putString(DATA_PARAM, gson.toJson(packageGroups));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            keyCodeListener = (KeyCodeListener) activity;
        } catch (ClassCastException e) {
            Log.e(TAG, e.getMessage());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes priority, since onSaveInstanceState writes the same key. One of the
        // two bundles must be present, so the fragment has to be created through newInstance.
        Bundle args = savedInstanceState != null ? savedInstanceState : getArguments();
        Gson gson = new Gson();
        packageGroups = gson.fromJson(args.getString(DATA_PARAM), PackageGroupsData.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_package_movie, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Gson gson = new Gson();
        outState.putString(DATA_PARAM, gson.toJson(packageGroups));
    }

    @Override
    public void onDestroy() {
        if (getActivity() != null) {
            VolleySingleton.getInstance(getActivity().getApplicationContext()).getRequestQueue().cancelAll(BUY_PACKAGE_TAG);
        }
        super.onDestroy();
    }

    private void initViews() {
        dialogManager = new DialogManager(getActivity());
        recyclerView = (RecyclerView) rootView.findViewById(R.id.fragment_package_movie_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.item_package_margin)));
        // Three columns; the span lookup below lets rows that are not package items fill all
        // three.
        layoutManager = new CustomGridLayoutManager(getActivity().getApplicationContext(), 3);
        layoutManager.setScrollEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PackageAdapter(getActivity(), packageGroups, buyPackageListener);
        recyclerView.setAdapter(adapter);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Package items take one column, other rows span the whole width
                return adapter.isPackageItem(position) ? 1 : 3;
            }
        });
        // Called last, once the adapter is set, because it sizes the list from packageGroups.
        updateRecyclerHeight();
    }

    private void updateRecyclerHeight() {
        int packageMargin = getResources().getDimensionPixelSize(R.dimen.package_margin);
        int packageSpanCount;
        // Package rows are the package count divided by three, rounded up. For example, 7 packages
        // give 7 / 3 = 2 plus 1 for the remainder, so 3 rows, while 6 give exactly 2.
        if (packageGroups.getPackages().size() % 3 == 0) {
            packageSpanCount = packageGroups.getPackages().size() / 3;
        } else {
            packageSpanCount = packageGroups.getPackages().size() / 3 + 1;
        }
        int height = getResources().getDimensionPixelSize(R.dimen.item_package_size) + 2 * packageMargin;
        int width = (ScreenUtil.getScreenWidth(getActivity().getApplicationContext()) / 2) - packageMargin;
        // The list gets one row more than the package rows, each row item_package_size plus a
        // margin above and below; with 3 package rows that is 4 row heights. The width is half the
        // screen width minus one package margin.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, (packageSpanCount + 1) * height);
        recyclerView.setLayoutParams(params);
    }

    private BuyPackageListener buyPackageListener = new BuyPackageListener() {
        @Override
        public void onBuyPackage(final int id) {
            User user = AuthUtil.getUser(getActivity().getApplicationContext());
            // No stored user, or a user of type 3, is sent to the login prompt instead of a
            // purchase.
            if (user == null || user.getUserType() == 3) {
                dialogManager.showTwinButtonDialog(getString(R.string.msg_account_agency),
                        getString(R.string.dialog_ok), getString(R.string.dialog_cancel), false,
                        false, new DialogManager.TwinBtnAlertDlgListenerWithCancel() {
                            @Override
                            public void onConfirm(boolean closeByBack) {
                                if (keyCodeListener != null) {
                                    keyCodeListener.requestLogin();
                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            } else {
                dialogManager.showTwinButtonDialog(getString(R.string.package_comfirm),
                        getString(R.string.dialog_ok), getString(R.string.dialog_cancel), false,
                        false, new DialogManager.TwinBtnAlertDlgListenerWithCancel() {
                            @Override
                            public void onConfirm(boolean closeByBackButton) {
                                purchasePackage(id);
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            }
        }
    };

    /**
     * Sends only the package id. The request is queued before the loading dialog appears, and a
     * JSONException skips both.
     */
    private void purchasePackage(int packageId) {
        JSONObject buypackageObject = new JSONObject();

        try {
            buypackageObject.put("PackageId", packageId);
            AppService.buyPackage(getActivity(), buypackageObject, buyPackageCallback, BUY_PACKAGE_TAG);
            dialogManager.showLoadingDialog(getString(R.string.package_loading));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private IBuyPackageCallback buyPackageCallback = new IBuyPackageCallback() {

        @Override
        public void onError(VolleyError error) {
            // UI work is skipped once the fragment has no activity or is detached, since dialogs,
            // Toast and getString need it.
            if (getActivity() != null && !isDetached()) {
                dialogManager.dismissDialog();
                Toast.makeText(getActivity(), R.string.notify_server_connection_error, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onSuccess(BuyPackageResponse api) {
            if (getActivity() != null && !isDetached()) {
                dialogManager.dismissDialog();
                if (api == null) {
                    Toast.makeText(getActivity(), R.string.notify_server_connection_error, Toast.LENGTH_SHORT).show();
                } else {
                    // Tested before isSuccess, so a login-required reply always leads to the login
                    // prompt whatever its success flag.
                    if (api.isLoginRequired()) {
                        dialogManager.showTwinButtonDialog(getString(R.string.msg_account_agency),
                                getString(R.string.dialog_ok), getString(R.string.dialog_cancel), false,
                                false, new DialogManager.TwinBtnAlertDlgListenerWithCancel() {
                                    @Override
                                    public void onConfirm(boolean closeByBack) {
                                        if (keyCodeListener != null) {
                                            keyCodeListener.requestLogin();
                                        }
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                    } else if (!api.isSuccess()) {
                        dialogManager.showAlertDialog(null, api.getMessage(), getString(R.string.dialog_close), true, null);
                    } else if (api.isSuccess()) {
                        dialogManager.showAlertDialog(null, api.getMessage(), getString(R.string.dialog_close), true, null);
                        // On success the stored user is refreshed from BuyPackageData and saved
                        // through MGSyncUserManager, whose observers, such as
                        // InputKeyCodeFragment, can then rebind.
                        BuyPackageData buyPackageData = api.getData();
                        User user = AuthUtil.getUser(getActivity());
                        user.setBalance(buyPackageData.getCoin());
                        user.setAccountState(buyPackageData.getUserType());
                        user.setAccountState(buyPackageData.getStatus());
                        user.setVipPackage(buyPackageData.getVipPackage());
                        user.setVipExpiry(buyPackageData.getVipExpiry());
                        user.setBalance(buyPackageData.getGold());
                        MGSyncUserManager.getInstance(getActivity().getApplicationContext()).updateUser(user);
                    }
                }
            }
        }
    };

}
