package com.evvador.boba.core.linkservice;

import com.evvador.boba.core.remotemodel.GooglePlayUrlModel;
import com.evvador.boba.core.remotemodel.LinkItem;
import com.evvador.boba.core.remotemodel.ServerAccountModel;

/**
 * Outcome of a link lookup. Every account event carries the account and the link item, plus either
 * a text payload or a stream model.
 */
public interface IGetLinkCallback {
    /** The account's user name or password, or the link's URL, is empty; nothing was asked. */
    void onLinkFound(LinkItem item);
    /** The login was refused (wrong password). */
    void onAccountLinkReady(ServerAccountModel serverAccount, LinkItem item, String data);
    /** The account is not VIP. */
    void onAccountLinkError(ServerAccountModel serverAccount, LinkItem item, String data);
    /** The file of the link does not exist any more. */
    void onAccountRequired(ServerAccountModel serverAccount, LinkItem item);
    /** The account is busy downloading on another device. */
    void onAccountFallback(ServerAccountModel serverAccount, LinkItem item, String data);
    /** The download link was found. */
    void onModelReady(ServerAccountModel serverAccount, LinkItem item, GooglePlayUrlModel streamModel);
    /** The host gave no download link. */
    void onAccountWarning(ServerAccountModel serverAccount, LinkItem item, String data);
    /** Any other answer. */
    void onAccountNotice(ServerAccountModel serverAccount, LinkItem item, String data);
}
