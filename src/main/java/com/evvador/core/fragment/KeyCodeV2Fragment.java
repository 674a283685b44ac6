/*
 * Shows a grid of purchasable packages next to the signed-in customer's details, and drives login,
 * registration and buying through dialogs. When the activity is ready it checks the stored login
 * and fetches customer info, and separately fetches package groups, flattening them into one item
 * list laid out on a six-column grid. Tapping a package opens a confirmation dialog whose confirm
 * sends the buy request. A successful purchase passes the returned customer data to the shared
 * coin observable, and update refreshes gold and coin when that observable delivers a
 * CustomerItem. The fragment observes that observable from view creation until view destruction.
 */
package com.evvador.core.fragment;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvador.core.R;
import com.evvador.core.R2;
import com.evvador.core.adapter.PackageFlatItemAdapter;
import com.evvador.core.common.DialogManager;
import com.evvador.core.common.UserCoinInfoObservable;
import com.evvador.core.listener.BaseActivityListener;
import com.evvador.core.model.BaseApiListResponse;
import com.evvador.core.model.BaseApiResponse;
import com.evvador.core.model.BaseIdRequest;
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
import com.evvador.core.utility.AuthUtil;
import com.evvador.core.utility.CommonUtil;
import com.evvador.core.utility.StringUtil;
import com.evvador.core.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KeyCodeV2Fragment  extends BaseFragment implements Observer {
  public static final String TAG = KeyCodeV2Fragment.class.getCanonicalName();
  @BindView(R2.id.keycode_text_title) TextView mTextTitle;
  @BindView(R2.id.keycode_customer_name) TextView mKeyCustomerName;
  @BindView(R2.id.keycode_customer_email) TextView mKeyCustomerEmail;
  @BindView(R2.id.keycode_customer_gold) TextView mKeyCustomerGold;
  @BindView(R2.id.keycode_customer_coin) TextView mKeyCustomerCoin;
  @BindView(R2.id.keycode_customer_device_code) TextView mKeyCustomerDeviceCode;
  @BindView(R2.id.user_info_wrap) LinearLayout mUserInfoWrap;
  @BindView(R2.id.loading_cont) LinearLayout mLoadingWrap;
  @BindView(R2.id.package_group_list)
  RecyclerView mRecyclerView;

  @BindColor(R.color.hp_white) int mHpWhite;
  @BindDrawable(R.drawable.keycode_edittext_focused) Drawable mEditTextFocusedDrawable;

  @BindString(R.string.package_title) String mPackageTitleStr;
  @BindString(R.string.app_name) String mAppNameStr;
  @BindString(R.string.notify_network_error) String mNotifyNetworkError;
  @BindString(R.string.dialog_retry) String mDialogRetry;
  @BindString(R.string.dialog_cancel) String mDialogCancel;
  @BindString(R.string.login_require_active_kip) String mLoginRequireMessage;
  /**
   * Both this field and mNotifyDistributorAcc are bound to the same msg_account_agency resource,
   * so the type-3 login prompt and the post-purchase distributor alert show the same text.
   */
  @BindString(R.string.msg_account_agency) String mLoginDistributorMessage;
  @BindString(R.string.processing_buy_package) String mBuyPackageProcessing;
  @BindString(R.string.dialog_close) String mDialogClose;
  @BindString(R.string.msg_account_agency) String mNotifyDistributorAcc;
  @BindString(R.string.dialog_ok) String mDialogOk;

  private View mRootView;
  /**
   * Set in onActivityCreated and null before it, so any listener that calls onBackPressed on it
   * needs the activity to have been created.
   */
  private Activity mActivity = null;
  private DialogManager mDialogManager;
  private ICoreRemoteServices2 mRemoteServices;
  private PackageFlatItemAdapter mPackageAdapter;
  private List<PackageItemModel> mPackageItems;
  private BaseActivityListener mActivityListener;
  /**
   * Created in onActivityCreated on the main thread. update posts its view changes through it and
   * ignores updates while it is still null.
   */
  private Handler mHandler;

  /**
   * Null package data is ignored; otherwise the tap opens the confirmation dialog, whose answer
   * comes back through mPackageConfirmListener.
   */
  PackageFlatItemAdapter.OnPackageItemClicked mPackageItemClickListener =
      new PackageFlatItemAdapter.OnPackageItemClicked() {
        @Override public void onPackageClick(PackagesData packagesData) {
          if (packagesData != null) {
            showBuyPackageConfirm(packagesData);
          }
        }
      };

  /**
   * Confirm sends the buy request for the package's id; cancel leaves the grid as it was.
   */
  BuyPackageConfirmDialog.PackageConfirmListener mPackageConfirmListener =
      new BuyPackageConfirmDialog.PackageConfirmListener() {
        @Override public void onConfirm(PackagesData data) {
          if (data != null) {
            requestBuyPackage(data.getId());
          }
        }

        @Override public void onCancel() {

        }
      };

  /**
   * After a login the new details are shown, and a type-3 account is prompted again with the
   * distributor message. Asking to register switches to the register dialog, and cancelling leaves
   * through the activity's back press.
   */
  LoginDialogFragment.LoginDialogListener mLoginDialogListener =
      new LoginDialogFragment.LoginDialogListener() {
        @Override public void onLoginSuccess(LoginInfo loginInfo) {
          updateUserInfo(loginInfo);
          if (loginInfo.getUserType() == 3) {
            showLoginDialog(true);
          }
        }

        @Override public void onRegisterRequested() {
          showRegisterDialog();
        }

        @Override public void onCancel() {
          mActivity.onBackPressed();
        }
      };

  /**
   * Mirrors the login listener: success shows the details and re-prompts type-3 accounts, asking
   * to log in reopens the login dialog with no message, and cancel leaves the screen.
   */
  RegisterDialogFragment.RegisterDialogListener mRegisterDialogListener =
      new RegisterDialogFragment.RegisterDialogListener() {
        @Override public void onRegisterSuccess(LoginInfo loginInfo) {
          updateUserInfo(loginInfo);
          if (loginInfo.getUserType() == 3) {
            showLoginDialog(true);
          }
        }

        @Override public void onLoginRequested() {
          showLoginDialog(null);
        }

        @Override public void onCancel() {
          mActivity.onBackPressed();
        }
      };

  public KeyCodeV2Fragment() {

  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    mRootView = inflater.inflate(R.layout.layout_keycode_v2_fragment, container, false);
    ButterKnife.bind(this, mRootView);
    return mRootView;
  }

  /**
   * Order matters here: the service must exist before checkLoginState, because updateUserInfo uses
   * it for the customer-info call, and mDialogManager and mHandler must be set before any network
   * callback or observer update uses them.
   */
  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    mRemoteServices = RetrofitUtil.createRetrofit().create(ICoreRemoteServices2.class);
    mActivity = getActivity();
    // The host activity must implement BaseActivityListener, or this cast throws
    // ClassCastException.
    mActivityListener = (BaseActivityListener) getActivity();
    mDialogManager = new DialogManager(mActivity);

    mHandler = new Handler();

    mTextTitle.setText(mPackageTitleStr + " " + mAppNameStr);

    checkLoginState();

    // Package loading starts whatever the login state is; the two requests run independently.
    loadPackageGroups();
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // This runs before onActivityCreated sets mHandler, which is why update checks the handler for
    // null.
    UserCoinInfoObservable.getInstance(getActivity().getApplicationContext()).addObserver(this);
  }

  @Override public void onDestroyView() {
    // Paired with the registration in onViewCreated, so the observable stops calling update once
    // this view is gone.
    UserCoinInfoObservable.getInstance(getActivity().getApplicationContext()).deleteObserver(this);
    super.onDestroyView();
  }


  /**
   * Shows progress, builds the request from the stored user through CommonUtil and sends
   * buyPackage3. The response is handled in priority order: a missing body gives a toast, isActive
   * gives the distributor alert, a false isResult shows the server message, and otherwise the
   * server message is shown and the returned customer is passed to the coin observable.
   */
  private void requestBuyPackage(int packageId) {
    mDialogManager.showProgress(mBuyPackageProcessing);
    BuyPackageRequest request =
        CommonUtil.fillRequestOfClassWithUser(mActivity, null, BuyPackageRequest.class);
    request.setPackageId(packageId);
    mRemoteServices.buyPackage3(request)
        .enqueue(new Callback<BaseApiResponse<CustomerItem>>() {
          @Override public void onResponse(Call<BaseApiResponse<CustomerItem>> call,
              Response<BaseApiResponse<CustomerItem>> response) {
            // A response that arrives after the fragment lost its activity is dropped before any
            // dialog or view is touched.
            if (getActivity() == null || isDetached()) {
              return;
            }
            mDialogManager.dismissProgress();
            BaseApiResponse<CustomerItem> apiResponse = response.body();
            if (apiResponse == null) {
              Toast.makeText(mActivity, mNotifyNetworkError, Toast.LENGTH_SHORT).show();
              return;
            }
            // isActive is checked before isResult, so a response with both flags set goes to the
            // distributor alert. Its OK reopens login with the distributor message, and its cancel
            // leaves the screen.
            if (apiResponse.isActive()) {
              mDialogManager.showTwinButtonAlert(mNotifyDistributorAcc, mDialogOk, mDialogCancel,
                  false, false, new DialogManager.TwinBtnAlertDlgListenerWithCancel() {
                    @Override public void onConfirm(boolean checked) {
                      showLoginDialog(true);
                    }

                    @Override public void onCancel() {
                      mActivity.onBackPressed();
                    }
                  });
              return;
            }
            if (!apiResponse.isResult()) {
              mDialogManager.showSingleButtonAlert(null, apiResponse.getMessage(), mDialogClose, true,
                  null);
              return;
            }
            mDialogManager.showSingleButtonAlert(null, apiResponse.getMessage(), mDialogClose, true,
                null);
            // Gold and coin on screen are not set here; update sets them when the observable
            // delivers a CustomerItem.
            UserCoinInfoObservable.getInstance(getActivity().getApplicationContext())
                .updateCoinInfo(apiResponse.getData());
          }

          @Override public void onFailure(Call<BaseApiResponse<CustomerItem>> call, Throwable t) {
            mDialogManager.dismissProgress();
            Toast.makeText(mActivity, mNotifyNetworkError, Toast.LENGTH_SHORT).show();
          }
        });
  }

  /**
   * Fetches all package groups and, when data arrives, rebuilds mPackageItems, a new grid layout
   * manager and a new adapter. A missing response, body or data list leaves the current grid
   * untouched.
   */
  public void loadPackageGroups() {
    // Recreating the service means this public method does not depend on the one built in
    // onActivityCreated, though the request still reads mActivity set there.
    mRemoteServices = RetrofitUtil.createRetrofit().create(ICoreRemoteServices2.class);
    Call<BaseApiListResponse<PackageGroupsData>> call =
        mRemoteServices.getListPackageGroup(CommonUtil.fillBaseRequest(mActivity, null));
    call.enqueue(new Callback<BaseApiListResponse<PackageGroupsData>>() {
      @Override public void onResponse(Call<BaseApiListResponse<PackageGroupsData>> call,
          Response<BaseApiListResponse<PackageGroupsData>> resp) {
        if (getActivity() == null || isDetached()) {
          return;
        }
        if (resp == null) {
          return;
        }
        BaseApiListResponse<PackageGroupsData> response = resp.body();
        if (response == null) {
          return;
        }
        if (response.getData() != null) {
          mPackageItems = new ArrayList<>();
          // two groups side by side: both headers, then their packages three per group per row
          for (int i = 0; i < response.getData().size(); i += 2) {
            // Example: groups A (4 packages), B (2) and C (1) give: header A, header B, a0 a1 a2
            // b0 b1 and a blank, a3 and five blanks, clear row, then header C, blank header, c0
            // and five blanks, clear row.
            PackageGroupsData itemA = response.getData().get(i);
            // Groups are taken in pairs: itemA sits at even index i and itemB at i + 1. When the
            // count is odd, itemB stays null and a blank header takes its half of the row.
            PackageGroupsData itemB = null;
            mPackageItems.add(new PackageHeaderItem(itemA.getName(), itemA.getDescription()));
            if ((i + 1) < response.getData().size()) {
              itemB = response.getData().get(i + 1);
              mPackageItems.add(new PackageHeaderItem(itemB.getName(), itemB.getDescription()));
            } else {
              mPackageItems.add(new PackageBlankHeaderItem());
            }
            // B's size counts as zero when B is absent or has no package list. A's list is read
            // with no such check, so every even-indexed group needs a non-null package list.
            int sizeB = (itemB != null && itemB.getPackages() != null) ? itemB.getPackages().size() : 0;
            // Each pass emits one grid row of each group, three packages apiece; with A at 4
            // packages and B at 2, k takes 0 and 3.
            for (int k = 0; k < Math.max(itemA.getPackages().size(), sizeB); k += 3) {
              if (k < itemA.getPackages().size()) {
                mPackageItems.add(itemA.getPackages().get(k));
              }
              if ((k + 1) < itemA.getPackages().size()) {
                mPackageItems.add(itemA.getPackages().get(k + 1));
              }
              if ((k + 2) < itemA.getPackages().size()) {
                mPackageItems.add(itemA.getPackages().get(k + 2));
              }
              // Blanks fill each group's half to three columns, so packages stay under their own
              // header.
              for (int pad = Math.max(0, Math.min(3, itemA.getPackages().size() - k)); pad < 3; pad++) {
                // For A with 4 packages: at k = 0 pad starts at 3 and adds nothing, and at k = 3
                // it starts at 1 and adds two blanks.
                mPackageItems.add(new PackageBlankItem());
              }
              // B's packages are read at the same offsets k as A's; the loop runs over the longer
              // of the two groups.
              if (itemB != null && itemB.getPackages() != null && k < itemB.getPackages().size()) {
                mPackageItems.add(itemB.getPackages().get(k));
                if ((k + 1) < itemB.getPackages().size()) {
                  mPackageItems.add(itemB.getPackages().get(k + 1));
                }
                if ((k + 2) < itemB.getPackages().size()) {
                  mPackageItems.add(itemB.getPackages().get(k + 2));
                }
              }
              // Same padding for B: with sizeB 2, k = 0 gives min(3, 2) = 2 and one blank, and k =
              // 3 gives max(0, -1) = 0 and three blanks, so B's half stays filled after its
              // packages run out.
              for (int pad = Math.max(0, Math.min(3, sizeB - k)); pad < 3; pad++) {
                mPackageItems.add(new PackageBlankItem());
              }
            }
            // Ends each pair of groups before the next pair's headers.
            mPackageItems.add(new PackageClearRowItem());
          }

          // Six columns: view types 0 and 2 take half a row and type 3 the whole row, while every
          // other type, and any position past the list, takes one column. Three items of one group
          // plus three of the other therefore fill one row.
          GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 6);
          gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override public int getSpanSize(int position) {
              // The lookup reads the field at layout time, so it always sees the list most
              // recently assigned to mPackageItems.
              if (position < mPackageItems.size()) {
                int type = mPackageItems.get(position).getViewType();
                switch (type) {
                  case 0:
                  case 2:
                    // half of the six-column row
                    return 3;
                  case 3:
                    // the whole row
                    return 6;
                }
              }
              return 1;
            }
          });

          mRecyclerView.setLayoutManager(gridLayoutManager);
          mPackageAdapter = new PackageFlatItemAdapter(mActivity, mPackageItems);
          mRecyclerView.setAdapter(mPackageAdapter);
          int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.package_margin);
          mRecyclerView.addItemDecoration(new SpaceItemDecoration(spacingInPixels));

          mPackageAdapter.setClickListener(mPackageItemClickListener);
        }
      }

      @Override public void onFailure(Call<BaseApiListResponse<PackageGroupsData>> call,
          Throwable t) {
        if (getActivity() == null || isDetached()) {
          return;
        }
        mDialogManager.dismissProgress();
        Toast.makeText(mActivity, mNotifyNetworkError, Toast.LENGTH_SHORT).show();
      }
    });
  }

  /**
   * With no stored login, or with a blank email or user id, the login dialog opens with the
   * require-login message. Otherwise the stored details are shown and the customer fetch starts
   * before the user-type check.
   */
  private void checkLoginState() {
    LoginInfo loginInfo = AuthUtil.getLoginInfo(getActivity());
    if (loginInfo == null) {
      showLoginDialog(false);
      return;
    }
    if (StringUtil.isBlank(loginInfo.getUserEmail()) || StringUtil.isBlank(loginInfo.getUserId())) {
      showLoginDialog(false);
      return;
    }
    updateUserInfo(loginInfo);
    // user type 3 gets the distributor login message
    if (loginInfo.getUserType() == 3) {
      showLoginDialog(true);
      return;
    }
  }

  private boolean isDetachedOrNoActivity() {
    return isDetached() || getActivity() == null;
  }

  /**
   * Shown in the child fragment manager under the dialog's canonical-name tag; the result comes
   * back through mPackageConfirmListener.
   */
  private void showBuyPackageConfirm(PackagesData packages) {
    BuyPackageConfirmDialog.newInstance(packages, mPackageConfirmListener)
        .show(getChildFragmentManager(), BuyPackageConfirmDialog.CANONICAL_NAME);
  }

  /**
   * loginToActivate has three values: null opens the dialog with no message, true with the
   * distributor message, and false with the require-login message. Nothing opens when the host
   * listener is missing.
   */
  private void showLoginDialog(Boolean loginToActivate) {
    String message = null;
    if (loginToActivate != null) {
      message = loginToActivate ? mLoginDistributorMessage : mLoginRequireMessage;
    }
    if (mActivityListener != null) {
      mActivityListener.showLoginDialog(message, true, mLoginDialogListener);
    }
  }

  /**
   * Only a CustomerItem from UserCoinInfoObservable is handled. The text is set inside a post to
   * mHandler, which runs it on the thread that created the handler. The posted task checks
   * detachment again because the fragment may be gone by the time it runs.
   */
  @Override public void update(Observable o, Object arg) {
    final Handler handler = mHandler;
    if (handler == null) {
      return;
    }
    if (o instanceof UserCoinInfoObservable && arg instanceof CustomerItem) {
      final CustomerItem customerItem = (CustomerItem) arg;
      handler.post(new Runnable() {
        @Override public void run() {
          if (isDetachedOrNoActivity()) {
            return;
          }
          mKeyCustomerGold.setText(String.valueOf(customerItem.getGold()));
          mKeyCustomerCoin.setText(String.valueOf(customerItem.getCoin()));
        }
      });
    }
  }

  /**
   * Used when the customer-info call fails; cancelling leaves the screen through the activity's
   * back press.
   */
  private void showNetworkErrorDialog() {
    mDialogManager.showTwinButtonAlert(mNotifyNetworkError,
        mDialogRetry, mDialogCancel, false, false,
        new DialogManager.TwinBtnAlertDlgListenerWithCancel() {
          @Override public void onConfirm(boolean checked) {

          }

          @Override public void onCancel() {
            mActivity.onBackPressed();
          }
        });
  }

  /**
   * Opens registration through the host with no message; the result comes back to
   * mRegisterDialogListener.
   */
  private void showRegisterDialog() {
    if (mActivityListener != null) {
      mActivityListener.showRegisterDialog(null, true, mRegisterDialogListener);
    }
  }

  /**
   * Swaps the loading panel for the user panel and fills device code and email from the local
   * login at once. A missing response or body opens the network error dialog, and a failed result
   * or missing data opens the login dialog with the require-login message. On success it fills
   * name, gold and coin and replaces the email with the server's.
   */
  private void updateUserInfo(LoginInfo loginInfo) {
    mLoadingWrap.setVisibility(View.GONE);
    mUserInfoWrap.setVisibility(View.VISIBLE);

    mKeyCustomerDeviceCode.setText(loginInfo.getDeviceCode());
    mKeyCustomerEmail.setText(loginInfo.getUserEmail());

    // The user id serves as the token: a blank one skips the fetch, leaving name, gold and coin as
    // they were.
    String token = loginInfo.getUserId();
    if (!StringUtil.isNullOrBlankText(token)) {
      BaseIdRequest request =
          CommonUtil.fillIdRequestWithUser(mActivity, null, loginInfo.getUserId());
      mRemoteServices.getCustomerInfo(request)
          .enqueue(new Callback<BaseApiResponse<CustomerItem>>() {
            @Override public void onResponse(Call<BaseApiResponse<CustomerItem>> call,
                Response<BaseApiResponse<CustomerItem>> response) {
              if (response == null) {
                showNetworkErrorDialog();
                return;
              }
              BaseApiResponse<CustomerItem> infoResponse = response.body();
              if (infoResponse == null) {
                showNetworkErrorDialog();
                return;
              }
              if (!infoResponse.isResult()) {
                showLoginDialog(false);
                return;
              }
              CustomerItem customerItem = infoResponse.getData();
              if (customerItem == null) {
                showLoginDialog(false);
                return;
              }

              mKeyCustomerName.setText(customerItem.getName());
              mKeyCustomerEmail.setText(customerItem.getEmail());
              mKeyCustomerGold.setText(String.valueOf(customerItem.getGold()));
              mKeyCustomerCoin.setText(String.valueOf(customerItem.getCoin()));
            }

            @Override public void onFailure(Call<BaseApiResponse<CustomerItem>> call, Throwable t) {
              showNetworkErrorDialog();
            }
          });
    }
  }

  @Override public boolean handleBackPressed() {
    return true;
  }
}
