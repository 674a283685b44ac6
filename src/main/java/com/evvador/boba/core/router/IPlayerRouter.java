package com.evvador.boba.core.router;

/**
 * Adds playVideo to IBaseRouter: the player's answer to a link that needs VIP, given the
 * service's message.
 */
public interface IPlayerRouter extends IBaseRouter {
    void playVideo(String message);
}
