package com.evvador.boba.core.router;

import android.os.Bundle;

/**
 * Receives the saved player position with its Bundle, and video changes by YouTube id.
 */
public interface IVideoPlayerActivityCallback {
    void onPlayerPositionSaved(Bundle bundle, long playerPosition);
    void onPlayerVideoChanged(String youtubeId);
}
