package com.evvador.boba.core.router;

import android.os.Bundle;

/**
 * Receives the saved player position with its Bundle (to offer resuming), and the label of the
 * next part when the current one has ended (to offer playing it).
 */
public interface IVideoPlayerActivityCallback {
    void onPlayerPositionSaved(Bundle bundle, long playerPosition);
    void onPlayerVideoChanged(String videoLabel);
}
