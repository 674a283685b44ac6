/*
 * Binds the views, handlers, colors, drawable and strings of a RegisterDialogFragment from its
 * inflated root view, then undoes the view part on unbind. The constructor runs once against the
 * root and writes straight into the fragment's fields. The login view serves as a field and
 * carries a click handler and a focus handler. The register button has no field on the fragment
 * and only gets a click handler. Unbind clears the view fields and removes the listeners, but
 * leaves the colors, drawable and strings on the fragment.
 */
package com.evvador.core.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvador.core.R;

public class RegisterDialogFragment_ViewBinding implements Unbinder {
  public RegisterDialogFragment target;

  /**
   * Kept only so unbind can remove the two listeners set on this view.
   */
  public View loginButtonView;

  /**
   * Kept only so unbind can remove its click listener, since the fragment holds no field for this
   * view.
   */
  public View registerButtonView;

  @UiThread
  public RegisterDialogFragment_ViewBinding(final RegisterDialogFragment target, View source) {
    this.target = target;

    View view;
    // The description string is what ButterKnife puts in its exception when the view is missing or
    // has the wrong type.
    target.mMessageText = Utils.findRequiredViewAsType(source, R.id.register_dialog_message, "field 'mMessageText'", TextView.class);
    // One lookup serves the field and both handlers, so the view is found once and then cast
    // separately for the field.
    view = Utils.findRequiredView(source, R.id.register_dialog_button_login, "field 'mLoginText', method 'onLoginButtonClick', and method 'onLoginTextFocusChange'");
    target.mLoginText = Utils.castView(view, R.id.register_dialog_button_login, "field 'mLoginText'", TextView.class);
    loginButtonView = view;
    // ButterKnife's debouncing listener drops a repeated click that arrives before the previous
    // one has been handled, so a double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginButtonClick();
      }
    });
    // Only the new focus state is passed on; the view argument is ignored.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onLoginTextFocusChange(p1);
      }
    });
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.register_dialog_email, "field 'mEmail'", EditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.register_dialog_pass, "field 'mPassword'", EditText.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.register_dialog_name, "field 'mName'", EditText.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.register_dialog_phone, "field 'mPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_dialog_button, "method 'onRegisterClick'");
    registerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClick();
      }
    });

    // Resources come from the root view's context, so they reflect the configuration the layout
    // was inflated with.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mHpGreen = ContextCompat.getColor(context, R.color.hp_green);
    target.mHpOrange = ContextCompat.getColor(context, R.color.hp_orange);

    // A color resource loaded through getDrawable yields a drawable of that flat color.
    target.mBackground = ContextCompat.getDrawable(context, R.color.hp_transparent_black_per_90);
    target.mEmailPlaceHolder = res.getString(R.string.email_placeholder);
    target.mPasswordPlaceHolder = res.getString(R.string.password_placeholder);
    target.mNamePlaceHolder = res.getString(R.string.name_placeholder);
    target.mPhonePlaceHolder = res.getString(R.string.phone_placeholder);
    target.mNotifyNetworkError = res.getString(R.string.notify_network_error);
    target.mDialogRetry = res.getString(R.string.dialog_retry);
    target.mDialogCancel = res.getString(R.string.dialog_cancel);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterDialogFragment target = this.target;
    // A second unbind fails here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessageText = null;
    target.mLoginText = null;
    target.mEmail = null;
    target.mPassword = null;
    target.mName = null;
    target.mPhone = null;

    // The anonymous listeners hold the fragment, so removing them stops the views from keeping it
    // alive after unbind.
    loginButtonView.setOnClickListener(null);
    loginButtonView.setOnFocusChangeListener(null);
    loginButtonView = null;
    registerButtonView.setOnClickListener(null);
    registerButtonView = null;
  }
}
