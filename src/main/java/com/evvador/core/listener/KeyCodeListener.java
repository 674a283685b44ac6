/*
 * Callback with two outcomes, onError and onSuccess, neither carrying data.
 */
package com.evvador.core.listener;

public interface KeyCodeListener {

  void onError();
  void onSuccess();
}
