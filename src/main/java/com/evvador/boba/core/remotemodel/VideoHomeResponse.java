/*
 * Binds BaseApiListResponse to VideoClipItem, so Gson can deserialize the video home list into
 * typed items.
 */
package com.evvador.boba.core.remotemodel;

import com.evvador.core.model.BaseApiListResponse;

public class VideoHomeResponse extends BaseApiListResponse<VideoClipItem> {

}
