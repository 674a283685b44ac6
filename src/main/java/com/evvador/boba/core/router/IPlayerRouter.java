package com.evvador.boba.core.router;

/**
 * Adds playVideo, keyed by a YouTube id, to IBaseRouter.
 */
public interface IPlayerRouter extends IBaseRouter {
    void playVideo(String youtubeId);
}
