/*
 * BaseFireBaseMessage whose payload type is a LinkItem.
 */
package com.evvador.boba.core.firebase;

import com.evvador.boba.core.remotemodel.LinkItem;

public class TouchFshareMessage extends com.evvador.core.message.BaseFireBaseMessage<LinkItem> {
}
