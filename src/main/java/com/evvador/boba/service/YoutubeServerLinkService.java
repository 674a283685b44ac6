/*
 * Treats a link's own URL as already playable. Resolving reports the URL unchanged as found, and
 * playing hands it straight to the callback.
 */
package com.evvador.boba.service;

import android.app.Activity;

import com.evvador.boba.model.LinkModel;
import com.evvador.boba.model.ServerAccountModel;

public class YoutubeServerLinkService extends BaseServerLinkServices {

	@Override
	public void resolveLink(Activity activity, ServerAccountModel serverAccount, LinkModel linkModel, IGetLinkCallback callback, boolean needReference) {
		callback.onLinkFound(serverAccount, linkModel, linkModel.getUrl());
	}

	@Override
	public void playLink(Activity activity, LinkModel linkModel, IPlayCallback callback) {
		// Stores the callback in the inherited playCallback field before using it.
		playCallback = callback;
		playCallback.onPlayUrlReady(linkModel.getUrl(), null);
	}
}
