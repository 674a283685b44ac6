/*
 * Resolves a playable stream for a video id, stored in the link's host field, by querying the
 * video-info endpoint and reading the player JSON embedded in the answer. startPlayback stores the
 * callback, context and item, rejects a blank host, and calls requestVideoInfo. That method's
 * OkHttp callback parses the answer off the calling thread and hands every outcome to the handler.
 * Each format with both a quality label and a URL becomes a model carrying a cookie from the
 * response, and the last model in GooglePlayUrlModelComparator order is delivered under the link's
 * id. Any missing step ends in the same fixed error text.
 */
package com.evvador.boba.core.linkservice;

import android.content.Context;
import android.util.Log;

import com.evvador.boba.core.remotemodel.GooglePlayUrlModel;
import com.evvador.boba.core.remotemodel.GooglePlayUrlModelComparator;
import com.evvador.boba.core.remotemodel.LinkItem;
import com.evvador.core.utility.StringUtil;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YoutubeServerLinkService extends BaseServerLinkServices {
    @Override
    public void startPlayback(Context context, LinkItem linkItem, IPlayCallback playCallback) {
        this.playCallback = playCallback;
        this.context = context;
        this.linkItem = linkItem;
        // A blank host cannot form the request, so an empty error is reported instead.
        if (StringUtil.isBlank(linkItem.getHost())) {
            playCallback.showError("");
            return;
        }
        requestVideoInfo(linkItem.getHost());
    }

    /**
     * The video id is appended unencoded into an otherwise constant query.
     */
    public final void requestVideoInfo(String videoId) {
        final String videoInfoUrl = "https://www.youtube-nocookie.com/get_video_info?html5=1&video_id=" + videoId + "&cpn=wjQSbsk2mUEotHUd&eurl&el=embedded&hl=vi_VN&sts=18171&lact=4&c=WEB_EMBEDDED_PLAYER&cver=20191002&cplayer=UNIPLAYER&cbr=Chrome&cbrver=77.0.3865.90&cos=Windows&cosver=10.0&width=1058&height=969&ei=h6aVXZ2AKaKtmgfynbKQAg&iframe=1&embed_config=%7B%7D";
        Request request = new Request.Builder().url(videoInfoUrl).build();
        apiClient.newCall(request).enqueue(new Callback() {
            private void deliverModel(GooglePlayUrlModel model) {
                playCallback.onLinkReady(model, null, null);
            }

            private void showFailure(IOException e) {
                playCallback.showError(e.getMessage());
            }

            private void showNoData() {
                playCallback.showError("Không có dữ liệu");
            }

            private void showNoBody() {
                playCallback.showError("Không có dữ liệu");
            }

            private void showNoPlayerData() {
                playCallback.showError("Không có dữ liệu");
            }

            private void showEmptyPlayer() {
                playCallback.showError("Không có dữ liệu");
            }

            // This runs on the handler and then posts again to deliverModel. It reads the linkItem
            // field at that moment, so the id is that of the item stored by the most recent
            // startPlayback.
            private void deliverWithId(GooglePlayUrlModel item) {
                item.setId(linkItem.getId());
                handler.post(() -> deliverModel(item));
            }

            private void showNoStreams() {
                playCallback.showError("Không có dữ liệu");
            }

            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> showFailure(e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response == null) {
                    handler.post(() -> showNoData());
                    return;
                }
                // OkHttp returns the empty default when there is no set-cookie header;
                // StringUtil.firstSegment of that value is stored on every model built below.
                String cookieHeader = StringUtil.firstSegment(response.header("set-cookie", ""));
                ResponseBody body = response.body();
                if (body == null) {
                    handler.post(() -> showNoBody());
                    return;
                }
                String stringBody = body.string();
                // The body is read as a query string whose player_response value holds the JSON,
                // so a missing or blank value ends with the fixed error.
                Map<String, String> params = StringUtil.parseQueryString(stringBody);
                if (!params.containsKey("player_response")) {
                    handler.post(() -> showNoPlayerData());
                    return;
                }
                String data = params.get("player_response");
                if (StringUtil.isBlank(data)) {
                    handler.post(() -> showEmptyPlayer());
                    return;
                }
                try {
                    JSONObject o = new JSONObject(data);
                    // A missing streamingData object or formats array throws JSONException, which
                    // is logged; control then reaches showNoStreams after the catch.
                    JSONArray streams = o.getJSONObject("streamingData").getJSONArray("formats");
                    ArrayList<GooglePlayUrlModel> models = new ArrayList<>();
                    if (streams.length() > 0) {
                        for (int i = 0; i < streams.length(); i++) {
                            JSONObject streamInfo = streams.getJSONObject(i);
                            if (streamInfo == null) continue;
                            GooglePlayUrlModel model = new GooglePlayUrlModel();
                            String quality = streamInfo.optString("qualityLabel", null);
                            String rawUrl = streamInfo.optString("url", null);
                            // A format without qualityLabel or url is skipped; the other entries
                            // are kept.
                            if (quality == null || rawUrl == null) continue;
                            // Each URL is percent-decoded as UTF-8 before it is stored.
                            String url = URLDecoder.decode(rawUrl, "UTF-8");
                            model.setName(quality);
                            model.setUrl(url);
                            model.setCookie(cookieHeader);
                            models.add(model);
                        }
                    }
                    // Sorting and then taking the last element picks whichever model
                    // GooglePlayUrlModelComparator orders last. An empty list falls through to
                    // showNoStreams.
                    if (models.size() > 0) {
                        Collections.sort(models, new GooglePlayUrlModelComparator());
                        GooglePlayUrlModel selectedModel = models.get(models.size() - 1);
                        handler.post(() -> deliverWithId(selectedModel));
                        // The return keeps the no-streams error below from also firing after a
                        // success.
                        return;
                    }
                } catch (JSONException e) {
                    // The exception is only logged here; the error the user sees comes from
                    // showNoStreams below.
                    Log.e("youtubeactivity", Objects.requireNonNull(e.getMessage()));
                }
                handler.post(() -> showNoStreams());
            }
        });
    }
}
