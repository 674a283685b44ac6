package com.evvador.boba.core.linkservice;

import com.evvador.boba.core.remotemodel.ServerAccountModel;

/**
 * Outcome of an account check: a status from 1 to 5, a login that could not be confirmed, or no
 * connection to the server.
 */
public interface ICheckAccountCallback {
    void onAccountChecked(ServerAccountModel account, Integer status);
    void onAccountUnknown(ServerAccountModel account);
    void onAccountCheckError(ServerAccountModel account, String message);
}
