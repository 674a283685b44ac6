package com.evvador.boba.core.linkservice;

import com.evvador.boba.core.remotemodel.GooglePlayUrlModel;
import com.evvador.boba.core.remotemodel.ServerAccountModel;

/**
 * Receives the outcome of startPlayback: a message of one of several kinds, or a ready stream
 * model.
 */
public interface IPlayCallback {
    /** No stream could be resolved for the link (network, answer or parse failure). */
    void showError(String message);
    /** The servers are busy; every account was tried. */
    void showWarning(String message);
    void showInfo(String message);
    /** The backend reported the link itself as broken, or had no account for it. */
    void showNotice(String message);
    /** The backend's own message when it refused the request. */
    void showMessage(String message);
    /** The link needs VIP, or the free views are used up. */
    void showVipNotice(String message);
    /**
     * The services in this package always pass null for accountModel and needPersistLink.
     */
    void onLinkReady(GooglePlayUrlModel model, ServerAccountModel accountModel, Boolean needPersistLink);
}
