package com.evvador.boba.core.linkservice;

import com.evvador.boba.core.remotemodel.GooglePlayUrlModel;
import com.evvador.boba.core.remotemodel.ServerAccountModel;

/**
 * Receives the outcome of startPlayback: a message of one of several kinds, or a ready stream
 * model.
 */
public interface IPlayCallback {
    void showError(String message);
    void showWarning(String message);
    void showInfo(String message);
    void showNotice(String message);
    void showMessage(String message);
    void showVipNotice(String message);
    /**
     * The services in this package always pass null for accountModel and needPersistLink.
     */
    void onLinkReady(GooglePlayUrlModel model, ServerAccountModel accountModel, Boolean needPersistLink);
}
