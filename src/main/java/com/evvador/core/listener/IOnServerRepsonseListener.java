/*
 * Callback that receives a server response as one raw string.
 */
package com.evvador.core.listener;

public interface IOnServerRepsonseListener {

  void onServerResponse(String response);

}
