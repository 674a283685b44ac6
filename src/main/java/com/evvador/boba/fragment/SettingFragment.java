/*
 * Shows and edits the user's account, VIP status, FShare login, player options and children-mode
 * lock on one screen. ButterKnife binds views and strings in onCreateView. onActivityCreated then
 * takes the host activity as key-code and server-response listener, loads login info and stored
 * configs, and fills the widgets through loadSettings. Account and VIP details come from AuthUtil
 * and a Retrofit VIP lookup. They are refreshed whenever MGSyncUserManager, which the fragment
 * observes while its view exists, notifies. The three player checkboxes share playerConfig and the
 * suppression flags, so changes made from code skip the confirmation dialog, while children mode
 * is written only when its save button is clicked.
 */
package com.evvador.boba.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.evvador.boba.R;
import com.evvador.boba.core.common.ChildrenModeObservable;
import com.evvador.boba.core.dao.ChildrenModeConfigDao;
import com.evvador.boba.core.dao.ConfigPlayerDao;
import com.evvador.boba.core.data.ConfigChildrenData;
import com.evvador.boba.core.data.ConfigPlayerData;
import com.evvador.boba.core.data.ServerAccountData;
import com.evvador.boba.core.data.UserConfig;
import com.evvador.boba.core.data.UserConfigUtil;
import com.evvador.boba.core.remoteservice.IRemoteService2;
import com.evvador.boba.core.remoteservice.RetrofitUtil;
import com.evvador.boba.core.widget.IContentFragment;
import com.evvador.core.common.DialogManager;
import com.evvador.core.common.MGSyncUserManager;
import com.evvador.core.listener.IOnServerRepsonseListener;
import com.evvador.core.listener.KeyCodeListener;
import com.evvador.core.model.BaseApiResponse;
import com.evvador.core.remotemodel.DeviceKeyCodeInfo;
import com.evvador.core.remotemodel.LoginInfo;
import com.evvador.core.remoteservices.ICoreRemoteServices2;
import com.evvador.core.utility.AuthUtil;
import com.evvador.core.utility.CommonUtil;
import com.evvador.core.utility.ConvertUtil;
import com.evvador.core.utility.StringUtil;

import java.lang.reflect.Field;
import java.util.Observable;
import java.util.Observer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Observer lets MGSyncUserManager push account changes here, and IContentFragment lets the host
 * report hiding and key presses.
 */
public class SettingFragment extends Fragment implements IContentFragment, Observer {
    /**
     * Used as the log tag when detaching fails.
     */
    public static final String TAG = SettingFragment.class.getCanonicalName();

    @BindString(R.string.active_vip)
    String mActiveVipString;

    @BindString(R.string.extend_vip)
    String mExtendVipString;

    @BindString(R.string.vip_unlimited)
    String mVIPUnLimitedString;

    @BindString(R.string.vip_hd_bluray)
    String mVipBlurayLabel;

    @BindString(R.string.vip_full_hd)
    String mVipFullHDLabel;

    @BindString(R.string.app_version_name)
    String mCurrentVersion;

    @BindString(R.string.not_active_yet)
    String mNotActiveYetString;

    @BindView(R.id.setting_user_email)
    TextView mUserEmail;

    @BindView(R.id.setting_user_id)
    TextView mUserId;

    @BindView(R.id.setting_expired_date)
    TextView mExpiredDate;

    @BindView(R.id.setting_device_code)
    TextView mDeviceCode;

    @BindView(R.id.setting_current_version)
    TextView mCurrentVerion;

    @BindView(R.id.setting_vip_type)
    TextView mVipType;

    @BindView(R.id.setting_login_bt)
    Button mLogin;

    @BindView(R.id.setting_active_date)
    TextView mActiveDate;

    @BindView(R.id.setting_fshare_email)
    EditText mFShareEmail;

    @BindView(R.id.setting_fshare_pass)
    EditText mFSharePass;

    @BindView(R.id.setting_user_my_fshare_acc)
    CheckBox mUseMyFShareAccount;

    @BindView(R.id.setting_passthrough_audio)
    CheckBox mPassThroughAudio;

    @BindView(R.id.setting_buffer)
    CheckBox mInCreaseBuffer;

    @BindView(R.id.setting_alway_use_mxplayer)
    CheckBox mAlwayUseMXPLayer;

    @BindView(R.id.setting_children_mode_pass)
    EditText mChildrenModePass;

    @BindView(R.id.setting_enable_children_mode)
    CheckBox mEnableChildrenMode;

    @BindString(R.string.dialog_ok)
    String mDialogOkString;

    @BindString(R.string.dialog_cancel)
    String mDialogCancelString;

    @BindString(R.string.dialog_notice)
    String mDialogNoticeString;

    @BindString(R.string.message_increase_buffer)
    String mIncreaseBufferNotice;

    @BindString(R.string.message_when_using_mx_player)
    String mMxPlayerNotice;

    @BindString(R.string.login)
    String mLoginString;

    @BindString(R.string.logout)
    String mLogoutString;

    @BindString(R.string.save_successfull)
    String mSaveSuccessfullString;

    @BindString(R.string.password_can_not_null)
    String mPasswordCanNotNull;

    @BindString(R.string.message_passthrough)
    String mPassThroughtNotice;

    @BindView(R.id.setting_save_fshare_info)
    Button mSaveFShareInfo;

    @BindView(R.id.setting_active_vip_bt)
    Button mActiveVip;

    @BindView(R.id.setting_user_info_wrap)
    LinearLayout mUserEditWrap;

    @BindView(R.id.setting_save_children_mode_pass)
    Button mSaveChildrenModePass;

    @BindString(R.string.lock)
    String mLockString;

    @BindString(R.string.unlock)
    String mUnLockString;

    @BindString(R.string.must_input_children_mode_pass)
    String mMustInputChildrenmodePassString;

    @BindString(R.string.must_input_children_mode_pass_to_open)
    String mMustInputChildrenmodePassToOpenString;

    @BindString(R.string.wrong_pass_message)
    String mWrongPassString;

    @BindString(R.string.already_children_mode_pass)
    String mAlreadyChildrenmodePassString;

    @BindString(R.string.notify_error_verify_info)
    String mNotifyErrorAndTryAgain;

    /**
     * These service and listener fields stay null until onActivityCreated, so click and refresh
     * paths that use them rely on that callback having run.
     */
    private IOnServerRepsonseListener serverResponseListener;
    private ICoreRemoteServices2 coreRemoteService;
    private IRemoteService2 remoteService;
    private LoginInfo loginInfo = null;
    private UserConfig userConfig;
    /**
     * One shared object that all three player checkbox handlers change and save whole, so each
     * save also writes the other two options as they stand.
     */
    private ConfigPlayerData playerConfig = null;
    private ConfigChildrenData childrenConfig = null;
    /**
     * Set only by updateUserInfo; onLoginClick reads it to choose between logging out and asking
     * the host to log in.
     */
    private boolean loggedIn = false;
    private Handler uiHandler;
    private KeyCodeListener keyCodeListener;
    private Activity hostActivity;
    private View rootView;
    private DialogManager dialogManager;
    // Set before a checkbox is changed from code, so the next change event is skipped
    private boolean mxPlayerSuppressed = false;
    /**
     * Same one-shot skip for the passthrough and buffer checkboxes.
     */
    private boolean passThroughSuppressed = false;
    private boolean bufferSuppressed = false;

    public static SettingFragment newInstance() {
        return new SettingFragment();
    }

    public SettingFragment() {
        // Built at construction with its own Retrofit instance, unlike coreRemoteService, which is
        // created later in onActivityCreated.
        remoteService = RetrofitUtil.buildRetrofit().create(IRemoteService2.class);
    }

    @OnClick(R.id.setting_active_vip_bt)
    public void activeVipClick() {
        if (keyCodeListener != null) {
            keyCodeListener.onSuccess();
        }
    }

    /**
     * Needs the views bound and coreRemoteService, loginInfo and userConfig already set, because
     * updateUserInfo may call the service; onActivityCreated keeps that order.
     */
    private void loadSettings() {
        updateUserInfo();

        // With no saved FShare account the fields keep their layout values.
        if (userConfig != null && userConfig.getFShareAccount() != null) {
            mFShareEmail.setText(userConfig.getFShareAccount().getUserName());
            mFSharePass.setText(userConfig.getFShareAccount().getPassword());
            mUseMyFShareAccount.setChecked(userConfig.isUseMyAccount());
        }

        playerConfig = ConfigPlayerDao.load(getActivity().getApplicationContext());

        // A CompoundButton reports a change only when its state really flips. The flag is raised
        // only when true is about to be set, so on a box that is still unchecked, setting false
        // fires nothing and cannot leave a stale flag that would swallow the user's next tap.
        if (playerConfig != null) {
            if (playerConfig.isUseMxPlayer()) {
                mxPlayerSuppressed = true;
            }
            // Restoring a stored true fires onUserMxPlayerCheckedChange, which consumes the flag
            // instead of showing the notice again.
            mAlwayUseMXPLayer.setChecked(playerConfig.isUseMxPlayer());

            if (playerConfig.isPassThrough()) {
                passThroughSuppressed = true;
            }
            mPassThroughAudio.setChecked(playerConfig.isPassThrough());

            if (playerConfig.isIncreaseBuffer()) {
                bufferSuppressed = true;
            }
            mInCreaseBuffer.setChecked(playerConfig.isIncreaseBuffer());
        }

        childrenConfig = ChildrenModeConfigDao.load(getActivity().getApplicationContext());
        if (childrenConfig != null) {
            // Needs no flag, because onEnableChildrenModeCheckedChange only relabels the save
            // button; the explicit labels below cover the case where no change event fires.
            mEnableChildrenMode.setChecked(childrenConfig.isLimited());
            if (childrenConfig.isLimited()) {
                mSaveChildrenModePass.setText(mLockString);
            } else {
                mSaveChildrenModePass.setText(mUnLockString);
            }
        }

        mCurrentVerion.setText(mCurrentVersion);
    }

    /**
     * Fills the account section from loginInfo, then asks the server for VIP status and fills
     * those labels from the callback. The status request is queued asynchronously, so the VIP
     * labels can change after this method returns.
     */
    private void updateUserInfo() {
        // Counts as logged in only when stored login info exists and AuthUtil also reports a
        // login; either one alone shows the logged-out layout.
        if (loginInfo != null && AuthUtil.isLoggedIn(getActivity().getApplicationContext())) {
            loggedIn = true;
            mUserEditWrap.setVisibility(View.VISIBLE);
            mUserEmail.setText(loginInfo.getUserEmail());
            mUserId.setText(loginInfo.getUserId());
            mDeviceCode.setText(loginInfo.getDeviceCode());
            mLogin.setText(mLogoutString);

        } else {
            loggedIn = false;
            mUserEditWrap.setVisibility(View.GONE);
            mUserEmail.setText("");
            // The device code stays visible even when logged out, as long as login info exists.
            mDeviceCode.setText((loginInfo != null) ? loginInfo.getDeviceCode() : "");
            // A default label for the logged-out case; a later VIP response can still replace it
            // through updateVipStatus.
            mActiveVip.setText(mActiveVipString);
            mLogin.setText(mLoginString);
        }

        String deviceId = (loginInfo != null) ? loginInfo.getDeviceCode() : "";
        // The VIP request is made only when ConvertUtil.toInteger gives a non-null result for the
        // device code; otherwise the VIP labels keep whatever they showed before.
        if (ConvertUtil.toInteger(deviceId) != null) {
            coreRemoteService.getVipInfo(CommonUtil.fillRequestWithUser(hostActivity, null))
                    .enqueue(new Callback<BaseApiResponse<DeviceKeyCodeInfo>>() {
                        @Override
                        public void onResponse(Call<BaseApiResponse<DeviceKeyCodeInfo>> call, Response<BaseApiResponse<DeviceKeyCodeInfo>> response) {
                            // A missing response or body returns early and leaves the VIP labels
                            // untouched, unlike a network failure.
                            if (response == null) return;
                            BaseApiResponse<DeviceKeyCodeInfo> baseResponse =
                                    response.body();
                            if (baseResponse == null) return;
                            DeviceKeyCodeInfo deviceKeyCodeInfo =
                                    baseResponse.getData();
                            // Retrofit on Android delivers this callback on the main thread, so
                            // the views can be updated directly.
                            updateVipStatus(deviceKeyCodeInfo);
                        }

                        @Override
                        public void onFailure(Call<BaseApiResponse<DeviceKeyCodeInfo>> call, Throwable t) {
                            // A failed request shows the not-active state, clearing the dates.
                            updateVipStatus(null);
                        }
                    });
        }
    }

    /**
     * Checked inside posted work, because the fragment can detach between posting and running.
     */
    private boolean isUnavailable() {
        return isDetached() || getActivity() == null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        uiHandler = new Handler();
        hostActivity = getActivity();
        // Both casts require the host activity to implement KeyCodeListener and
        // IOnServerRepsonseListener; any other host throws ClassCastException here.
        keyCodeListener = (KeyCodeListener) getActivity();
        serverResponseListener = (IOnServerRepsonseListener) getActivity();
        coreRemoteService = RetrofitUtil.buildRetrofit().create(ICoreRemoteServices2.class);
        loginInfo = AuthUtil.getLoginInfo(getActivity());
        userConfig = UserConfigUtil.loadUserConfig(getActivity());
        // The last step, because it reads every field set above.
        loadSettings();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, before any view exists, so every checkbox and save handler can show
        // dialogs.
        dialogManager = new DialogManager(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_setting, container, false);
        // Binds the @BindView and @BindString fields and the click and check handlers to this
        // layout; no handler can fire before this runs.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clear the child fragment manager so it is not reused after detaching
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            // A missing field or access error is only logged, and detaching goes on.
            Log.e(TAG, e.getMessage());
        } catch (IllegalAccessException e) {
            Log.e(TAG, e.getMessage());
        }
    }

    @OnCheckedChanged(R.id.setting_enable_children_mode)
    public void onEnableChildrenModeCheckedChange(boolean isChecked) {
        // Only relabels the save button to match the box; the lock state changes solely in
        // onSaveChildrenModeClick.
        if (isChecked) {
            mSaveChildrenModePass.setText(mLockString);
        } else {
            mSaveChildrenModePass.setText(mUnLockString);
        }
    }

    @OnCheckedChanged(R.id.setting_buffer)
    public void onInCreaseBufferCheckedChange(boolean isChecked) {
        // A pending skip is consumed by exactly one change event, which is then ignored without a
        // dialog or a save.
        if (bufferSuppressed) {
            bufferSuppressed = false;
        } else {
            if (isChecked) {
                dialogManager.showTwinButtonAlert(
                        mIncreaseBufferNotice,
                        mDialogOkString,
                        mDialogCancelString,
                        true, true,
                        new DialogManager.TwinBtnAlertDlgListenerWithCancel() {
                            @Override
                            public void onConfirm(boolean doNotAskAgain) {
                                if (playerConfig != null) {
                                    // Reads the box again, which is still checked here, so true is
                                    // saved. Nothing is saved until the user confirms.
                                    playerConfig.setIncreaseBuffer(mInCreaseBuffer.isChecked());
                                    if (hostActivity != null) {
                                        ConfigPlayerDao.save(hostActivity.getApplicationContext(), playerConfig);
                                    }
                                }
                            }

                            @Override
                            public void onCancel() {
                                // Unchecking from code fires this handler again, and the flag
                                // makes that event skip the dialog and the save, so false is never
                                // written by a cancel.
                                bufferSuppressed = true;
                                mInCreaseBuffer.setChecked(false);
                            }
                        }
                );
            } else {
                // Turning the option off needs no confirmation and is saved immediately.
                if (playerConfig != null) {
                    playerConfig.setIncreaseBuffer(mInCreaseBuffer.isChecked());
                    if (hostActivity != null) {
                        ConfigPlayerDao.save(hostActivity.getApplicationContext(), playerConfig);
                    }
                }
            }
        }
    }

    @OnClick(R.id.setting_login_bt)
    public void onLoginClick() {
        // loggedIn reflects the last updateUserInfo run, so after a logout this path stays chosen
        // until the observer refresh runs.
        if (loggedIn) {
            coreRemoteService.logOut(
                    CommonUtil.fillRequestWithUser(hostActivity, null)
            ).enqueue(new Callback<Boolean>() {
                @Override
                public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                    if (hostActivity == null) return;
                    // Clears the stored login on any response, whatever the server returned.
                    AuthUtil.clearLoginInfo(hostActivity);
                    // This fragment observes the same manager, so its account section is refreshed
                    // through update() when the manager notifies.
                    MGSyncUserManager.getInstance(hostActivity.getApplicationContext()).updateUser();
                }

                @Override
                public void onFailure(Call<Boolean> call, Throwable t) {
                    if (serverResponseListener != null) {
                        // A network failure is handed to the host listener, and the stored login
                        // is kept.
                        serverResponseListener.onServerResponse("");
                    }
                }
            });

        } else {
            if (keyCodeListener != null) {
                // When logged out, the button only signals the host through onError; logging in
                // happens outside this fragment.
                keyCodeListener.onError();
            }
        }
    }

    @OnCheckedChanged(R.id.setting_passthrough_audio)
    public void onPassThroughCheckedChange(boolean isChecked) {
        // Same confirm-on-enable, save-on-disable and one-shot skip pattern as the buffer
        // checkbox.
        if (passThroughSuppressed) {
            passThroughSuppressed = false;
        } else {

            if (isChecked) {
                dialogManager.showTwinButtonAlert(
                        mPassThroughtNotice,
                        mDialogOkString,
                        mDialogCancelString,
                        true, true,
                        new DialogManager.TwinBtnAlertDlgListenerWithCancel() {
                            @Override
                            public void onConfirm(boolean doNotAskAgain) {
                                if (playerConfig != null) {
                                    playerConfig.setPassThrough(mPassThroughAudio.isChecked());
                                    if (hostActivity != null) {
                                        ConfigPlayerDao.save(hostActivity.getApplicationContext(), playerConfig);
                                    }
                                }
                            }

                            @Override
                            public void onCancel() {
                                passThroughSuppressed = true;
                                mPassThroughAudio.setChecked(false);
                            }
                        }
                );
            } else {
                if (playerConfig != null) {
                    playerConfig.setPassThrough(mPassThroughAudio.isChecked());
                    if (hostActivity != null) {
                        ConfigPlayerDao.save(hostActivity.getApplicationContext(), playerConfig);
                    }
                }
            }
        }
    }

    @OnClick(R.id.setting_save_children_mode_pass)
    public void onSaveChildrenModeClick() {
        // The checkbox gives the wanted state and the text field gives the password, used to set a
        // lock or to open one.
        boolean checked = mEnableChildrenMode.isChecked();
        final String pass = mChildrenModePass.getText().toString();

        if (checked) {
            // Locking again while already locked only shows a notice and focuses the checkbox; the
            // stored password is not replaced.
            if (childrenConfig.isLimited()) {
                dialogManager.showSingleButtonAlert(
                        mDialogNoticeString,
                        mAlreadyChildrenmodePassString,
                        mDialogOkString, true,
                        new DialogManager.SingleBtnAlertDlgListener() {
                            @Override
                            public void onConfirm() {
                                mEnableChildrenMode.requestFocus();
                            }
                        }
                );
            } else {
                // A blank password blocks locking and moves focus to the password field.
                if (StringUtil.isBlank(pass)) {
                    dialogManager.showSingleButtonAlert(
                            mDialogNoticeString,
                            mMustInputChildrenmodePassString,
                            mDialogOkString, true,
                            new DialogManager.SingleBtnAlertDlgListener() {
                                @Override
                                public void onConfirm() {
                                    mChildrenModePass.requestFocus();
                                }
                            }
                    );
                } else {
                    childrenConfig.setLimited(true);
                    // The typed password becomes the one needed later to unlock.
                    childrenConfig.setUnLockPass(pass);
                    if (hostActivity != null) {
                        ChildrenModeConfigDao.save(hostActivity.getApplicationContext(), childrenConfig);
                        // Saved first, then broadcast, so listeners that reload the config see the
                        // new state.
                        ChildrenModeObservable.getInstance(hostActivity.getApplicationContext()).broadcastChange();
                    }
                }
            }

        } else {
            // Unlocking also requires a password, even when the stored config is already unlocked.
            if (StringUtil.isBlank(pass)) {
                dialogManager.showSingleButtonAlert(
                        mDialogNoticeString,
                        mMustInputChildrenmodePassToOpenString,
                        mDialogOkString, true,
                        new DialogManager.SingleBtnAlertDlgListener() {
                            @Override
                            public void onConfirm() {
                                mChildrenModePass.requestFocus();
                            }
                        }
                );
            } else {
                // The password must match the stored one exactly; for example, a stored "1234" is
                // not unlocked by "1234 " with a trailing space.
                if (!pass.equals(childrenConfig.getUnLockPass())) {
                    dialogManager.showSingleButtonAlert(
                            mDialogNoticeString,
                            mWrongPassString,
                            mDialogOkString, true,
                            new DialogManager.SingleBtnAlertDlgListener() {
                                @Override
                                public void onConfirm() {
                                    mChildrenModePass.requestFocus();
                                }
                            }
                    );
                } else {
                    childrenConfig.setLimited(false);
                    // Stores the entered password again, which here equals the stored one.
                    childrenConfig.setUnLockPass(pass);
                    if (hostActivity != null) {
                        ChildrenModeConfigDao.save(hostActivity.getApplicationContext(), childrenConfig);
                        ChildrenModeObservable.getInstance(hostActivity.getApplicationContext()).broadcastChange();
                    }
                }
            }
        }
    }

    @OnCheckedChanged(R.id.setting_alway_use_mxplayer)
    public void onUserMxPlayerCheckedChange(boolean isChecked) {
        // Same pattern as the buffer checkbox, applied to the MX player option.
        if (mxPlayerSuppressed) {
            mxPlayerSuppressed = false;
        } else {
            if (isChecked) {
                dialogManager.showTwinButtonAlert(
                        mMxPlayerNotice,
                        mDialogOkString,
                        mDialogCancelString,
                        true, true,
                        new DialogManager.TwinBtnAlertDlgListenerWithCancel() {
                            @Override
                            public void onConfirm(boolean doNotAskAgain) {
                                if (playerConfig != null) {
                                    playerConfig.setUseMxPlayer(mAlwayUseMXPLayer.isChecked());
                                    if (hostActivity != null) {
                                        ConfigPlayerDao.save(hostActivity.getApplicationContext(), playerConfig);
                                    }
                                }
                            }

                            @Override
                            public void onCancel() {
                                mxPlayerSuppressed = true;
                                mAlwayUseMXPLayer.setChecked(false);
                            }
                        }
                );
            } else {
                if (playerConfig != null) {
                    playerConfig.setUseMxPlayer(mAlwayUseMXPLayer.isChecked());
                    if (hostActivity != null) {
                        ConfigPlayerDao.save(hostActivity.getApplicationContext(), playerConfig);
                    }
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered once the view exists and removed in onDestroyView, so update() only posts
        // work while the bound views are alive.
        MGSyncUserManager.getInstance(getActivity().getApplicationContext()).addObserver(this);
    }

    @Override
    public void onDestroyView() {
        // Removed before the view is torn down, so no further updates are posted for dead views.
        MGSyncUserManager.getInstance(getActivity().getApplicationContext()).deleteObserver(this);
        super.onDestroyView();
    }

    @Override
    public void onContentHidden() {
        // Runs on the handler created in onActivityCreated, after the current event is done; it
        // resets scroll to the top and gives focus to the active-VIP button for the next time the
        // screen is shown.
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                rootView.scrollTo(0, 0);
                mActiveVip.requestFocus();
            }
        });
    }

    /**
     * Null, as after a failed request, shows the not-active state with empty dates. For a VIP, key
     * type 1 shows the full-HD label, any other type the Bluray label, and a blank expiry shows
     * the unlimited text. For example, type 2 with a blank expiry shows the Bluray label and the
     * unlimited text.
     */
    private void updateVipStatus(DeviceKeyCodeInfo deviceKeyCodeInfo) {
        if (deviceKeyCodeInfo == null) {
            mActiveVip.setText(mActiveVipString);
            mVipType.setText(mNotActiveYetString);
            mActiveDate.setText("");
            mExpiredDate.setText("");
        } else {
            mActiveDate.setText(deviceKeyCodeInfo.getActiveDate());
            if (deviceKeyCodeInfo.isVip()) {
                mActiveVip.setText(mExtendVipString);
                if (deviceKeyCodeInfo.getKeyType() == 1) {
                    mVipType.setText(mVipFullHDLabel);
                } else {
                    mVipType.setText(mVipBlurayLabel);
                }

                if (StringUtil.isBlank(deviceKeyCodeInfo.getExpiredDate())) {
                    mExpiredDate.setText(mVIPUnLimitedString);
                } else {
                    mExpiredDate.setText(deviceKeyCodeInfo.getExpiredDate());
                }
            } else {
                // Without VIP the expiry field shows the not-active text instead of a date.
                mActiveVip.setText(mActiveVipString);
                mVipType.setText(mNotActiveYetString);
                mExpiredDate.setText(mNotActiveYetString);
            }

            mActiveDate.setText(deviceKeyCodeInfo.getActiveDate());
        }
    }

    @OnClick(R.id.setting_save_fshare_info)
    public void saveFShareInfo() {
        // Works on a local copy of the reference, starting a new config when none was loaded.
        UserConfig userConfig = this.userConfig;

        if (userConfig == null) {
            userConfig = new UserConfig();
        }

        String username = mFShareEmail.getText().toString();
        String password = mFSharePass.getText().toString();

        // Rejects only a username without a password. Both blank is accepted and saves an empty
        // account, while a password with no username is saved as is.
        if (!StringUtil.isNullOrBlankText(username) && StringUtil.isNullOrBlankText(password)) {
            Toast.makeText(hostActivity.getApplicationContext(), mPasswordCanNotNull, Toast.LENGTH_SHORT).show();
            return;
        }

        ServerAccountData accountData = new ServerAccountData();
        accountData.setUserName(username);
        accountData.setPassword(password);
        // The server name is fixed, so this form always saves the same single account entry.
        accountData.setServerName("Fshare.vn");

        userConfig.setFShareAccount(accountData);
        userConfig.setUseMyAccount(mUseMyFShareAccount.isChecked());

        // Saves the whole config, including the use-my-account checkbox, then confirms with a
        // toast.
        UserConfigUtil.saveUserConfig(getActivity(), userConfig);
        Toast.makeText(getActivity(), mSaveSuccessfullString, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onKeyDown(int keycode, KeyEvent event) {
        // Consumes no keys, so every key event stays with the host.
        return false;
    }

    @Override
    public void update(Observable observable, Object data) {
        // Ignores notifications that arrive before onActivityCreated has created the handler.
        if (uiHandler == null) return;

        if (observable instanceof MGSyncUserManager) {
            // Posted to the main-thread handler because the manager may notify from another thread
            // and the views must only be touched on the main thread.
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (isUnavailable()) return;

                    // Reloads login info before redrawing, so a logout through onLoginClick shows
                    // the logged-out layout.
                    loginInfo = AuthUtil.getLoginInfo(getActivity());
                    updateUserInfo();
                }
            });
        }
    }
}
