/*
 * Relays link events to a wrapped IGetLinkCallback, but only the account-required event reaches
 * it. Every other handler has an empty body, so those events stop here.
 */
package com.evvador.boba.core.linkservice;

import com.evvador.boba.core.remotemodel.GooglePlayUrlModel;
import com.evvador.boba.core.remotemodel.LinkItem;
import com.evvador.boba.core.remotemodel.ServerAccountModel;

class FShareServerLinkServices$ForwardingCallback implements IGetLinkCallback {
    /**
     * Must be assigned before onAccountRequired runs, or that call throws NullPointerException. No
     * other method reads it.
     */
    IGetLinkCallback callback;

    public void onAccountLinkReady(ServerAccountModel account, LinkItem linkItem, String message)
    {
    }

    public void onAccountRequired(ServerAccountModel account, LinkItem linkItem)
    {
        // Passes the same account and link item unchanged, so the wrapped callback decides how to
        // supply an account.
        this.callback.onAccountRequired(account, linkItem);
    }

    public void onModelReady(ServerAccountModel account, LinkItem linkItem, GooglePlayUrlModel playUrl)
    {
    }

    public void onLinkFound(LinkItem linkItem)
    {
    }

    public void onAccountLinkError(ServerAccountModel account, LinkItem linkItem, String message)
    {
    }

    public void onAccountFallback(ServerAccountModel account, LinkItem linkItem, String message)
    {
    }

    public void onAccountWarning(ServerAccountModel account, LinkItem linkItem, String message)
    {
    }

    /**
     * Like the other empty handlers, notices never reach callback.
     */
    public void onAccountNotice(ServerAccountModel account, LinkItem linkItem, String message)
    {
    }
}
