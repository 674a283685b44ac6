/*
 * Lists purchasable packages in a grid of paired groups and runs the buy flow for a tapped
 * package. onCreateView inflates the layout and lets ButterKnife fill the view and string fields.
 * onActivityCreated caches the host activity as a BaseActivityListener, creates the dialog manager
 * and starts loadPackageList. That call creates the remote service, fetches the groups and
 * flattens them into a six-column grid. A package tap opens a confirm dialog, and confirming calls
 * purchasePackage. Its reply leads to a distributor prompt, a login dialog, a server message or a
 * coin-info update. purchasePackage uses the service created by loadPackageList, so it relies on
 * that call having run first.
 */
package com.evvador.core.fragment.keycode;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvador.core.R;
import com.evvador.core.adapter.PackageFlatItemAdapter;
import com.evvador.core.common.DialogManager;
import com.evvador.core.common.UserCoinInfoObservable;
import com.evvador.core.fragment.BuyPackageConfirmDialog;
import com.evvador.core.fragment.LoginDialogFragment;
import com.evvador.core.fragment.RegisterDialogFragment;
import com.evvador.core.listener.BaseActivityListener;
import com.evvador.core.model.BaseApiListResponse;
import com.evvador.core.model.BaseApiResponse;
import com.evvador.core.model.BuyPackageRequest;
import com.evvador.core.model.PackageBlankHeaderItem;
import com.evvador.core.model.PackageBlankItem;
import com.evvador.core.model.PackageClearRowItem;
import com.evvador.core.model.PackageGroupsData;
import com.evvador.core.model.PackageHeaderItem;
import com.evvador.core.model.PackageItemModel;
import com.evvador.core.model.PackagesData;
import com.evvador.core.remotemodel.CustomerItem;
import com.evvador.core.remotemodel.LoginInfo;
import com.evvador.core.remoteservices.ICoreRemoteServices2;
import com.evvador.core.remoteservices.RetrofitUtil;
import com.evvador.core.utility.CommonUtil;
import com.evvador.core.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BuyPackageFragment extends Fragment {
    @BindView(R.id.package_group_list)
    public RecyclerView mRecyclerView;

    @BindString(R.string.notify_server_connection_error)
    public String mNotifyNetworkError;

    @BindString(R.string.dialog_cancel)
    public String mDialogCancel;

    @BindString(R.string.dialog_ok)
    public String mDialogOk;

    @BindString(R.string.dialog_close)
    public String mDialogClose;

    @BindString(R.string.processing_buy_package)
    public String mBuyPackageProcessing;

    @BindString(R.string.msg_account_agency)
    public String mNotifyDistributorAcc;

    @BindString(R.string.msg_account_agency)
    public String mLoginDistributorMessage;

    @BindString(R.string.login_require_active_kip)
    public String mLoginRequireMessage;

    /**
     * Set in onActivityCreated and null before it; the listeners and network callbacks read this
     * cached activity.
     */
    public Activity activity;
    public View rootView;
    public DialogManager dialogManager;
    /**
     * Assigned in loadPackageList; purchasePackage reuses the same instance.
     */
    public ICoreRemoteServices2 remoteService;
    public PackageFlatItemAdapter adapter;
    /**
     * Rebuilt on each successful load; the span lookup reads it by position, so it must match what
     * the adapter holds.
     */
    public List<PackageItemModel> packageItems;
    public BaseActivityListener activityListener;

    public PackageFlatItemAdapter.OnPackageItemClicked onPackageItemClickedListener = new PackageFlatItemAdapter.OnPackageItemClicked() {
        @Override
        public void onPackageClick(PackagesData packageData) {
            // A tap with no package data opens nothing.
            if (packageData != null)
                showConfirmDialog(packageData);
        }
    };

    public BuyPackageConfirmDialog.PackageConfirmListener confirmListener = new BuyPackageConfirmDialog.PackageConfirmListener() {
        @Override
        public void onConfirm(PackagesData packagesData) {
            // Only the package id is passed on to the purchase.
            if (packagesData != null)
                purchasePackage(packagesData.getId());
        }

        @Override
        public void onCancel() {

        }
    };

    public LoginDialogFragment.LoginDialogListener loginListener = new LoginDialogFragment.LoginDialogListener() {
        @Override
        public void onLoginSuccess(LoginInfo loginInfo) {

        }

        @Override
        public void onRegisterRequested() {
            showRegisterDialog();
        }

        @Override
        public void onCancel() {
            // Cancelling login leaves the screen through the activity's back handling.
            activity.onBackPressed();
        }
    };

    public RegisterDialogFragment.RegisterDialogListener registerListener = new RegisterDialogFragment.RegisterDialogListener() {
        @Override
        public void onRegisterSuccess(LoginInfo loginInfo) {
            // Only a registered user of type 3 is sent on to login with the distributor message;
            // for other types nothing further happens here.
            if (loginInfo.getUserType() == 3)
                showLoginDialog(true);
        }

        @Override
        public void onLoginRequested() {
            // null means the login dialog is shown without a message.
            showLoginDialog(null);
        }

        @Override
        public void onCancel() {
            activity.onBackPressed();
        }
    };

    public final void showConfirmDialog(PackagesData packageData) {
        BuyPackageConfirmDialog.newInstance(packageData, confirmListener).show(
                getChildFragmentManager(), BuyPackageConfirmDialog.CANONICAL_NAME);
    }

    public final void purchasePackage(int packageId) {
        // The progress dialog stays up until one of the callbacks dismisses it.
        this.dialogManager.showProgress(mBuyPackageProcessing);
        // CommonUtil fills the user fields of a new request of the given class, and the package id
        // is then set on it.
        BuyPackageRequest request = CommonUtil.fillRequestOfClassWithUser(activity, null, BuyPackageRequest.class);
        request.setPackageId(packageId);
        this.remoteService.buyPackage3(request).enqueue(new Callback<BaseApiResponse<CustomerItem>>() {
            @Override
            public void onResponse(Call<BaseApiResponse<CustomerItem>> call, Response<BaseApiResponse<CustomerItem>> response) {
                // The reply can arrive after the fragment has left its activity; returning early
                // avoids touching dialogs and views that are gone.
                if (getActivity() == null || isDetached()) return;
                dialogManager.dismissProgress();
                BaseApiResponse<CustomerItem> customerItemBaseApiResponse = response.body();
                // Retrofit gives a null body for an unsuccessful HTTP status or an empty reply,
                // and both are reported as a network error.
                if (customerItemBaseApiResponse == null) {
                    Toast.makeText(activity, mNotifyNetworkError, Toast.LENGTH_SHORT).show();
                    return;
                } else if (customerItemBaseApiResponse.isActive()) {
                    dialogManager.showTwinButtonAlert(mNotifyDistributorAcc, mDialogOk, mDialogCancel, false, false, new DialogManager.TwinBtnAlertDlgListenerWithCancel() {
                        @Override
                        public void onConfirm(boolean b) {
                            showLoginDialog(true);
                        }

                        @Override
                        public void onCancel() {
                            activity.onBackPressed();
                        }
                    });
                } else if (!customerItemBaseApiResponse.isResult()) {
                    dialogManager.showSingleButtonAlert(null, customerItemBaseApiResponse.getMessage(), mDialogClose, true, null);
                } else if (customerItemBaseApiResponse.isResult()) {
                    dialogManager.showSingleButtonAlert(null, customerItemBaseApiResponse.getMessage(), mDialogClose, true, null);
                    UserCoinInfoObservable.getInstance(getActivity().getApplicationContext()).updateCoinInfo(customerItemBaseApiResponse.getData());
                }
            }

            @Override
            public void onFailure(Call<BaseApiResponse<CustomerItem>> call, Throwable t) {
                // A transport failure, such as no connection or a timeout, ends the progress
                // dialog and shows the same toast as a null body.
                dialogManager.dismissProgress();
                Toast.makeText(activity, mNotifyNetworkError, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void loadPackageList() {
        // A new Retrofit client is built on each load, and the service is kept in a field for
        // later purchases.
        this.remoteService = RetrofitUtil.createRetrofit().create(ICoreRemoteServices2.class);
        this.remoteService.getListPackageGroup(CommonUtil.fillBaseRequest(activity, null)).enqueue(new Callback<BaseApiListResponse<PackageGroupsData>>() {
            @Override
            public void onResponse(Call<BaseApiListResponse<PackageGroupsData>> call, Response<BaseApiListResponse<PackageGroupsData>> response) {
                if (getActivity() == null || isDetached()) return;
                if (response == null) return;
                BaseApiListResponse<PackageGroupsData> bodyInfo = response.body();
                if (bodyInfo == null) return;
                // When data is null the list and adapter are left as they were, so the grid stays
                // empty on first load.
                if (bodyInfo.getData() != null) {
                    // Groups are shown in pairs side by side; each grid row holds up to three packages of each group
                    packageItems = new ArrayList<>();
                    PackageGroupsData packageItem1, packageItem2;
                    // Groups are taken two at a time, so for five groups i runs 0, 2, 4 and the
                    // last pair has no second group.
                    for (int i = 0; i < bodyInfo.getData().size(); i = i + 2) {
                        packageItem1 = bodyInfo.getData().get(i);
                        packageItems.add(new PackageHeaderItem(packageItem1.getName(), packageItem1.getDescription()));
                        packageItem2 = null;
                        int j = i + 1;
                        if (j < bodyInfo.getData().size()) {
                            packageItem2 = bodyInfo.getData().get(j);
                            packageItems.add(new PackageHeaderItem(packageItem2.getName(), packageItem2.getDescription()));
                        } else {
                            // A blank header keeps a lone last group's header on the left half and
                            // leaves the right half empty.
                            packageItems.add(new PackageBlankHeaderItem());
                        }
                        // The number of rows follows the larger group's package count. Each step
                        // adds up to three of the first group's packages, then the second group's
                        // packages at the same indexes.
                        int size2 = (packageItem2 != null && packageItem2.getPackages() != null) ? packageItem2.getPackages().size() : 0;
                        for (int k = 0; k < Math.max(packageItem1.getPackages().size(), size2); k = k + 3) {
                            if (k < packageItem1.getPackages().size()) {
                                packageItems.add(packageItem1.getPackages().get(k));
                            }
                            j = k + 1;
                            if (j < packageItem1.getPackages().size()) {
                                packageItems.add(packageItem1.getPackages().get(j));
                            }
                            j = k + 2;
                            if (j < packageItem1.getPackages().size()) {
                                packageItems.add(packageItem1.getPackages().get(j));
                            }
                            // Blanks fill each group's half to three columns, so packages stay
                            // under their own header.
                            for (j = Math.max(0, Math.min(3, packageItem1.getPackages().size() - k)); j < 3; j++) {
                                packageItems.add(new PackageBlankItem());
                            }
                            // The second group's packages are added only while it still has one at
                            // index k.
                            if (packageItem2 != null && packageItem2.getPackages() != null && packageItem2.getPackages().size() > k) {
                                packageItems.add(packageItem2.getPackages().get(k));
                                j = k + 1;
                                if (j < packageItem2.getPackages().size()) {
                                    packageItems.add(packageItem2.getPackages().get(j));
                                }
                                j = k + 2;
                                if (j < packageItem2.getPackages().size()) {
                                    packageItems.add(packageItem2.getPackages().get(j));
                                }
                            }
                            // For size2 = 5 and k = 3, min(3, 2) = 2, so one blank is added; for
                            // size2 = 0 all three slots are blank.
                            for (j = Math.max(0, Math.min(3, size2 - k)); j < 3; j++) {
                                packageItems.add(new PackageBlankItem());
                            }
                        }
                        packageItems.add(new PackageClearRowItem());
                    }
                    // Six columns: view types 0 and 2 take half a row, type 3 takes a full row,
                    // and anything else takes one column. For two groups of five packages: headers
                    // 3+3, then A0–A2 and B0–B2 fill 6, then A3 A4, a blank, B3 B4 and a blank fill
                    // 6, and the row-ending item pushes the next pair down.
                    GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 6);
                    mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            // Positions outside the list fall back to a span of 1.
                            if (position < packageItems.size()) {
                                switch (packageItems.get(position).getViewType()) {
                                    case 0:
                                    case 2:
                                        return 3;
                                    case 3:
                                        return 6;
                                }
                            }
                            return 1;
                        }
                    });
                    mRecyclerView.setLayoutManager(mLayoutManager);
                    adapter = new PackageFlatItemAdapter(
                            activity, packageItems);
                    mRecyclerView.setAdapter(adapter);
                    // Spacing between cells comes from the package_margin dimension.
                    mRecyclerView.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.package_margin)));

                    // Package taps reach onPackageItemClickedListener only after this is set on
                    // the new adapter.
                    adapter.setClickListener(onPackageItemClickedListener);
                }
            }

            @Override
            public void onFailure(Call<BaseApiListResponse<PackageGroupsData>> call, Throwable t) {
                if (getActivity() == null || isDetached()) return;
                dialogManager.dismissProgress();
                Toast.makeText(activity, mNotifyNetworkError, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Boolean is used as a three-way choice: null gives no message, true the distributor message,
     * false the login-required message.
     */
    public final void showLoginDialog(Boolean isBackToBuyPackageAfterLogin) {
        String loginMessage = null;
        if (isBackToBuyPackageAfterLogin != null) {
            if (isBackToBuyPackageAfterLogin)
                loginMessage = mLoginDistributorMessage;
            else
                loginMessage = mLoginRequireMessage;
        }
        // Without a listener the login dialog is not shown at all.
        if (activityListener != null)
            activityListener.showLoginDialog(loginMessage, true, loginListener);
    }

    public final void showRegisterDialog() {
        // instanceof is also false for null, so with no listener nothing is shown.
        if (activityListener instanceof BaseActivityListener) {
            ((BaseActivityListener) activityListener).showRegisterDialog(null, true, registerListener);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        this.activity = getActivity();
        // Throws ClassCastException if the host activity does not implement BaseActivityListener.
        this.activityListener = (BaseActivityListener) getActivity();
        this.dialogManager = new DialogManager(this.activity);
        // Loading starts here because the callbacks need activity and dialogManager, which are set
        // just above.
        loadPackageList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_buy_package, container, false);
        // ButterKnife fills the @BindView and @BindString fields from rootView through the
        // matching generated binding class.
        ButterKnife.bind(this, rootView);
        return rootView;
    }
}
