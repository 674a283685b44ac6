/*
 * Shows a registration form as a dialog, requires email, password, name and phone, and sends them
 * through the remote register service. The reply handling matches the login dialog: a failed call
 * or empty body opens a retry or cancel alert, a refusal shows the server's message inside the
 * dialog, and a success stores the returned login info, refreshes the synced user, dismisses the
 * dialog and reports to the listener. onCreate restores the message and cancel flag, onCreateView
 * binds views and resources, and onActivityCreated creates the service and alert helper that
 * submitRegistration needs. Asking to log in instead goes to the dialog listener, or to the host
 * activity when none is set.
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
import com.evvador.core.model.RegisterRequest;
import com.evvador.core.remotemodel.LoginInfo;
import com.evvador.core.remoteservices.ICoreRemoteServices2;
import com.evvador.core.remoteservices.RetrofitUtil;
import com.evvador.core.utility.AuthUtil;
import com.evvador.core.utility.CommonUtil;
import com.evvador.core.utility.StringUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterDialogFragment extends DialogFragment {
    public static final String TAG = RegisterDialogFragment.class.getCanonicalName();

    /**
     * Captured in onActivityCreated and used afterwards for the request, storing the login and the
     * alert's back press, so it stays set even after the fragment detaches.
     */
    public Activity mActivity;

    /**
     * Mirrors DialogFragment's own flag, which setCancelable below also sets and which the
     * framework keeps across recreation.
     */
    public boolean mCancelable = true;
    public String mMessage = null;
    /**
     * Not placed in the arguments, so it is null after the framework recreates the dialog; every
     * use checks for null, and the login link then falls back to the host activity.
     */
    public RegisterDialogListener mDialogListener;

    /**
     * Bound views are filled by ButterKnife.bind in onCreateView.
     */
    @BindView(R.id.register_dialog_button_login)
    public TextView mLoginText;
    @BindView(R.id.register_dialog_message)
    public TextView mMessageText;
    @BindView(R.id.register_dialog_email)
    public EditText mEmail;
    @BindView(R.id.register_dialog_pass)
    public EditText mPassword;
    @BindView(R.id.register_dialog_phone)
    public EditText mPhone;
    @BindView(R.id.register_dialog_name)
    public EditText mName;

    /**
     * The placeholder strings double as the error text shown on a field left empty.
     */
    @BindString(R.string.email_placeholder)
    public String mEmailPlaceHolder;
    @BindString(R.string.password_placeholder)
    public String mPasswordPlaceHolder;
    @BindString(R.string.phone_placeholder)
    public String mPhonePlaceHolder;
    @BindString(R.string.name_placeholder)
    public String mNamePlaceHolder;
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
     * A colour resource loaded as a drawable and set behind the dialog window in onStart.
     */
    @BindDrawable(R.color.hp_transparent_black_per_90)
    public Drawable mBackground;

    /**
     * These three are null until onActivityCreated, so submitRegistration and
     * showNetworkErrorDialog must not run earlier.
     */
    public ICoreRemoteServices2 mRemoteServices;
    public DialogManager mDialogManager;
    public BaseActivityListener mListener;

    /**
     * The listener is stored in a plain field; the message also goes into the arguments, so it
     * survives recreation. Any of them may be null; a blank message hides the message line.
     */
    public static RegisterDialogFragment newInstance(RegisterDialogListener dialogListener, boolean isCancelable, String message) {
        RegisterDialogFragment dialogFragment = new RegisterDialogFragment();
        dialogFragment.setDialogListener(dialogListener);
        dialogFragment.setCancelable(isCancelable);
        dialogFragment.setMessage(message);
        Bundle arguments = new Bundle();
        arguments.putString("MESSAGE", message);
        dialogFragment.setArguments(arguments);
        return dialogFragment;
    }

    /**
     * The email goes into the request's extra field; password, name and phone go into their own
     * fields. The reply carries login info, so a successful registration also logs the user in.
     */
    public final void submitRegistration() {
        RegisterRequest registerRequest = CommonUtil.fillRequestOfClassWithUser(mActivity, null, RegisterRequest.class);
        registerRequest.setExtra(mEmail.getText().toString());
        registerRequest.setPassword(mPassword.getText().toString());
        registerRequest.setName(mName.getText().toString());
        registerRequest.setPhone(mPhone.getText().toString());
        mRemoteServices.register(registerRequest).enqueue(
                new Callback<BaseApiResponse<LoginInfo>>() {
                    @Override
                    public void onResponse(Call<BaseApiResponse<LoginInfo>> call, Response<BaseApiResponse<LoginInfo>> response) {
                        // A missing response or an unreadable body counts as a network problem and
                        // offers a retry.
                        if (response == null) {
                            showNetworkError(RegisterDialogFragment.this);
                            return;
                        }

                        BaseApiResponse<LoginInfo> baseApiResponse = response.body();
                        if (baseApiResponse == null) {
                            showNetworkError(RegisterDialogFragment.this);
                            return;
                        }

                        // A refused registration keeps the dialog open with the server's message
                        // and moves focus to the email field.
                        if (!baseApiResponse.isResult()) {
                            mMessageText.setText(baseApiResponse.getMessage());
                            mMessageText.setVisibility(View.VISIBLE);
                            mEmail.requestFocus();
                        } else {
                            LoginInfo loginInfo = baseApiResponse.getData();
                            // A success flag without data is shown inline as the network error
                            // text rather than through the retry alert.
                            if (loginInfo == null) {
                                mMessageText.setText(mNotifyNetworkError);
                                mMessageText.setVisibility(View.VISIBLE);
                                mEmail.requestFocus();
                                return;
                            }
                            // Stored and refreshed before dismissing, so onRegisterSuccess sees
                            // the saved login.
                            AuthUtil.saveLoginInfo(getHostActivity(RegisterDialogFragment.this), loginInfo);
                            MGSyncUserManager.getInstance(getHostActivity(RegisterDialogFragment.this)).updateUser();

                            // The reply can come after the screen saved its state, or
                            // after this dialog was replaced by a recreated one.
                            if (isAdded()) {
                                dismissAllowingStateLoss();
                            }
                            if (getDialogListener(RegisterDialogFragment.this) != null) {
                                getDialogListener(RegisterDialogFragment.this).onRegisterSuccess(loginInfo);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseApiResponse<LoginInfo>> call, Throwable t) {
                        showNetworkError(RegisterDialogFragment.this);
                    }
                });
    }

    public void setDialogListener(RegisterDialogListener dialogListener) {
        mDialogListener = dialogListener;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    /**
     * Retry runs onRegisterClick, which revalidates all four fields before sending again; cancel
     * sends a back press to the host activity.
     */
    public final void showNetworkErrorDialog() {
        mDialogManager.showTwinButtonAlert(mNotifyNetworkError, mDialogRetry, mDialogCancel, false, false,
                new DialogManager.TwinBtnAlertDlgListenerWithCancel() {
                    @Override
                    public void onConfirm(boolean checkStatus) {
                        onRegisterClick();
                    }

                    @Override
                    public void onCancel() {
                        getHostActivity(RegisterDialogFragment.this).onBackPressed();
                    }
                });
    }

    /**
     * Fallback for the login link when no dialog listener exists; passes the same message and
     * cancel flag to the host activity's showLoginDialog.
     */
    public final void notifyBaseListener() {
        if (mListener != null) {
            mListener.showLoginDialog(mMessage, mCancelable, null);
        }
    }

    @Override
    public boolean isCancelable() {
        return mCancelable;
    }

    /**
     * All four fields are checked so every empty one shows its error together; with email and
     * phone empty, errorCount is 2 and the result is false.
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

        if(StringUtil.isEmpty(mName.getText().toString())){
            mName.setError(mNamePlaceHolder);
            errorCount++;
        }

        if(StringUtil.isEmpty(mPhone.getText().toString())){
            mPhone.setError(mPhonePlaceHolder);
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
        // A null, empty or blank message hides the message line.
        if (StringUtil.isBlank(mMessage)) {
            mMessageText.setText("");
            mMessageText.setVisibility(View.GONE);
        } else {
            mMessageText.setText(mMessage);
            mMessageText.setVisibility(View.VISIBLE);
        }
        // Below Lollipop, tapping any of the four fields also forces the soft keyboard open.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            mEmail.setOnClickListener(mShowKeyboardListener);
            mPassword.setOnClickListener(mShowKeyboardListener);
            mPhone.setOnClickListener(mShowKeyboardListener);
            mName.setOnClickListener(mShowKeyboardListener);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Runs only on a user cancel, not when the dialog is dismissed in code.
        if (mDialogListener != null) {
            mDialogListener.onCancel();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        // Re-reads the framework's restored flag so the mirror field matches after recreation.
        mCancelable = super.isCancelable();
        if (getArguments() != null) {
            mMessage = getArguments().getString("MESSAGE");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.dialog_fragment_register, container, false);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @OnClick(R.id.register_dialog_button_login)
    public void onLoginButtonClick() {
        // Dismissed before handing over, so the login screen does not open on top of this dialog.
        dismiss();
        if (mDialogListener != null) {
            mDialogListener.onLoginRequested();
        } else {
            notifyBaseListener();
        }
    }

    @OnFocusChange(R.id.register_dialog_button_login)
    public void onLoginTextFocusChange(boolean gainFocus) {
        // The login link turns orange while focused and green otherwise.
        if (gainFocus) {
            mLoginText.setTextColor(mHpOrange);
        } else {
            mLoginText.setTextColor(mHpGreen);
        }
    }

    @OnClick(R.id.register_dialog_button)
    public void onRegisterClick() {
        if (!validateInputs()) {
            return;
        }
        submitRegistration();
    }


    public View.OnClickListener mShowKeyboardListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Relies on the fragment still being attached when a field is tapped.
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        // No dialog exists when the fragment is shown embedded, so there is no window to style.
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
    public static void showNetworkError(RegisterDialogFragment mainFragment) {
        if (mainFragment.isAdded()) {
            mainFragment.showNetworkErrorDialog();
        }
    }

    public static Activity getHostActivity(RegisterDialogFragment mainFragment) {
        return mainFragment.mActivity;
    }

    public static RegisterDialogListener getDialogListener(RegisterDialogFragment mainFragment) {
        return mainFragment.mDialogListener;
    }

    /**
     * Implemented by the caller; onLoginRequested follows a tap on the login link and onCancel a
     * user cancel.
     */
    public interface RegisterDialogListener {
        void onRegisterSuccess(LoginInfo loginInfo);

        void onLoginRequested();

        void onCancel();
    }
}
