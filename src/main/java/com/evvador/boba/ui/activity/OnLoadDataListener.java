/*
 * Callback for the start, success, failure or cancellation of a data load.
 */
package com.evvador.boba.ui.activity;

public interface OnLoadDataListener
{
    public void onLoadStarted();

    public void onLoadSucceeded();

    public void onLoadFailed();

    public void onLoadCancelled();

}
