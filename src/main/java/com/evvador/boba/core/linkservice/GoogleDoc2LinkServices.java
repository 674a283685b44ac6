/*
 * Resolves a link item to a Drive media url after a server check. A cached url short-circuits
 * everything. Otherwise the playHR2 call returns a LinkVipInfo, and only when it reports VIP
 * access is its url turned into a Drive v3 files address and handed to the play callback through
 * postRedirectRequest. Every other outcome ends in an error, a notice or a VIP notice.
 * startPlayback stores the callback, context and link item in fields that the later asynchronous
 * steps read.
 */
package com.evvador.boba.core.linkservice;

import android.content.Context;

import com.evvador.boba.core.R;
import com.evvador.boba.core.remotemodel.GetVTCDNRequest;
import com.evvador.boba.core.remotemodel.GooglePlayUrlModel;
import com.evvador.boba.core.remotemodel.LinkItem;
import com.evvador.boba.core.remotemodel.LinkVipInfo;
import com.evvador.core.model.BaseApiResponse;
import com.evvador.core.utility.CommonUtil;
import com.evvador.core.utility.StringUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GoogleDoc2LinkServices extends BaseServerLinkServices {
    @Override
    public void startPlayback(Context context, LinkItem linkItem, IPlayCallback callback) {
        playCallback = callback;
        this.context = context;
        this.linkItem = linkItem;
        // A non-blank cache url is used directly, skipping both the handler check and the network
        // call.
        if(!StringUtil.isNullOrBlankText(linkItem.getCacheUrl())){
            playCallback.onLinkReady(new GooglePlayUrlModel(linkItem.getCacheUrl(), linkItem.getSourceName()), null, null);
            return;
        }
        // postRedirectRequest posts through the handler, so without one the result could not be
        // delivered.
        if(handler == null){
            playCallback.showError("");
            return;
        }
        GetVTCDNRequest getDodLinkRequest = CommonUtil.fillRequestOfClassWithUser(context, null, GetVTCDNRequest.class);
        getDodLinkRequest.setLinkId(linkItem.getId());
        remoteService.playHR2(getDodLinkRequest).enqueue(new Callback<BaseApiResponse<LinkVipInfo>>() {
            @Override
            public void onFailure(Call<BaseApiResponse<LinkVipInfo>> call, Throwable t) {
                playCallback.showError(t.getMessage());
            }

            @Override
            public void onResponse(Call<BaseApiResponse<LinkVipInfo>> call, Response<BaseApiResponse<LinkVipInfo>> response) {
                // A missing response or body is shown as a plain notice, while missing data is
                // treated as lack of VIP access.
                if(response == null){
                    if(playCallback != null){
                        playCallback.showNotice(GoogleDoc2LinkServices.this.context.getResources().getString(R.string.notify_link_error_only));
                    }
                    return;
                }
                BaseApiResponse<LinkVipInfo> baseApiResponse = response.body();
                if(baseApiResponse == null){
                    if(playCallback != null){
                        playCallback.showNotice(GoogleDoc2LinkServices.this.context.getResources().getString(R.string.notify_link_error_only));
                    }
                    return;
                }

                LinkVipInfo model = baseApiResponse.getData();
                if (model == null) {
                    if(playCallback != null){
                        playCallback.showVipNotice(GoogleDoc2LinkServices.this.context.getResources().getString(R.string.notify_not_vip_google_doc_2));
                    }
                    return;
                }

                // A non-VIP answer shows the server's own message rather than a local string.
                if(model.getIsVip()){
                    postRedirectRequest(model.getUrl());
                } else{
                    if(playCallback != null){
                        playCallback.showVipNotice(model.getMessage());
                    }
                    return;
                }
            }
        });
    }

    /**
     * Builds the model on the handler's thread. The url argument is used as the Drive file id in
     * the path, so an id of abc gives .../files/abc?alt=media&key=... with the name fixed to
     * Download.
     */
    public final void postRedirectRequest(final String url) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                GooglePlayUrlModel googlePlayUrlModel = new GooglePlayUrlModel();
                googlePlayUrlModel.setId(linkItem.getId());
                googlePlayUrlModel.setName("Download");
                googlePlayUrlModel.setUrl("https://www.googleapis.com/drive/v3/files/"+url+"?alt=media&key=YOUR_GOOGLE_API_KEY");
                playCallback.onLinkReady(googlePlayUrlModel, null,null);
            }
        });
    }
}
