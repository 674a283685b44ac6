package com.evvador.boba.core.linkservice;

import com.evvador.boba.core.remotemodel.GooglePlayUrlModel;
import com.evvador.boba.core.remotemodel.LinkItem;
import com.evvador.boba.core.remotemodel.ServerAccountModel;

class FShareServerLinkServices$ForwardingCallback implements IGetLinkCallback {
    IGetLinkCallback callback;

    public void a(ServerAccountModel account, LinkItem linkItem, String message)
    {
    }

    public void a(ServerAccountModel account, LinkItem linkItem)
    {
        this.callback.a(account, linkItem);
    }

    public void a(ServerAccountModel account, LinkItem linkItem, GooglePlayUrlModel playUrl)
    {
    }

    public void a(LinkItem linkItem)
    {
    }

    public void b(ServerAccountModel account, LinkItem linkItem, String message)
    {
    }

    public void c(ServerAccountModel account, LinkItem linkItem, String message)
    {
    }

    public void d(ServerAccountModel account, LinkItem linkItem, String message)
    {
    }

    public void e(ServerAccountModel account, LinkItem linkItem, String message)
    {
    }
}
