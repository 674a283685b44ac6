/*
 * Resolves a playable stream for a link: first from the link's own cache URL, then from a backend
 * cache, and last by scraping the link's page. startPlayback stores the callback, context and item
 * in inherited fields and picks an id. fetchCachedLink then asks the backend for that id's cached
 * record. When the record has no stream URL, scrapeLinkPage downloads the page, extracts up to
 * three variants and picks one, and saveCachedLink writes the chosen URL back to the backend; a
 * parse failure calls reportLinkStatus instead. Results from the OkHttp callback reach
 * playCallback through handler.post, while the Retrofit callbacks call it directly.
 */
package com.evvador.boba.core.linkservice;

import android.content.Context;

import com.evvador.boba.core.R;
import com.evvador.boba.core.remotemodel.GetVTCDNRequest;
import com.evvador.boba.core.remotemodel.GoogleCachedLink;
import com.evvador.boba.core.remotemodel.GooglePlayUrlModel;
import com.evvador.boba.core.remotemodel.LinkItem;
import com.evvador.core.model.BaseApiResponse;
import com.evvador.core.model.BaseIdRequest;
import com.evvador.core.utility.CommonUtil;
import com.evvador.core.utility.StringUtil;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class GooglePhotoLinkServices extends BaseServerLinkServices {

    @Override
    public void startPlayback(Context context, LinkItem item, IPlayCallback playCallback) {
        // These fields are set before any request starts because the callbacks below read them
        // when they fire rather than capturing them.
        this.playCallback = playCallback;
        this.context = context;
        this.linkItem = item;
        // A non-blank cache URL is played at once with the item's source name, and no request is
        // made.
        if (!StringUtil.isNullOrBlankText(item.getCacheUrl())) {
            playCallback.onLinkReady(new GooglePlayUrlModel(item.getCacheUrl(), item.getSourceName()), null, null);
            return;
        }

        // With no related ids the item's own id is used, with one related id that id, and with
        // several a random pick; for example, related ids [5, 9, 12] use the index returned by
        // CommonUtil.randomInt(0, 2).
        ArrayList<Integer> relatedIds = item.getRelatedIds();
        Integer fetchId = null;
        if (relatedIds == null || relatedIds.size() == 0) {
            fetchId = item.getId();
        } else if (relatedIds.size() == 1) {
            fetchId = relatedIds.get(0);
        } else {
            fetchId = relatedIds.get(CommonUtil.randomInt(0, relatedIds.size() - 1));
        }
        // fetchId is null only when the chosen id is itself null, such as an item with no related
        // ids and no id.
        if (fetchId != null) {
            fetchCachedLink(fetchId);
        } else {
            playCallback.showError(context.getResources().getString(R.string.link_not_found));
        }
    }

    /**
     * Downloads the page at the cached link's URL with browser-style headers and parses stream
     * URLs out of the raw text. Every outcome is posted to the handler because OkHttp runs this
     * callback off the calling thread.
     */
    public final void scrapeLinkPage(GoogleCachedLink link) {
        final String userAgent = "Mozilla/5.0 (Windows NT 10.0; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/48.0.2564.109 Safari/537.36";
        Request request = new Request.Builder()
                .addHeader("Accept-Charset", "ISO-8859-1,utf-8;q=0.7,*;q=0.7")
                .addHeader("Accept-Language", "en-us,en;q=0.5")
                .addHeader("user-agent", userAgent)
                .url(link.getUrl())
                .build();
        apiClient.newCall(request).enqueue(new Callback() {
            private void showFailure(IOException e) {
                playCallback.showError(e.getMessage());
            }

            private void showNoResponse() {
                playCallback.showError("");
            }

            private void showEmptyBody() {
                playCallback.showError("");
            }

            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> showFailure(e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Each early return still posts an error, here with an empty message.
                if (response == null) {
                    handler.post(() -> showNoResponse());
                    return;
                }
                ResponseBody body = response.body();
                if (body == null) {
                    handler.post(() -> showEmptyBody());
                    return;
                }
                String contents = body.string();
                try {
                    String[] streamUrlSplit = contents.split("\"url\\\\u003d")[1].split("\"\\]\n")[0].split(",");
                    // The base URL is the first entry cut before its first "%3Dm", with the
                    // escaped "=", "&", "/" and ":" restored. Every variant built below reuses
                    // this base and differs only in its "=m" suffix.
                    String baseUrl = streamUrlSplit[0].split("%3Dm")[0].replace("\\u003d", "=").replace("\\u0026", "&").replace("%2F", "/").replace("%3A", ":");
                    ArrayList<GooglePlayUrlModel> models = new ArrayList<>();
                    ArrayList<String> resolutions = new ArrayList<>();
                    GooglePlayUrlModel selected = null;
                    for (String linkUrlItem : streamUrlSplit) {
                        String[] itemSplit = linkUrlItem.split("%3Dm");
                        if (itemSplit.length < 2) {
                            continue;
                        }
                        // The two characters after the first "%3Dm" name the variant. An entry
                        // with fewer than two characters there makes substring throw, which ends
                        // the whole parse in the catch.
                        String resolutionId = itemSplit[1].substring(0, 2);
                        GooglePlayUrlModel itemResolution = new GooglePlayUrlModel();
                        // Only the three listed codes are kept, ranked 4, 3 and 2, and any other
                        // code skips to the next entry. For example, entries ending in "%3Dm18"
                        // and "%3Dm22" get ranks 2 and 3, so the "22" entry, with URL baseUrl +
                        // "=m22", is selected.
                        switch (resolutionId) {
                            case "37":
                                itemResolution.setId(4);
                                itemResolution.setUrl(baseUrl + "=m" + resolutionId);
                                models.add(itemResolution);
                                resolutions.add(resolutionId);
                                break;
                            case "22":
                                itemResolution.setId(3);
                                itemResolution.setUrl(baseUrl + "=m" + resolutionId);
                                models.add(itemResolution);
                                resolutions.add(resolutionId);
                                break;
                            case "18":
                                itemResolution.setId(2);
                                itemResolution.setUrl(baseUrl + "=m" + resolutionId);
                                models.add(itemResolution);
                                resolutions.add(resolutionId);
                                break;
                            default:
                                continue;
                        }
                        // The strict comparison keeps the first entry when a code repeats.
                        if (selected == null || itemResolution.getId() > selected.getId()) {
                            selected = itemResolution;
                        }
                    }
                    if (selected != null) {
                        // The rank is replaced by the link's id only after the loop, because the
                        // loop compares these ids to rank entries. acceptModels receives every
                        // kept variant, including the selected one.
                        selected.setId(link.getId());
                        selected.acceptModels(models);
                        // The chosen URL is saved to the backend before delivery, and the result
                        // of that save is ignored.
                        saveCachedLink(link, selected.getUrl());
                        final GooglePlayUrlModel chosen = selected;
                        handler.post(() -> playCallback.onLinkReady(chosen, null, null));
                    } else {
                        // The page parsed, but none of the three codes was found.
                        handler.post(() -> playCallback.showError(""));
                    }
                } catch (Exception ex) {
                    // Any exception in the parse both reports an error to the player and logs the
                    // link as failed through reportLinkStatus.
                    handler.post(() -> playCallback.showError(""));
                    reportLinkStatus(link);
                }
            }
        });
    }

    /**
     * Fetches the backend's cached record for the id, with user fields filled in by
     * CommonUtil.fillIdRequestWithUser. A missing response or body gives the link_not_found
     * string, and a body without data gives the backend's message. A record without a stream URL
     * goes on to scrapeLinkPage; otherwise its stored URL is played under the record's id.
     */
    public final void fetchCachedLink(Integer linkId) {
        BaseIdRequest requestObj = CommonUtil.fillIdRequestWithUser(context, null, linkId);
        retrofit2.Call<BaseApiResponse<GoogleCachedLink>> call = remoteService.getGPhotoCache(requestObj);
        call.enqueue(new retrofit2.Callback<BaseApiResponse<GoogleCachedLink>>() {
            @Override
            public void onFailure(retrofit2.Call<BaseApiResponse<GoogleCachedLink>> call, Throwable t) {
                playCallback.showError(context.getResources().getString(R.string.link_not_found));
            }

            @Override
            public void onResponse(retrofit2.Call<BaseApiResponse<GoogleCachedLink>> call, retrofit2.Response<BaseApiResponse<GoogleCachedLink>> response) {
                if (response == null) {
                    playCallback.showError(context.getResources().getString(R.string.link_not_found));
                    return;
                }
                BaseApiResponse<GoogleCachedLink> apiResponse = response.body();
                if (apiResponse == null) {
                    playCallback.showError(context.getResources().getString(R.string.link_not_found));
                    return;
                }
                GoogleCachedLink dataObj = apiResponse.getData();
                if (dataObj == null) {
                    playCallback.showError(apiResponse.getMessage());
                    return;
                }
                if (StringUtil.isNullOrBlankText(dataObj.getStreamUrl())) {
                    scrapeLinkPage(dataObj);
                } else {
                    GooglePlayUrlModel item = new GooglePlayUrlModel(dataObj.getStreamUrl(), null);
                    item.setId(dataObj.getId());
                    playCallback.onLinkReady(item, null, null);
                }
            }
        });
    }

    /**
     * Sends the link id, with user fields, to the backend's link-status log. Success and failure
     * are both ignored, so this never reaches playCallback.
     */
    public final void reportLinkStatus(GoogleCachedLink link) {
        GetVTCDNRequest requestObj = CommonUtil.fillRequestOfClassWithUser(context, null, GetVTCDNRequest.class);
        requestObj.setLinkId(link.getId());
        retrofit2.Call<String> call = remoteService.logGoogleLinkStatus(requestObj);
        call.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onFailure(retrofit2.Call<String> call, Throwable t) {
            }

            @Override
            public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
            }
        });
    }

    /**
     * The stream URL is set on the given record itself before it is posted, so the caller's object
     * changes too. The backend's answer is ignored.
     */
    public final void saveCachedLink(GoogleCachedLink link, String streamUrl) {
        link.setStreamUrl(streamUrl);
        retrofit2.Call<BaseApiResponse<Boolean>> call = remoteService.postGPhotoCache(link);
        call.enqueue(new retrofit2.Callback<BaseApiResponse<Boolean>>() {
            @Override
            public void onFailure(retrofit2.Call<BaseApiResponse<Boolean>> call, Throwable t) {
            }

            @Override
            public void onResponse(retrofit2.Call<BaseApiResponse<Boolean>> call, retrofit2.Response<BaseApiResponse<Boolean>> response) {
            }
        });
    }
}
