/*
 * Two outcomes of a lookup: a result object, or a call without data when none is found.
 */
package com.evvador.boba.core.linkservice;

import com.evvador.boba.core.remotemodel.FShareLinkResult;

public interface IGetFshareWithoutAccCallback {

    void onFshareLinkResult(FShareLinkResult result);
    void onNoAccountLink();
}
