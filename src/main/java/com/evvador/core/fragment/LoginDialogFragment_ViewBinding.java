/*
 * Connects a LoginDialogFragment to its inflated layout: the constructor finds each required view,
 * casts it, stores it in the fragment's fields, hooks the register link's click and focus changes
 * and the login button's click to the fragment's methods, and loads the colours, background
 * drawable and strings the fragment uses. unbind reverses the view part, clearing the fragment's
 * view fields and removing the listeners, and may run only once.
 */
package com.evvador.core.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvador.core.R;

public class LoginDialogFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that null is how a second unbind is detected.
     */
    public LoginDialogFragment mTarget;

    /**
     * Views kept here so unbind can remove the listeners it attached.
     */
    public View mRegisterButtonView;
    public View mLoginButtonView;

    @UiThread
    public LoginDialogFragment_ViewBinding(final LoginDialogFragment target, View source) {
        mTarget = target;

        // A missing or wrongly typed view throws at once, with the quoted field and method names
        // in the message.
        target.mMessageText = Utils.findRequiredViewAsType(source, R.id.login_dialog_message, "field 'mMessageText'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.login_dialog_button_reg, "field 'mRegisterText', method 'onRegisterButtonClick', and method 'onRegisterTextFocusChange'");
        target.mRegisterText = Utils.castView(view, R.id.login_dialog_button_reg, "field 'mRegisterText'", TextView.class);
        mRegisterButtonView = view;
        // The debouncing listener drops a second click arriving before the first has been handled,
        // so a double tap does not run onRegisterButtonClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRegisterButtonClick();
            }
        });
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.onRegisterTextFocusChange(p1);
            }
        });
        target.mEmail = Utils.findRequiredViewAsType(source, R.id.login_dialog_email, "field 'mEmail'", EditText.class);
        target.mPassword = Utils.findRequiredViewAsType(source, R.id.login_dialog_pass, "field 'mPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.login_dialog_button, "field 'mButtonReg' and method 'onLoginClick'");
        target.mButtonReg = Utils.castView(view, R.id.login_dialog_button, "field 'mButtonReg'", Button.class);
        mLoginButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLoginClick();
            }
        });

        // Resources are resolved from the layout's context and copied into the fragment's fields.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.mHpGreen = ContextCompat.getColor(context, R.color.hp_green);
        target.mHpOrange = ContextCompat.getColor(context, R.color.hp_orange);

        target.mBackground = ContextCompat.getDrawable(context, R.color.hp_transparent_black_per_90);

        target.mEmailPlaceHolder = res.getString(R.string.email_placeholder);
        target.mPasswordPlaceHolder = res.getString(R.string.password_placeholder);
        target.mNotifyNetworkError = res.getString(R.string.notify_network_error);
        target.mDialogRetry = res.getString(R.string.dialog_retry);
        target.mDialogCancel = res.getString(R.string.dialog_cancel);
    }

    @CallSuper
    @Override
    public void unbind() {
        LoginDialogFragment target = mTarget;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        mTarget = null;

        target.mMessageText = null;
        target.mRegisterText = null;
        target.mEmail = null;
        target.mPassword = null;
        target.mButtonReg = null;

        mRegisterButtonView.setOnClickListener(null);
        mRegisterButtonView.setOnFocusChangeListener(null);
        mRegisterButtonView = null;
        mLoginButtonView.setOnClickListener(null);
        mLoginButtonView = null;
    }
}
