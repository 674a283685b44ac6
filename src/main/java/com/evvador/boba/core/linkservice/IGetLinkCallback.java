package com.evvador.boba.core.linkservice;

import com.evvador.boba.core.remotemodel.GooglePlayUrlModel;
import com.evvador.boba.core.remotemodel.LinkItem;
import com.evvador.boba.core.remotemodel.ServerAccountModel;

/**
 * Outcome of a link lookup. Every account event carries the account and the link item, plus either
 * a text payload or a stream model.
 */
public interface IGetLinkCallback {
    void onLinkFound(LinkItem item);
    void onAccountLinkReady(ServerAccountModel serverAccount, LinkItem item, String data);
    void onAccountLinkError(ServerAccountModel serverAccount, LinkItem item, String data);
    void onAccountRequired(ServerAccountModel serverAccount, LinkItem item);
    void onAccountFallback(ServerAccountModel serverAccount, LinkItem item, String data);
    void onModelReady(ServerAccountModel serverAccount, LinkItem item, GooglePlayUrlModel streamModel);
    void onAccountWarning(ServerAccountModel serverAccount, LinkItem item, String data);
    void onAccountNotice(ServerAccountModel serverAccount, LinkItem item, String data);
}
