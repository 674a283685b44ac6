package com.evvador.boba.core.linkservice;

import android.content.Context;

import com.evvador.boba.core.remotemodel.GooglePlayUrlModel;
import com.evvador.boba.core.remotemodel.LinkItem;

/**
 * Direct links are played from their stored stream URL, with no server lookup. The result is
 * reported at once, on the caller's thread, with the link's source name as the subtitle.
 */
public class DirectLinkServerLinkServices extends BaseServerLinkServices {
    @Override
    public void startPlayback(Context context, LinkItem linkItem, IPlayCallback playCallback) {
        this.playCallback = playCallback;
        this.context = context;
        this.linkItem = linkItem;
        GooglePlayUrlModel model = new GooglePlayUrlModel(linkItem.getStreamUrl(), linkItem.getSourceName());
        model.setId(linkItem.getId());
        playCallback.onLinkReady(model, null, null);
    }
}
