/*
 * One-method callback interface that signals an update with no arguments and no result.
 */
package com.evvador.boba.core.listener;

public interface IMainActivityCallback {
    void onMainActivityUpdate();
}
