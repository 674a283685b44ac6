/*
 * Turns a link item into a playable URL for the player callback. A non-blank cache URL is returned
 * at once. Otherwise, once a handler has been set, a request with the link id goes to playDigital.
 * The asynchronous answer ends in one callback call: onLinkReady for a VIP result, showVipNotice
 * for missing or non-VIP data, or showError for a failed call or an empty body.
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

/**
 * Resolves through the playDigital endpoint (links noted "GoogleDrive"). The backend returns the
 * full stream URL, which is played as it is.
 */
public class DigitalOceanLinkService extends BaseServerLinkServices {
    
    @Override
    public void startPlayback(Context context, LinkItem item, IPlayCallback playCallback) {
        this.playCallback = playCallback;
        this.context = context;
        this.linkItem = item;
        // A cached URL skips the backend; the callback gets the source name as subtitle, no
        // account model and a null persistence flag.
        if (!StringUtil.isNullOrBlankText(item.getCacheUrl())) {
            playCallback.onLinkReady(new GooglePlayUrlModel(item.getCacheUrl(), item.getSourceName()), null, null);
            return;
        }
        // Without a handler no request is sent and the caller gets an error with empty text, which
        // YoutubeActivity turns into its general notice.
        if (handler == null) {
            playCallback.showError("");
            return;
        }

        // The request object is built by CommonUtil from the context and the GetVTCDNRequest
        // class; only the link id is set here.
        GetVTCDNRequest requestObj = CommonUtil.fillRequestOfClassWithUser(this.context, null, GetVTCDNRequest.class);
        requestObj.setLinkId(linkItem.getId());

        Call<BaseApiResponse<LinkVipInfo>> call = remoteService.playDigital(requestObj);
        call.enqueue(new Callback<BaseApiResponse<LinkVipInfo>>() {
            @Override
            public void onFailure(Call<BaseApiResponse<LinkVipInfo>> call, Throwable t) {
                DigitalOceanLinkService.this.playCallback.showError(t.getMessage());
            }

            @Override
            public void onResponse(Call<BaseApiResponse<LinkVipInfo>> call, Response<BaseApiResponse<LinkVipInfo>> response) {
                if (response == null) {
                    DigitalOceanLinkService.this.playCallback.showError("");
                    return;
                }
                BaseApiResponse<LinkVipInfo> apiResponse = response.body();
                // Retrofit gives a null body for a non-2xx status, so server errors end here with
                // an empty error text.
                if (apiResponse == null) {
                    DigitalOceanLinkService.this.playCallback.showError("");
                    return;
                }
                LinkVipInfo dataObj = apiResponse.getData();
                // A response without data is treated as not VIP and shows the local
                // notify_fshare_not_vip text.
                if (dataObj == null) {
                    DigitalOceanLinkService.this.playCallback.showVipNotice(DigitalOceanLinkService.this.context.getResources().getString(R.string.notify_fshare_not_vip));
                    return;
                }
                if (dataObj.getIsVip()) {
                    GooglePlayUrlModel model = new GooglePlayUrlModel();
                    // item is the startPlayback argument, the same object kept in linkItem.
                    model.setId(item.getId());
                    model.setUrl(dataObj.getUrl());
                    model.setSubTitleUrl(dataObj.getSubTitle());
                    DigitalOceanLinkService.this.playCallback.onLinkReady(model, null, null);
                } else {
                    // As in HDsServerLinkService, a non-VIP result shows the backend's own
                    // message rather than a local string.
                    DigitalOceanLinkService.this.playCallback.showVipNotice(dataObj.getMessage());
                }
            }
        });
    }
}
