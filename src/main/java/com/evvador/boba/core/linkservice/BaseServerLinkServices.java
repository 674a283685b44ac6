package com.evvador.boba.core.linkservice;

import android.content.Context;
import android.os.Handler;

import com.evvador.boba.core.remotemodel.LinkItem;
import com.evvador.boba.core.remotemodel.ServerAccountModel;
import com.evvador.boba.core.remoteservice.IRemoteService;
import com.evvador.boba.core.remoteservice.IRemoteService2;
import com.evvador.boba.core.remoteservice.RetrofitUtil;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Shared state of the link services. startPlayback keeps the caller's context, link item and
 * callback in these fields so the asynchronous answers can reach them; the handler and the two
 * HTTP clients are set by the caller before startPlayback. The backend services are created with
 * the instance.
 */
public abstract class BaseServerLinkServices implements IServerLinkServices {
    protected IPlayCallback playCallback;
    protected Context context;
    protected LinkItem linkItem;
    /**
     * Posts results to the caller's thread. Null until setHandler is called.
     */
    protected Handler handler;
    /**
     * The client the services send their own HTTP requests with (setCallClient).
     */
    protected OkHttpClient apiClient;
    /**
     * The client handed on to the player side (setHttpClient).
     */
    protected OkHttpClient playClient;
    protected IRemoteService2 remoteService;
    protected IRemoteService apiService;

    public BaseServerLinkServices() {
        Retrofit retrofit = RetrofitUtil.buildRetrofit();
        remoteService = retrofit.create(IRemoteService2.class);
        apiService = retrofit.create(IRemoteService.class);
    }

    /**
     * Resolves a link with a file-sharing account. Only services that log in with an account
     * override this; for the others there is nothing to resolve and the callback is not called.
     */
    public void getLinkWithAccount(Context context, ServerAccountModel serverAccount, LinkItem linkItem, IGetLinkCallback callback, boolean retryEnabled) {
    }

    @Override
    public void setHttpClient(OkHttpClient playClient) {
        this.playClient = playClient;
    }

    @Override
    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void setCallClient(OkHttpClient apiClient) {
        this.apiClient = apiClient;
    }
}
