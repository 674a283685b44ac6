/*
 * Contract the host activity implements, so fragments can ask it to show the register or login
 * dialog with a message, a closeable flag and a callback.
 */
package com.evvador.core.listener;

import com.evvador.core.fragment.LoginDialogFragment;
import com.evvador.core.fragment.RegisterDialogFragment;

public interface BaseActivityListener {

  void showRegisterDialog(String message, boolean closeable,
      RegisterDialogFragment.RegisterDialogListener listener);

  void showLoginDialog(String message, boolean closeable,
      LoginDialogFragment.LoginDialogListener listener);
}
