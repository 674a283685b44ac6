/*
 * Resolves a link item to a set of Google Drive stream urls. After a cached-url check, the
 * playToMoon call returns a LinkVipInfo whose url serves as a Drive doc id. fetchVideoInfo then
 * requests get_video_info over apiClient, reads fmt_stream_map and builds one GooglePlayUrlModel
 * per stream. The highest-ranked stream becomes the main model, carries the full list and is
 * posted through the handler to the play callback. The cookies map is reset for each fetch and
 * filled from the Set-Cookie headers.
 */
package com.evvador.boba.core.linkservice;

import android.content.Context;
import android.net.Uri;

import com.evvador.boba.core.R;
import com.evvador.boba.core.remotemodel.GetVTCDNRequest;
import com.evvador.boba.core.remotemodel.GooglePlayUrlModel;
import com.evvador.boba.core.remotemodel.LinkItem;
import com.evvador.boba.core.remotemodel.LinkVipInfo;
import com.evvador.core.model.BaseApiResponse;
import com.evvador.core.utility.CommonUtil;
import com.evvador.core.utility.StringUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GoogleDocLinkServices extends BaseServerLinkServices {
    /**
     * Maps cookie names to values and is replaced by a new map at the start of each
     * fetchVideoInfo.
     */
    public HashMap<String, String> cookies = new HashMap<>();
    @Override
    public void startPlayback(Context context, LinkItem linkItem, IPlayCallback callback) {
        playCallback = callback;
        this.context = context;
        this.linkItem = linkItem;
        if(!StringUtil.isNullOrBlankText(linkItem.getCacheUrl())){
            playCallback.onLinkReady(new GooglePlayUrlModel(linkItem.getCacheUrl(), linkItem.getSourceName()), null, null);
            return;
        }
        // fetchVideoInfo posts every result through the handler, so without one nothing could be
        // delivered.
        if(handler == null){
            playCallback.showError("");
            return;
        }
        GetVTCDNRequest getVTCDNRequest = CommonUtil.fillRequestOfClassWithUser(context, null, GetVTCDNRequest.class);
        getVTCDNRequest.setLinkId(linkItem.getId());
        remoteService.playToMoon(getVTCDNRequest).enqueue(new Callback<BaseApiResponse<LinkVipInfo>>() {
            @Override
            public void onFailure(Call<BaseApiResponse<LinkVipInfo>> call, Throwable t) {
                playCallback.showError(t.getMessage());
            }

            @Override
            public void onResponse(Call<BaseApiResponse<LinkVipInfo>> call, Response<BaseApiResponse<LinkVipInfo>> response) {
                // Unlike the VIP checks below, a missing response or body shows a plain error with
                // an empty message.
                if(response == null){
                    playCallback.showError("");
                    return;
                }
                BaseApiResponse<LinkVipInfo> baseApiResponse = response.body();
                if(baseApiResponse == null) {
                    playCallback.showError("");
                    return;
                }

                LinkVipInfo model = baseApiResponse.getData();
                if (model == null) {
                    playCallback.showVipNotice(context.getResources().getString(R.string.notify_fshare_not_vip));
                    return;
                }
                // VIP access fetches the video info. A limited non-VIP account instead sees a
                // notice with its normal count formatted into the string, and any other non-VIP
                // account also goes on to fetch.
                if(model.getIsVip()) {
                    fetchVideoInfo(model.getUrl());
                } else if (model.getLimited()) {
                    playCallback.showVipNotice(String.format(context.getResources().getString(R.string.notify_limit_movie), String.valueOf(model.getNormalCount())));

                }
                else {
                    fetchVideoInfo(model.getUrl());
                }
            }
        });
    }

    /**
     * Keeps only the name=value pair before the first semicolon of each header, so "a=1; Path=/"
     * stores a mapped to 1. Pairs without an equals sign or with a blank first part are skipped. A
     * later header with the same name overwrites the earlier value.
     */
    public final void parseCookies(List<String> cookieList) {
        if(cookieList == null || cookieList.size() == 0){
            return;
        }
        ArrayList<String> result = new ArrayList<>();
        for(String s: cookieList) {
            String[] parts = s.split(";");
            if(parts.length > 0) {
                String firstPart = parts[0];
                if(!StringUtil.isNullOrBlankText(firstPart)){
                    parts = firstPart.split("=");
                    if(parts.length > 1) {
                        cookies.put(parts[0], parts[1]);
                    }
                }
            }
        }
    }

    public final void fetchVideoInfo(String url){
        // The url argument is the doc id, appended as the docid query parameter.
        String infoUrl = "https://drive.google.com/get_video_info?docid=" + url;
        Request request = new Request.Builder()
                .url(infoUrl)
                .build();
        cookies = new HashMap<>();
        apiClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                handler.post(() -> {
                    playCallback.showError(e.getMessage());
                });
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                if (response == null) {
                    handler.post(() -> {
                        playCallback.showError("");
                    });
                    return;
                }

                // OkHttp returns the given empty default when the header is absent. The segment
                // taken by firstSegment is attached to every stream model below.
                String cookie = StringUtil.firstSegment(response.header("set-cookie",""));

                ResponseBody responseBody = response.body();
                if (responseBody == null) {
                    handler.post(() -> {
                        playCallback.showError("");
                    });
                    return;
                }
                // string() reads the whole body and can be called only once.
                String responseString = responseBody.string();
                if (StringUtil.isBlank(responseString)) {
                    handler.post(() -> {
                        playCallback.showError("");
                    });
                    return;
                }

                parseCookies(response.headers("Set-Cookie"));

                // The body is form-encoded, so prefixing a url with a query mark lets Uri parse it
                // as a query string and decode fmt_stream_map.
                Uri responseString2 = Uri.parse("http://dummy/?" + responseString);
                String streamString = responseString2.getQueryParameter("fmt_stream_map");

                if(StringUtil.isBlank(streamString)){
                    handler.post(() -> {
                        playCallback.showError("");
                    });
                    return;
                }

                // Entries are separated by commas, and each entry is a format code and a url
                // separated by a vertical bar.
                String[] streams = streamString.split(",");
                if (streams.length == 0) {
                    handler.post(() -> {
                        playCallback.showError("");
                    });
                    return;
                }

                GooglePlayUrlModel model = null;

                ArrayList<GooglePlayUrlModel> list = new ArrayList<>();
                for (String stream : streams) {
                    String[] browserUrlValue = stream.split("\\|");
                    GooglePlayUrlModel item = new GooglePlayUrlModel();
                    // The format code sets a rank used as the id: 1 for codes 18 and 43, 2 for 59,
                    // 3 for 22 and 4 for 37. Other codes leave the id and name unset.
                    switch (browserUrlValue[0]) {
                        case "18": //360p
                        case "43":
                            item.setId(1);
                            item.setName("HDG 360p");
                            break;
                        case "59": //480p
                            item.setId(2);
                            item.setName("HDG 480p");
                            break;
                        case "22": //720p
                            item.setId(3);
                            item.setName("HDG 720p");
                            break;
                        case "37": //1080p
                            item.setId(4);
                            item.setName("HDG 1080p");
                            break;
                    }
                    String browserUrl = browserUrlValue[1];
                    browserUrl = browserUrl.replace("\\u003d", "=");
                    browserUrl = browserUrl.replace("\\u0026", "&");

                    browserUrl = browserUrl.replace("%2F", "/");
                    browserUrl = browserUrl.replace("%3A", ":");
                    item.setCookie(cookie);
                    item.setUrl(browserUrl);
                    list.add(item);
                    // Keeps the item with the highest rank, and on a tie the earlier stream wins
                    // because the comparison is strict. For example, codes 18, 22 and 59 give
                    // ranks 1, 3 and 2, so the 720p item is chosen.
                    if (model == null || item.getId() > model.getId()) {
                        model = item;
                    }
                }
                model.acceptModels(list);
                // The chosen model takes the link item's id, replacing its rank.
                model.setId(linkItem.getId());
                // Copied into an effectively final local so the lambda can capture it.
                GooglePlayUrlModel finalModel = model;
                handler.post(()->{
                    playCallback.onLinkReady(finalModel, null, null);
                });
            }
        });
    }
}
