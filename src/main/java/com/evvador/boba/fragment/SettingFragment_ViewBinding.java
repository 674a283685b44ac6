/*
 * Wires a settings screen's views to a SettingFragment and later undoes that wiring. The
 * constructor looks up each required view in the inflated layout by id and stores it in the
 * fragment's fields. It attaches click or checked-change listeners that call back into the
 * fragment, and copies a fixed set of resource strings into the fragment. Views that carry a
 * listener are also kept in this object's own fields, so unbind can later detach those listeners
 * and drop every view reference. The constructor must run on the UI thread before unbind, and
 * unbind may run only once.
 */
package com.evvador.boba.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvador.boba.R;

public class SettingFragment_ViewBinding implements Unbinder {
   /**
    * Set to the bound fragment by the constructor and cleared first by unbind; a null value is how
    * unbind detects a second call.
    */
   public SettingFragment target;
   /**
    * Each of these eight fields holds a view that had a listener attached, kept only so unbind can
    * remove that listener again.
    */
   public View loginView;
   public View activeVipView;
   public View saveFShareInfoView;
   public View enableChildrenModeView;
   public View saveChildrenModePassView;
   public View alwayUseMxPlayerView;
   public View passThroughAudioView;
   public View increaseBufferView;

   @UiThread
   public SettingFragment_ViewBinding(SettingFragment target, View source) {
      this.target = target;
      // findRequiredViewAsType fails when the id is absent from source or the view is not of the
      // given class; the quoted text names the field for that error message.
      target.mDeviceCode = Utils.findRequiredViewAsType(source, R.id.setting_device_code, "field 'mDeviceCode'", TextView.class);
      target.mActiveDate = Utils.findRequiredViewAsType(source, R.id.setting_active_date, "field 'mActiveDate'", TextView.class);
      target.mExpiredDate = Utils.findRequiredViewAsType(source, R.id.setting_expired_date, "field 'mExpiredDate'", TextView.class);
      target.mVipType = Utils.findRequiredViewAsType(source, R.id.setting_vip_type, "field 'mVipType'", TextView.class);
      target.mCurrentVerion = Utils.findRequiredViewAsType(source, R.id.setting_current_version, "field 'mCurrentVerion'", TextView.class);
      target.mUserEmail = Utils.findRequiredViewAsType(source, R.id.setting_user_email, "field 'mUserEmail'", TextView.class);
      target.mUserId = Utils.findRequiredViewAsType(source, R.id.setting_user_id, "field 'mUserId'", TextView.class);
      // Views that also get a handler are first found as a plain View and then cast for the field,
      // so the same reference can carry the listener and be stored for unbind.
      View view = Utils.findRequiredView(source, R.id.setting_login_bt, "field 'mLogin' and method 'onLoginClick'");
      target.mLogin = Utils.castView(view, R.id.setting_login_bt, "field 'mLogin'", Button.class);
      this.loginView = view;
      // The debouncing listener drops a click that arrives while an earlier debounced click is
      // still pending on the main thread, so two clicks delivered in the same pass call
      // onLoginClick only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            // The anonymous listener holds the fragment through target, which is why unbind must
            // remove it before the binding is dropped.
            target.onLoginClick();
         }
      });
      view = Utils.findRequiredView(source, R.id.setting_active_vip_bt, "field 'mActiveVip' and method 'activeVipClick'");
      target.mActiveVip = Utils.castView(view, R.id.setting_active_vip_bt, "field 'mActiveVip'", Button.class);
      this.activeVipView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.activeVipClick();
         }
      });
      // These e-mail, password and check-box views have no handler and are bound as fields only,
      // so they get no entry among this object's view fields.
      target.mFShareEmail = Utils.findRequiredViewAsType(source, R.id.setting_fshare_email, "field 'mFShareEmail'", EditText.class);
      target.mFSharePass = Utils.findRequiredViewAsType(source, R.id.setting_fshare_pass, "field 'mFSharePass'", EditText.class);
      target.mUseMyFShareAccount = Utils.findRequiredViewAsType(source, R.id.setting_user_my_fshare_acc, "field 'mUseMyFShareAccount'", CheckBox.class);
      view = Utils.findRequiredView(source, R.id.setting_save_fshare_info, "field 'mSaveFShareInfo' and method 'saveFShareInfo'");
      target.mSaveFShareInfo = Utils.castView(view, R.id.setting_save_fshare_info, "field 'mSaveFShareInfo'", Button.class);
      this.saveFShareInfoView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.saveFShareInfo();
         }
      });
      // A checked-change listener fires on every state change, including setChecked calls the
      // fragment makes after binding, so those calls also reach onEnableChildrenModeCheckedChange.
      view = Utils.findRequiredView(source, R.id.setting_enable_children_mode, "field 'mEnableChildrenMode' and method 'onEnableChildrenModeCheckedChange'");
      target.mEnableChildrenMode = Utils.castView(view, R.id.setting_enable_children_mode, "field 'mEnableChildrenMode'", CheckBox.class);
      this.enableChildrenModeView = view;
      ((CompoundButton) view).setOnCheckedChangeListener(new OnCheckedChangeListener() {
         @Override
         public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            // Only the new checked state is forwarded; the button argument is ignored because each
            // listener belongs to exactly one view.
            target.onEnableChildrenModeCheckedChange(isChecked);
         }
      });
      target.mChildrenModePass = Utils.findRequiredViewAsType(source, R.id.setting_children_mode_pass, "field 'mChildrenModePass'", EditText.class);
      view = Utils.findRequiredView(source, R.id.setting_save_children_mode_pass, "field 'mSaveChildrenModePass' and method 'onSaveChildrenModeClick'");
      target.mSaveChildrenModePass = Utils.castView(view, R.id.setting_save_children_mode_pass, "field 'mSaveChildrenModePass'", Button.class);
      this.saveChildrenModePassView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onSaveChildrenModeClick();
         }
      });
      // The same checked-change wiring is repeated for the remaining three check boxes, each
      // forwarding its state to its own fragment method.
      view = Utils.findRequiredView(source, R.id.setting_alway_use_mxplayer, "field 'mAlwayUseMXPLayer' and method 'onUserMxPlayerCheckedChange'");
      target.mAlwayUseMXPLayer = Utils.castView(view, R.id.setting_alway_use_mxplayer, "field 'mAlwayUseMXPLayer'", CheckBox.class);
      this.alwayUseMxPlayerView = view;
      ((CompoundButton) view).setOnCheckedChangeListener(new OnCheckedChangeListener() {
         @Override
         public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            target.onUserMxPlayerCheckedChange(isChecked);
         }
      });
      // The user info container is bound as a plain LinearLayout field with no listener.
      target.mUserEditWrap = Utils.findRequiredViewAsType(source, R.id.setting_user_info_wrap, "field 'mUserEditWrap'", LinearLayout.class);
      view = Utils.findRequiredView(source, R.id.setting_passthrough_audio, "field 'mPassThroughAudio' and method 'onPassThroughCheckedChange'");
      target.mPassThroughAudio = Utils.castView(view, R.id.setting_passthrough_audio, "field 'mPassThroughAudio'", CheckBox.class);
      this.passThroughAudioView = view;
      ((CompoundButton) view).setOnCheckedChangeListener(new OnCheckedChangeListener() {
         @Override
         public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            target.onPassThroughCheckedChange(isChecked);
         }
      });
      view = Utils.findRequiredView(source, R.id.setting_buffer, "field 'mInCreaseBuffer' and method 'onInCreaseBufferCheckedChange'");
      target.mInCreaseBuffer = Utils.castView(view, R.id.setting_buffer, "field 'mInCreaseBuffer'", CheckBox.class);
      this.increaseBufferView = view;
      ((CompoundButton) view).setOnCheckedChangeListener(new OnCheckedChangeListener() {
         @Override
         public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            target.onInCreaseBufferCheckedChange(isChecked);
         }
      });
      // Strings come from the context of source, so they match its configuration at bind time and
      // are not refreshed later; unbind clears none of them.
      Context context = source.getContext();
      Resources res = context.getResources();
      target.mCurrentVersion = res.getString(R.string.app_version_name);
      target.mLoginString = res.getString(R.string.login);
      target.mLogoutString = res.getString(R.string.logout);
      target.mActiveVipString = res.getString(R.string.active_vip);
      target.mExtendVipString = res.getString(R.string.extend_vip);
      target.mDialogNoticeString = res.getString(R.string.dialog_notice);
      target.mDialogOkString = res.getString(R.string.dialog_ok);
      target.mDialogCancelString = res.getString(R.string.dialog_cancel);
      target.mMustInputChildrenmodePassString = res.getString(R.string.must_input_children_mode_pass);
      target.mAlreadyChildrenmodePassString = res.getString(R.string.already_children_mode_pass);
      target.mMustInputChildrenmodePassToOpenString = res.getString(R.string.must_input_children_mode_pass_to_open);
      target.mWrongPassString = res.getString(R.string.wrong_pass_message);
      target.mLockString = res.getString(R.string.lock);
      target.mUnLockString = res.getString(R.string.unlock);
      target.mVipFullHDLabel = res.getString(R.string.vip_full_hd);
      target.mVipBlurayLabel = res.getString(R.string.vip_hd_bluray);
      target.mNotActiveYetString = res.getString(R.string.not_active_yet);
      target.mVIPUnLimitedString = res.getString(R.string.vip_unlimited);
      target.mSaveSuccessfullString = res.getString(R.string.save_successfull);
      target.mNotifyErrorAndTryAgain = res.getString(R.string.notify_error_verify_info);
      target.mMxPlayerNotice = res.getString(R.string.message_when_using_mx_player);
      target.mPassThroughtNotice = res.getString(R.string.message_passthrough);
      target.mIncreaseBufferNotice = res.getString(R.string.message_increase_buffer);
      target.mPasswordCanNotNull = res.getString(R.string.password_can_not_null);
   }

   @Override
   @CallSuper
   public void unbind() {
      // Reads target into a local so the field can be nulled before the fragment is cleared,
      // making any second call fail with the exception below.
      SettingFragment target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         // Only view fields are nulled here; the fragment's string fields keep their values after
         // unbind.
         target.mDeviceCode = null;
         target.mActiveDate = null;
         target.mExpiredDate = null;
         target.mVipType = null;
         target.mCurrentVerion = null;
         target.mUserEmail = null;
         target.mUserId = null;
         target.mLogin = null;
         target.mActiveVip = null;
         target.mFShareEmail = null;
         target.mFSharePass = null;
         target.mUseMyFShareAccount = null;
         target.mSaveFShareInfo = null;
         target.mEnableChildrenMode = null;
         target.mChildrenModePass = null;
         target.mSaveChildrenModePass = null;
         target.mAlwayUseMXPLayer = null;
         target.mUserEditWrap = null;
         target.mPassThroughAudio = null;
         target.mInCreaseBuffer = null;
         // Each listener is removed before the view reference is dropped, so the views stop
         // holding the fragment through the anonymous listeners; checked-change views are cast
         // back to CompoundButton because View has no setter for that listener.
         this.loginView.setOnClickListener(null);
         this.loginView = null;
         this.activeVipView.setOnClickListener(null);
         this.activeVipView = null;
         this.saveFShareInfoView.setOnClickListener(null);
         this.saveFShareInfoView = null;
         ((CompoundButton) this.enableChildrenModeView).setOnCheckedChangeListener(null);
         this.enableChildrenModeView = null;
         this.saveChildrenModePassView.setOnClickListener(null);
         this.saveChildrenModePassView = null;
         ((CompoundButton) this.alwayUseMxPlayerView).setOnCheckedChangeListener(null);
         this.alwayUseMxPlayerView = null;
         ((CompoundButton) this.passThroughAudioView).setOnCheckedChangeListener(null);
         this.passThroughAudioView = null;
         ((CompoundButton) this.increaseBufferView).setOnCheckedChangeListener(null);
         this.increaseBufferView = null;
      }
   }
}
