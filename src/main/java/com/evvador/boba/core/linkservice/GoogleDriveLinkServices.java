package com.evvador.boba.core.linkservice;

import android.content.Context;

import com.evvador.boba.core.remotemodel.GetGooglePlayUrlResponse;
import com.evvador.boba.core.remotemodel.GetVTCDNRequest;
import com.evvador.boba.core.remotemodel.GooglePlayUrlModel;
import com.evvador.boba.core.remotemodel.LinkItem;
import com.evvador.boba.core.remotemodel.ServerAccountModel;
import com.evvador.core.utility.CommonUtil;
import com.evvador.core.utility.StringUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Resolves play URLs for Drive links. getLinkWithAccount is empty, so nothing is reported for that call.
 */
public class GoogleDriveLinkServices extends BaseServerLinkServices {
    @Override
    public void getLinkWithAccount(Context context, ServerAccountModel accountModel, LinkItem linkItem, IGetLinkCallback getLinkCallback, boolean forceUpdate) {

    }

    @Override
    public void startPlayback(Context context, LinkItem linkItem, IPlayCallback playCallback) {
        // These are kept on the instance so the async response handler can reach them. A second
        // call before the response arrives replaces them for both requests.
        this.playCallback = playCallback;
        this.context = context;
        this.linkItem = linkItem;
        // A link that already has a cache URL is played from it directly, with no network request.
        if (!StringUtil.isEmpty(linkItem.getCacheUrl()))
            this.playCallback.onLinkReady(new GooglePlayUrlModel(linkItem.getCacheUrl(), null), null, null);
        else {
            GetVTCDNRequest request = CommonUtil.fillRequestOfClassWithUser(this.context, null, GetVTCDNRequest.class);
            request.setLinkId(linkItem.getId());
            apiService.getVTCDNPlayUrl("api/Movie/GetGooglePlayUrl", request).enqueue(new Callback<GetGooglePlayUrlResponse>() {
                @Override
                public void onResponse(Call<GetGooglePlayUrlResponse> call, Response<GetGooglePlayUrlResponse> response) {
                    GetGooglePlayUrlResponse baseResponse = response.body();
                    if (baseResponse != null && baseResponse.isSuccess()) {
                        GooglePlayUrlModel googlePlayUrlModel;
                        // The last entry of the returned list is used for playback
                        if (baseResponse != null && baseResponse.getData() != null && baseResponse.getData().size() > 0 && (googlePlayUrlModel = baseResponse.getData().get(baseResponse.getData().size() - 1)) != null) {
                            // The whole returned list is attached to the chosen last entry, so it
                            // travels with the model passed to the player.
                            googlePlayUrlModel.acceptModels(baseResponse.getData());
                            GoogleDriveLinkServices.this.playCallback.onLinkReady(googlePlayUrlModel, null, null);
                        } else {
                            // A successful response with an empty list or a null last entry goes
                            // to showError. A null body or a failed flag goes to showNotice instead.
                            GoogleDriveLinkServices.this.playCallback.showError("");
                        }
                    } else {
                        // Only this branch tolerates a null callback.
                        if (GoogleDriveLinkServices.this.playCallback != null) {
                            GoogleDriveLinkServices.this.playCallback.showNotice("");
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetGooglePlayUrlResponse> call, Throwable t) {
                    // Transport failures report the throwable's message, which may be null.
                    GoogleDriveLinkServices.this.playCallback.showError(t.getMessage());
                }
            });
        }
    }
}
