/*
 * Lists the calls the player screen takes from its presenter, from playback position and link
 * choice to loading, messages and reset.
 */
package com.evvador.boba.core.view;

import com.evvador.boba.core.remotemodel.LinkItem;

import java.util.List;

/**
 * View of the player screen, driven by PlayerPresenterImpl. The presenter calls it from network
 * callbacks, so each method hands its work to the UI thread itself.
 */
public interface IPlayerView {
    void updatePlaybackPosition(long position);

    void launchPlayerAsync(String linkUrl, String subtitleUrl, String title);

    void trackScreen(String screenName);

    void showLinkChooserAsync(List<LinkItem> linkList, int selectedLinkId);

    void showMessageAsync(String message);

    /**
     * Carries what starting a link needs: its URL, media extension, title, subtitle URL and the
     * LinkItem itself.
     */
    void loadLinkAndPlayAsync(String linkUrl, String mediaExtension, String title, String subtitleUrl, LinkItem linkItem);

    void hideLoadingShowControlsAsync();

    void showConnectingAsync();

    void onPlayerReset();
}
