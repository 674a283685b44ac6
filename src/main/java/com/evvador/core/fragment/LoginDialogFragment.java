/*
 * Shows a login form as a dialog, checks that email and password are filled in, and sends them
 * through the remote login service. A failed call or empty body opens a retry or cancel alert, a
 * refused login shows the server's message inside the dialog, and a success stores the login info,
 * refreshes the synced user, dismisses the dialog and tells the listener. Setup is split across
 * lifecycle steps: onCreate restores the message and cancel flag, onCreateView binds views and
 * resources, and onActivityCreated creates the service and alert helper that submitLogin and the
 * error dialog rely on. Asking to register goes to the dialog listener, or to the host activity
 * when no listener is set.
 */
package com.evvador.core.fragment;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.evvador.core.R;
import com.evvador.core.common.DialogManager;
import com.evvador.core.common.MGSyncUserManager;
import com.evvador.core.listener.BaseActivityListener;
import com.evvador.core.model.BaseApiResponse;
import com.evvador.core.model.LoginRequest;
import com.evvador.core.remotemodel.LoginInfo;
import com.evvador.core.remoteservices.ICoreRemoteServices2;
import com.evvador.core.remoteservices.RetrofitUtil;
import com.evvador.core.utility.AuthUtil;
import com.evvador.core.utility.CommonUtil;
import com.evvador.core.utility.StringUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginDialogFragment extends DialogFragment {
    public static final String TAG = LoginDialogFragment.class.getCanonicalName();

    /**
     * Captured in onActivityCreated and used afterwards for building the request, saving the login
     * and the alert's back press, so it stays set even after the fragment detaches.
     */
    public Activity mActivity;

    /**
     * Mirrors DialogFragment's own flag, which setCancelable below also sets and which the
     * framework keeps across recreation.
     */
    public boolean mCancelable = true;
    public String mMessage = null;
    /**
     * Kept out of the arguments bundle, so a dialog recreated by the framework has null here;
     * every use checks for null, and the register link then falls back to the host activity.
     */
    public LoginDialogListener mDialogListener;

    /**
     * Bound views are filled by ButterKnife.bind in onCreateView and set back to null by the
     * binding's unbind.
     */
    @BindView(R.id.login_dialog_message)
    public TextView mMessageText;
    @BindView(R.id.login_dialog_button_reg)
    public TextView mRegisterText;
    @BindView(R.id.login_dialog_email)
    public EditText mEmail;
    @BindView(R.id.login_dialog_pass)
    public EditText mPassword;
    @BindView(R.id.login_dialog_button)
    public Button mButtonReg;

    /**
     * The placeholder strings double as the error text shown on a field left empty.
     */
    @BindString(R.string.email_placeholder)
    public String mEmailPlaceHolder;
    @BindString(R.string.password_placeholder)
    public String mPasswordPlaceHolder;
    @BindString(R.string.notify_network_error)
    public String mNotifyNetworkError;
    @BindString(R.string.dialog_retry)
    public String mDialogRetry;
    @BindString(R.string.dialog_cancel)
    public String mDialogCancel;

    @BindColor(R.color.hp_green)
    public int mHpGreen;
    @BindColor(R.color.hp_orange)
    public int mHpOrange;
    /**
     * A colour resource loaded as a drawable; onStart puts it behind the dialog window.
     */
    @BindDrawable(R.color.hp_transparent_black_per_90)
    public Drawable mBackground;

    /**
     * These three are null until onActivityCreated runs, so submitLogin and showNetworkErrorDialog
     * must not be called earlier.
     */
    public ICoreRemoteServices2 mRemoteServices;
    public DialogManager mDialogManager;
    public BaseActivityListener mListener;

    /**
     * The listener is stored in a plain field; the message also goes into the arguments, so it
     * survives recreation. Any of them may be null; a blank message hides the message line.
     */
    public static LoginDialogFragment newInstance(LoginDialogListener dialogListener, boolean isCancelable, String message) {
        LoginDialogFragment dialogFragment = new LoginDialogFragment();
        dialogFragment.setDialogListener(dialogListener);
        dialogFragment.setCancelable(isCancelable);
        dialogFragment.setMessage(message);
        Bundle arguments = new Bundle();
        arguments.putString("MESSAGE", message);
        dialogFragment.setArguments(arguments);
        return dialogFragment;
    }

    /**
     * The email goes into the request's extra field and the password into its password field; the
     * call is queued and its reply is handled in the callback below.
     */
    public final void submitLogin() {
        LoginRequest loginRequest = CommonUtil.fillRequestOfClassWithUser(mActivity, null, LoginRequest.class);
        loginRequest.setExtra(mEmail.getText().toString());
        loginRequest.setPassword(mPassword.getText().toString());
        mRemoteServices.login(loginRequest).enqueue(
                new Callback<BaseApiResponse<LoginInfo>>() {
                    @Override
                    public void onResponse(Call<BaseApiResponse<LoginInfo>> call, Response<BaseApiResponse<LoginInfo>> response) {
                        // Either a missing response or a body that could not be read counts as a
                        // network problem and offers a retry.
                        if (response == null) {
                            showNetworkError(LoginDialogFragment.this);
                            return;
                        }

                        BaseApiResponse<LoginInfo> baseApiResponse = response.body();
                        if (baseApiResponse == null) {
                            showNetworkError(LoginDialogFragment.this);
                            return;
                        }

                        // A refused login keeps the dialog open with the server's message and
                        // moves focus back to the email field so the user can correct it.
                        if (!baseApiResponse.isResult()) {
                            mMessageText.setText(baseApiResponse.getMessage());
                            mMessageText.setVisibility(View.VISIBLE);
                            mEmail.requestFocus();
                        } else {
                            LoginInfo loginInfo = baseApiResponse.getData();
                            // A success flag with no data is treated like a network error, but
                            // shown inline rather than as the retry alert.
                            if (loginInfo == null) {
                                mMessageText.setText(mNotifyNetworkError);
                                mMessageText.setVisibility(View.VISIBLE);
                                mEmail.requestFocus();
                                return;
                            }
                            // The login is stored and the user refreshed before dismissing, so the
                            // listener's onLoginSuccess sees the saved state.
                            AuthUtil.saveLoginInfo(getHostActivity(LoginDialogFragment.this), loginInfo);
                            MGSyncUserManager.getInstance(getHostActivity(LoginDialogFragment.this)).updateUser();

                            // The reply can come after the screen saved its state, or
                            // after this dialog was replaced by a recreated one.
                            if (isAdded()) {
                                dismissAllowingStateLoss();
                            }
                            if (getDialogListener(LoginDialogFragment.this) != null) {
                                getDialogListener(LoginDialogFragment.this).onLoginSuccess(loginInfo);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseApiResponse<LoginInfo>> call, Throwable t) {
                        showNetworkError(LoginDialogFragment.this);
                    }
                });
    }

    public void setDialogListener(LoginDialogListener dialogListener) {
        mDialogListener = dialogListener;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    /**
     * Retry runs onLoginClick again, which revalidates the current field text before resending;
     * cancel sends a back press to the host activity.
     */
    public final void showNetworkErrorDialog() {
        mDialogManager.showTwinButtonAlert(mNotifyNetworkError, mDialogRetry, mDialogCancel, false, false,
                new DialogManager.TwinBtnAlertDlgListenerWithCancel() {
                    @Override
                    public void onConfirm(boolean checkStatus) {
                        onLoginClick();
                    }

                    @Override
                    public void onCancel() {
                        getHostActivity(LoginDialogFragment.this).onBackPressed();
                    }
                });
    }

    /**
     * Fallback for the register link when no dialog listener exists; it hands the same message and
     * cancel flag to the host activity, which must implement BaseActivityListener.
     */
    public final void notifyBaseListener() {
        if (mListener != null) {
            mListener.showRegisterDialog(mMessage, mCancelable, null);
        }
    }

    @Override
    public boolean isCancelable() {
        return mCancelable;
    }

    /**
     * Both fields are checked without stopping at the first failure so that every empty field
     * shows its error at once; with both empty, errorCount reaches 2 and the method returns false.
     */
    public final boolean validateInputs() {
        int errorCount = 0;
        if (StringUtil.isEmpty(mEmail.getText().toString())) {
            mEmail.setError(mEmailPlaceHolder);
            errorCount++;
        }

        if (StringUtil.isEmpty(mPassword.getText().toString())) {
            mPassword.setError(mPasswordPlaceHolder);
            errorCount++;
        }

        return errorCount == 0;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mActivity = getActivity();
        // The host activity must implement BaseActivityListener, or this cast throws
        // ClassCastException.
        mListener = (BaseActivityListener) getActivity();
        mRemoteServices = RetrofitUtil.createRetrofit().create(ICoreRemoteServices2.class);
        mDialogManager = new DialogManager(mActivity);
        mEmail.requestFocus();
        // A null, empty or blank message hides the message line entirely instead of leaving an
        // empty gap.
        if (StringUtil.isBlank(mMessage)) {
            mMessageText.setText("");
            mMessageText.setVisibility(View.GONE);
        } else {
            mMessageText.setText(mMessage);
            mMessageText.setVisibility(View.VISIBLE);
        }
        // Below Lollipop, tapping an input field also forces the soft keyboard open through
        // mShowKeyboardListener.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            mEmail.setOnClickListener(mShowKeyboardListener);
            mPassword.setOnClickListener(mShowKeyboardListener);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Called only when the dialog is cancelled by back press or an outside touch, not when it
        // is dismissed in code.
        if (mDialogListener != null) {
            mDialogListener.onCancel();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar; theme 0 lets the framework pick the default theme for that style.
        this.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        // Re-reads the framework's flag, which setCancelable stored and which survives recreation,
        // so the mirror matches after a restore.
        mCancelable = super.isCancelable();
        if (getArguments() != null) {
            mMessage = getArguments().getString("MESSAGE");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.dialog_fragment_login, container, false);
        // Binding fills the views, click and focus handlers, strings, colours and background
        // drawable in one step.
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @OnClick(R.id.login_dialog_button)
    public void onLoginClick() {
        if (!validateInputs()) {
            return;
        }
        submitLogin();
    }

    @OnClick(R.id.login_dialog_button_reg)
    public void onRegisterButtonClick() {
        // The dialog is dismissed before handing over, so the registration screen does not open on
        // top of it.
        dismiss();
        if (mDialogListener != null) {
            mDialogListener.onRegisterRequested();
        } else {
            notifyBaseListener();
        }
    }

    @OnFocusChange(R.id.login_dialog_button_reg)
    public void onRegisterTextFocusChange(boolean gainFocus) {
        // The register link turns orange while it has focus and green otherwise.
        if (gainFocus) {
            mRegisterText.setTextColor(mHpOrange);
        } else {
            mRegisterText.setTextColor(mHpGreen);
        }
    }

    public View.OnClickListener mShowKeyboardListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Uses getActivity, so it relies on the fragment still being attached when the field
            // is tapped.
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is shown embedded rather than as a dialog, and there
        // is then no window to style.
        if (getDialog() == null) {
            return;
        }
        final Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(mBackground);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        this.mCancelable = cancelable;
    }

    /**
     * The isAdded guard stops a late reply from opening the alert after the dialog has left its
     * activity.
     */
    public static void showNetworkError(LoginDialogFragment mainFragment) {
        if (mainFragment.isAdded()) {
            mainFragment.showNetworkErrorDialog();
        }
    }

    public static Activity getHostActivity(LoginDialogFragment mainFragment) {
        return mainFragment.mActivity;
    }

    public static LoginDialogListener getDialogListener(LoginDialogFragment mainFragment) {
        return mainFragment.mDialogListener;
    }

    /**
     * Implemented by the caller; onCancel follows a user cancel and onRegisterRequested follows a
     * tap on the register link.
     */
    public interface LoginDialogListener {
        void onLoginSuccess(LoginInfo loginInfo);

        void onRegisterRequested();

        void onCancel();
    }
}
