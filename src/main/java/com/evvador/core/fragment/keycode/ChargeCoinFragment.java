/*
 * Shows the contact details for coin charging (fan page, hotline and portal), filled from remote
 * config. onCreate configures remoteConfig and starts a fetch. When that fetch succeeds,
 * bindContactInfo writes the fetched values into the views that onCreateView bound. Tapping the
 * fan page or portal text opens that text as a URI through an ACTION_VIEW intent.
 * onActivityCreated takes the host activity as a BaseActivityListener and builds the Retrofit
 * service.
 */
package com.evvador.core.fragment.keycode;

import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.evvador.core.R;
import com.evvador.core.R2;
import com.evvador.core.listener.BaseActivityListener;
import com.evvador.core.remoteservices.ICoreRemoteServices2;
import com.evvador.core.remoteservices.RetrofitUtil;
import com.evvador.core.utility.StringUtil;

public class ChargeCoinFragment extends Fragment {

  @BindView(R2.id.boba_tv_fanpage)
  public TextView mFanpageBobaTextView;

  @BindView(R2.id.help_hotline)
  public TextView mHotLine;

  @BindView(R2.id.help_hotline2)
  public TextView mHotLine2;

  @BindView(R2.id.portal_text)
  public TextView mPortalText;

  //-- Strings
  @BindString(R2.string.coin_charge_comfirm)
  public String mChargeCoinConfirm;
  @BindString(R2.string.dialog_ok)
  public String mDialogOk;
  @BindString(R2.string.dialog_cancel)
  public String mDialogCancel;
  @BindString(R2.string.dialog_close)
  public String mDialogClose;
  @BindString(R2.string.coin_charge_loading)
  public String mLoadingText;
  @BindString(R2.string.notify_server_connection_error)
  public String mNotifyNetworkError;
  //-- Strings - END

  public BaseActivityListener listener;
  public ICoreRemoteServices2 remoteServices;
  public FirebaseRemoteConfig remoteConfig;

  public View rootView;

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Throws ClassCastException if the host activity does not implement BaseActivityListener.
    listener = (BaseActivityListener) getActivity();
    remoteServices = RetrofitUtil.createRetrofit().create(ICoreRemoteServices2.class);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    remoteConfig = FirebaseRemoteConfig.f();
    FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
            .e(false)
            .d();
    remoteConfig.t(configSettings);
    remoteConfig.u(R.xml.remote_config_default);
    // The fetch starts here, before onCreateView runs, and its result arrives later through the
    // listener. bindContactInfo needs the views that onCreateView binds, and it reads them without
    // null checks.
    fetchRemoteConfig();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_charge_coin, container, false);
    ButterKnife.bind(this, rootView);
    return rootView;
  }

  @OnClick(R2.id.boba_tv_fanpage)
  public void clickToFanpage() {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    // The URI is whatever the view shows: the remote facebookpage value after a successful fetch,
    // otherwise the text set in the layout.
    intent.setData(Uri.parse(mFanpageBobaTextView.getText().toString()));
    startActivity(intent);
  }

  @OnClick(R2.id.portal_text)
  public void clickToPortal() {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    // After bindContactInfo has run, this text is never empty, because the portal falls back to a
    // fixed default address.
    intent.setData(Uri.parse(mPortalText.getText().toString()));
    startActivity(intent);
  }

  /**
   * Each remote value replaces the view text only when present, so the layout text stays in place
   * when a value is missing. The fan page is tested with isBlank and the hotline with isEmpty. The
   * one hotline value goes into both hotline views.
   */
  public final void bindContactInfo() {
    String fanpage = remoteConfig.h("facebookpage");
    String hotline = remoteConfig.h("hotline");
    String portalPage = remoteConfig.h("portal");

    if (!StringUtil.isBlank(fanpage)) {
      mFanpageBobaTextView.setText(fanpage);
    }

    if (!StringUtil.isEmpty(hotline)) {
      mHotLine.setText(hotline);
      mHotLine2.setText(hotline);
    }

    // Example: if the portal key yields nothing, the default address is shown, and clickToPortal
    // then opens it.
    if (StringUtil.isEmpty(portalPage)) {
      portalPage = "http://portal.example";
    }

    mPortalText.setText(portalPage);
  }
  
  public final void fetchRemoteConfig() {
    int cacheExpiration = 86000;
    
    Task<Void> fetchTask = remoteConfig.d(cacheExpiration);
    // Passing the activity scopes the listener to it, and Play services removes such listeners
    // when the activity stops, so onComplete may never run after that.
    fetchTask.addOnCompleteListener(getActivity(), new OnCompleteListener<Void>() {
      @Override
      public void onComplete(@NonNull Task<Void> task) {
        if (task.isSuccessful()) {
          // On success, c is called on remoteConfig before the views are refreshed. On failure a
          // short toast appears and the views keep their previous text.
          ChargeCoinFragment.this.remoteConfig.c();
          bindContactInfo();
        } else {
          Toast.makeText(ChargeCoinFragment.this.getActivity(), "", Toast.LENGTH_SHORT).show();
        }
      }
    });
  }
}
