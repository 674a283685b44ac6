/*
 * BaseFireBaseMessage whose payload type is VipInfo.
 */
package com.evvador.boba.core.firebase;

public class VipChangedMessage extends com.evvador.core.message.BaseFireBaseMessage<VipInfo> {
}
