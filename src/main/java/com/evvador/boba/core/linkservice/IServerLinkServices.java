/*
 * A link service is configured with two OkHttp clients and a Handler, and then startPlayback
 * reports its outcome through the IPlayCallback it is given.
 */
package com.evvador.boba.core.linkservice;

import android.content.Context;
import android.os.Handler;

import com.evvador.boba.core.remotemodel.LinkItem;

import okhttp3.OkHttpClient;

public interface IServerLinkServices {
    void startPlayback(Context context, LinkItem movieLinkItem, IPlayCallback playCallback);
    void setHttpClient(OkHttpClient apiClient);
    void setHandler(Handler handler);
    void setCallClient(OkHttpClient callClient);
}
