/*
 * Turns the result of an OkHttp request into a playback link for a GoogleDoc2LinkServices owner. A
 * redirect response yields a download model whose url is the redirect target, and any other
 * outcome reports an error. Every result is posted through the owner's handler, because OkHttp
 * runs these callbacks on a background thread.
 */
package com.evvador.boba.core.linkservice;

import android.os.Handler;

import com.evvador.boba.core.remotemodel.GooglePlayUrlModel;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class DriveRedirectCallback implements Callback {
    public String url;
    public GoogleDoc2LinkServices owner;

    public DriveRedirectCallback(String url, GoogleDoc2LinkServices linkServiceVTV) {
        this.url = url;
        this.owner = linkServiceVTV;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        owner.handler.post(() -> {
            owner.playCallback.showError(e.getMessage());
        });
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if(response == null){
            owner.handler.post(() -> {
                owner.playCallback.showError("");
            });
        } else if(response.isRedirect()){
            // The target comes from the location header, and the model also stores the original
            // request url in its cookie field.
            String redirectUrl = response.header("location");
            Handler handler = owner.handler;
            String requestUrl = this.url;
            handler.post(() -> {
                GooglePlayUrlModel googlePlayUrlModel = new GooglePlayUrlModel();
                googlePlayUrlModel.setId(owner.linkItem.getId());
                googlePlayUrlModel.setName("Download");
                googlePlayUrlModel.setUrl(redirectUrl);
                googlePlayUrlModel.setCookie(requestUrl);
                owner.playCallback.onLinkReady(googlePlayUrlModel, null,null);
            });
        } else {
            owner.handler.post(() -> {
                owner.playCallback.showError("");
            });
        }
    }
}
