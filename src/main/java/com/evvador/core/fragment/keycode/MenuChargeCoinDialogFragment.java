/*
 * Dialog fragment that shows the charge-coin price detail layout with no title bar. In onStart it
 * puts a translucent black color resource behind the window.
 */
package com.evvador.core.fragment.keycode;

import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvador.core.R;

public class MenuChargeCoinDialogFragment extends DialogFragment {

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Passing 0 as the theme keeps the default theme for STYLE_NO_TITLE.
    setStyle(STYLE_NO_TITLE, 0);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_menu_charge_coin_detail_price, container, false);
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onStart() {
    super.onStart();

    android.app.Dialog dialog = getDialog();

    // getDialog is null when the fragment is embedded rather than shown as a dialog, so the
    // background step is skipped.
    if (dialog == null) {
      return;
    }

    ColorDrawable colorDrawable = new ColorDrawable(
        getResources().getColor(R.color.hp_transparent_black_per_90));
    getDialog().getWindow().setBackgroundDrawable(colorDrawable);
  }
}
