/*
 * Shows and edits the signed-in user's profile, the stored account credentials and a player
 * option, and keeps these views in step with login state. onActivityCreated reads the user and
 * UserConfig and passes them to initViews, which binds every view and installs all click handlers.
 * MGSyncUserManager notifies the fragment through update(), which reloads the user and redraws
 * only the profile section. Profile saves go to a preference and also to the server through a
 * loader restarted on R.id.loader_log_info_user. The player choice lives in configPlayerData until
 * onPause writes it out.
 */
package com.evvador.boba.ui.fragment;

import android.app.Fragment;
import android.app.LoaderManager;
import android.content.Loader;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.evvador.boba.R;
import com.evvador.boba.common.ContentManager;
import com.evvador.boba.dao.ConfigPlayerDao;
import com.evvador.boba.data.ConfigPlayerData;
import com.evvador.boba.data.ServerAccountData;
import com.evvador.boba.loader.LoaderResult;
import com.evvador.boba.loader.LogLoader;
import com.evvador.boba.model.UserConfig;
import com.evvador.boba.response.LogAccountFShareResponse;
import com.evvador.boba.service.ILogAccountFShareCallback;
import com.evvador.boba.service.ServerServices;
import com.evvador.boba.util.UserConfigUtil;
import com.evvador.core.common.DialogManager;
import com.evvador.core.common.MGSyncUserManager;
import com.evvador.core.listener.IOnServerRepsonseListener;
import com.evvador.core.listener.KeyCodeListener;
import com.evvador.core.model.LogoutResponse;
import com.evvador.core.model.User;
import com.evvador.core.service.AppService;
import com.evvador.core.service.ILogoutCallback;
import com.evvador.core.utility.AuthUtil;
import com.evvador.core.utility.CommonUtil;
import com.evvador.core.utility.StringUtil;

import java.util.Observable;
import java.util.Observer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the loader callback for the profile update request and as an Observer of
 * MGSyncUserManager, so it has to be removed from that manager in onDestroy.
 */
public class SettingFragment extends Fragment implements LoaderManager.LoaderCallbacks, Observer {
    public static final String TAG = SettingFragment.class.getCanonicalName();

    /**
     * Cast from the host activity in onActivityCreated, so any activity that hosts this fragment
     * must implement KeyCodeListener or the cast throws ClassCastException.
     */
    private KeyCodeListener keyCodeListener;
    /**
     * Also cast from the host activity; the error callbacks below still check it for null before
     * calling onServerError with an empty message.
     */
    private IOnServerRepsonseListener serverResponseListener;

    private View rootView;

    private TextView activeDateText;
    private TextView expiredDateText;
    private TextView accountTypeText;
    private TextView deviceCodeText;
    private TextView appVersionText;

    private EditText usernameInput;
    private EditText emailInput;
    private EditText phoneInput;
    private EditText addressInput;

    private EditText accountEmailInput;
    private EditText accountPasswordInput;
    private Button activeButton;

    /**
     * Replaced by update() on every sync notification, while the save-profile click handler keeps
     * the User that was passed into initViews.
     */
    private User user = null;
    private UserConfig userConfig;

    private Button logoutButton;

    private DialogManager dialogManager;
    /**
     * Loaded in initViews, changed in memory by the useMxPlayer checkbox, and written out only in
     * onPause; it stays null when the DAO has nothing stored, and then checkbox changes are not
     * kept.
     */
    private ConfigPlayerData configPlayerData = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created in onCreate because the checkbox listener built later in initViews relies on it
        // being ready.
        dialogManager = new DialogManager(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_setting, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Both listeners must be taken from the activity before initViews, because the handlers it
        // installs call them.
        keyCodeListener = (KeyCodeListener) getActivity();
        serverResponseListener = (IOnServerRepsonseListener) getActivity();

        // The user and config have to be read before initViews, which fills the form from them and
        // captures them in its click handlers.
        user = AuthUtil.getUser(getActivity());
        userConfig = UserConfigUtil.getUserConfig(getActivity());
        initViews(rootView, user, userConfig);

        // The application context is passed so the same manager instance can be reached again in
        // onDestroy for deleteObserver.
        MGSyncUserManager.getInstance(getActivity().getApplicationContext()).addObserver(this);
    }

    @Override
    public void onPause() {
        // Writes the pending player choice each time the fragment leaves the foreground, before
        // the framework pause runs.
        savePlayerConfig();
        super.onPause();
    }

    private void savePlayerConfig(){
        // Skips the write when no config was loaded or the fragment is no longer attached, since
        // the DAO needs a context.
        if(configPlayerData != null && getActivity() != null){
            ConfigPlayerDao.saveConfigPlayer(getActivity().getApplicationContext(), configPlayerData);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // getActivity() can already be null at this point, and then the observer is not removed.
        if (getActivity() != null) {
            MGSyncUserManager.getInstance(getActivity().getApplicationContext()).deleteObserver(this);
        }
    }

    /**
     * Looks up every view from rootView, except appVersionText, which uses the view parameter;
     * here both are the same inflated layout. The stored checkbox states are applied before their
     * listeners are attached, so loading them does not open the confirm dialog.
     */
    public void initViews(View view, final User user, final UserConfig userConfig) {

        usernameInput = (EditText) rootView.findViewById(R.id.txt_user_username);
        emailInput = (EditText) rootView.findViewById(R.id.txt_user_email);
        phoneInput = (EditText) rootView.findViewById(R.id.txt_user_phonenumber);
        addressInput = (EditText) rootView.findViewById(R.id.txt_user_address);

        accountEmailInput = (EditText) rootView.findViewById(R.id.txt_account_email);
        accountPasswordInput = (EditText) rootView.findViewById(R.id.txt_account_password);
        Button btnSaveUser = (Button) rootView.findViewById(R.id.btn_user_save);
        Button btnSaveAcount = (Button) rootView.findViewById(R.id.btn_account_save);

        final CheckBox useMyAccount = (CheckBox) rootView.findViewById(R.id.ck_account_usemyaccount);
        logoutButton = (Button) rootView.findViewById(R.id.btn_logout);

        final CheckBox useMxPlayer = (CheckBox) rootView.findViewById(R.id.setting_use_mxplayer_ck);

        activeDateText = (TextView) rootView.findViewById(R.id.txt_user_active_date);
        expiredDateText = (TextView) rootView.findViewById(R.id.txt_user_expired_date);
        accountTypeText = (TextView) rootView.findViewById(R.id.txt_user_account_type);
        deviceCodeText = (TextView) rootView.findViewById(R.id.txt_user_device_code);
        appVersionText = (TextView) view.findViewById(R.id.txt_app_version);
        activeButton = (Button) rootView.findViewById(R.id.btn_active);

        btnSaveUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Updates the captured User in place, or a fresh one when nobody was loaded. Its
                // JSON goes to the "User_Info" preference, while only name, phone and address are
                // sent to the server; email is not sent.
                User userUpdate = (null == user) ? new User() : user;
                String userName = usernameInput.getText().toString();
                String email = emailInput.getText().toString();
                String phone = phoneInput.getText().toString();
                String address = addressInput.getText().toString();
                //Set information
                userUpdate.setName(userName);
                userUpdate.setEmail(email);
                userUpdate.setPhone(phone);
                userUpdate.setAddress(address);
                CommonUtil.savePreference(getActivity(), "User_Info", userUpdate.toJsonString());
                updateUserInfo(userName, phone, address);
                // The toast appears as soon as the request is queued and does not report the
                // server result, because handleLoadResult does nothing.
                Toast.makeText(getActivity(), getString(R.string.user_notify), Toast.LENGTH_SHORT).show();
            }
        });

        btnSaveAcount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed credentials, the fixed server name and the checkbox state are saved to
                // "movie_account_info" before any login attempt, so they are kept even when the
                // login later fails.
                UserConfig newUserConfig = (null == userConfig) ? new UserConfig() : userConfig;
                ServerAccountData serverAccount = new ServerAccountData();
                serverAccount.setUserName(accountEmailInput.getText().toString());
                serverAccount.setPassword(accountPasswordInput.getText().toString());
                serverAccount.setServerName("Fshare.vn");

                newUserConfig.setFshareAccount(serverAccount);
                newUserConfig.setMyAccountEnabled(useMyAccount.isChecked());

                CommonUtil.savePreference(getActivity(), "movie_account_info", newUserConfig.toJson().toString());
                Toast.makeText(getActivity(), getString(R.string.user_notify), Toast.LENGTH_SHORT).show();
                // A successful login replaces the stored account with the one the server returns.
                loginFshare(accountEmailInput.getText().toString(), accountPasswordInput.getText().toString());
            }
        });

        activeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyCodeListener.openActiveVip();
            }
        });

        updateUserViews();

        // Reads the field, which holds the same value as the userConfig parameter when called from
        // onActivityCreated.
        if (this.userConfig != null && this.userConfig.getFshareAccount() != null) {
            accountEmailInput.setText(this.userConfig.getFshareAccount().getUserName());
            accountPasswordInput.setText(this.userConfig.getFshareAccount().getPassword());
            useMyAccount.setChecked(this.userConfig.getMyAccountEnabled());
        }

        configPlayerData = ConfigPlayerDao.loadConfigPlayer(getActivity().getApplicationContext());
        if(configPlayerData != null){
            useMxPlayer.setChecked(configPlayerData.isUseMXPlayer());
        }

        useMxPlayer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Checking asks for confirmation first. The left button stores true. The other
                // button or cancel unchecks the box, which fires this listener again with false
                // and takes the else branch to store false.
                if (isChecked) {
                    dialogManager.showConfirmDialog(getString(R.string.message_when_using_mx_player), getString(R.string.dialog_ok), getString(R.string.dialog_cancel), true, true,
                        new DialogManager.TwinBtnAlertDlgListenerWithCancel() {
                            @Override
                            public void onButtonSelected(boolean buttonLeftSelected) {
                                if (!buttonLeftSelected) {
                                    useMxPlayer.setChecked(false);
                                } else if (configPlayerData != null) {
                                    configPlayerData.setUseMXPlayer(useMxPlayer.isChecked());
                                }
                            }

                            @Override
                            public void onCancel() {
                                useMxPlayer.setChecked(false);
                            }
                        }
                    );
                } else {
                    if(configPlayerData != null) {
                        configPlayerData.setUseMXPlayer(useMxPlayer.isChecked());
                    }
                }
            }
        });

        showAppVersion();
    }

    private void loginFshare(String email, String password) {
        // Nothing is sent when either field is empty, so clearing the fields only updates the
        // saved preference.
        if (!StringUtil.isEmpty(email) && !StringUtil.isEmpty(password)) {
            ServerServices.loginFShare(getActivity(), email, password, new ILogAccountFShareCallback() {
                @Override
                public void onLogError(VolleyError e) {
                    if (null != serverResponseListener) {
                        serverResponseListener.onServerError("");
                    }
                }

                @Override
                public void onLogSuccess(LogAccountFShareResponse logAccountFShareResponse) {
                    // Reloads the current config rather than using the one built on click, then
                    // overwrites only its account with the server's copy.
                    if (null != logAccountFShareResponse && logAccountFShareResponse.isSuccess()) {
                        UserConfig newUserConfig = UserConfigUtil.getUserConfig(getActivity());
                        newUserConfig.setFshareAccount(logAccountFShareResponse.getServerAccount());
                        CommonUtil.savePreference(getActivity(), "movie_account_info", newUserConfig.toJson().toString());
                    }
                }
            });
        }
    }

    private void updateUserInfo(String name, String phone, String address) {
        Bundle bundle = new Bundle();
        // The loader receives the JSON body under "parameter" and the relative path
        // "api/Customer/ChangeUserInfo" under "url".
        bundle.putString("parameter", buildUserInfoJson(name, phone, address));
        bundle.putString("url", String.format("%s/%s", "api", "Customer/ChangeUserInfo"));
        LoaderManager loaderManager = getActivity().getLoaderManager();
        assert loaderManager != null;
        // restartLoader replaces any running loader with this id, so a quick second save takes the
        // place of the first request.
        loaderManager.restartLoader(R.id.loader_log_info_user, bundle, SettingFragment.this);
    }

    /**
     * Builds a flat object with the keys Name, Phone and Address; if put throws, the error is
     * logged and the keys added so far are returned.
     */
    private String buildUserInfoJson(String name, String phone, String address){
        JSONObject json = new JSONObject();
        try {
            json.put("Name",name);
            json.put("Phone",phone);
            json.put("Address",address);
        } catch (JSONException e) {
            Log.e(TAG, e.getMessage());
        }
        return  json.toString();
    }

    private void showAppVersion() {
        appVersionText.setText(getString(R.string.app_version));
    }

    private void updateUserViews() {
        // The user details and the logout action are shown only when a user object exists and
        // AuthUtil also reports a login. A cached user alone does not count as logged in.
        if(user != null && AuthUtil.isLoggedIn(getActivity().getApplicationContext())){
            usernameInput.setText(user.getName());
            emailInput.setText(user.getEmail());
            phoneInput.setText(user.getPhone());
            addressInput.setText(user.getAddress());
            activeDateText.setText(user.getActiveDate());
            expiredDateText.setText(user.getExpiredDate());
            accountTypeText.setText(user.getAccountType());
            deviceCodeText.setText(user.getDeviceCode());

            if (user.isVip()) {
                // VIP users see the extend label and others see the activate label; both open the
                // same openActiveVip screen.
                this.activeButton.setText(getResources().getString(R.string.extend_vip));
            }else{
                this.activeButton.setText(getResources().getString(R.string.active_vip));
            }

            logoutButton.setText(getString(R.string.logout));
            logoutButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppService.logout(getActivity(), new ILogoutCallback() {
                        @Override
                        public void onLogoutError(VolleyError e) {
                            if (null != serverResponseListener) {
                                serverResponseListener.onServerError("");
                            }
                        }

                        @Override
                        public void onLogoutSuccess(LogoutResponse logoutResponse) {
                            // Clears the stored user, then reloads the user cache in
                            // ContentManager, and only then sends the user to the login screen.
                            AuthUtil.clearUser(getActivity());
                            ContentManager.getInstance(getActivity()).loadUserCache();
                            if (null != keyCodeListener) {
                                keyCodeListener.openLogin();
                            }
                        }
                    });
                }
            });
        }else{
            usernameInput.setText("");
            emailInput.setText("");
            phoneInput.setText("");
            addressInput.setText("");
            activeDateText.setText("");
            expiredDateText.setText("");
            accountTypeText.setText("");
            // When logged out the device code stays visible if a cached user still has one;
            // otherwise it shows an empty string.
            String deviceCode = user != null ? user.getDeviceCode() : "";
            deviceCodeText.setText(deviceCode);

            this.activeButton.setText(getResources().getString(R.string.active_vip));

            // The same button becomes a login button, and its click listener is replaced so it no
            // longer logs out.
            this.logoutButton.setText(getString(R.string.login));
            this.logoutButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(keyCodeListener != null){
                        keyCodeListener.openLogin();
                    }
                }
            });
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        // Sync notifications can arrive after the fragment has left its activity, and the redraw
        // needs a context, so it returns early then.
        if (isDetached() || getActivity() == null) {
            return;
        }

        if (observable instanceof MGSyncUserManager) {
            user = AuthUtil.getUser(getActivity());
            updateUserViews();
        }
    }

    @Override
    public Loader<LoaderResult> onCreateLoader(int id, Bundle args) {
        Loader loader;
        switch (id) {
            case R.id.loader_log_info_user:
                loader = new LogLoader(getActivity(), args);
                break;
            case R.id.loader_log_account_fshare:
                loader = new LogLoader(getActivity(), args);
                break;
            default:
                Log.e(TAG, "Unknown loader id " + args);
                loader = null;
        }
        return loader;
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        // The raw loader callbacks are untyped, so the result is cast here before it is passed on.
        LoaderResult result = (LoaderResult)data;
        handleLoadResult(loader, result);
    }

    public void handleLoadResult(Loader<LoaderResult> loader, LoaderResult result) {

    }

    @Override
    public void onLoaderReset(Loader loader) {

    }
}
