/*
 * Lists the calls the home screen takes. They cover header items set or appended, row pages and
 * grids of remote items, and the liked, watched, support and settings pages. They also cover the
 * view-all control, login info, screen info, the overlay, and the ads and VIP error dialogs.
 */
package com.evvador.boba.core.view;

import com.evvador.boba.core.remotemodel.BasePageListResponse;
import com.evvador.boba.core.remotemodel.BaseRemoteItem;
import com.evvador.boba.core.remotemodel.BaseRemoteRowItem;
import com.evvador.boba.core.remotemodel.HeaderItem;
import com.evvador.core.model.AdsItem;
import com.evvador.core.remotemodel.LoginInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * What MainPresenterImpl asks of the home screen (MainFragment).
 */
public interface IMainView {
    void showLiked();

    void showWatched();

    void showSupport();

    void trackScreen(String screenName);

    void showOverlay();

    void setScreenInfo(String screenName, String description);

    void updateLoginInfo(LoginInfo loginInfo);

    void setHeaderItems(List<HeaderItem> items);

    void appendHeaderItems(List<HeaderItem> headerItem);

    <T extends BaseRemoteRowItem<TItem>, TItem extends BaseRemoteItem> void showListRowPage(BasePageListResponse<T, TItem> listResponse);

    <T extends BaseRemoteItem> void showGrid(ArrayList<T> list, int gridType);

    void showMovieGrid(HeaderItem headerItem);

    void showSettingPage();

    void showViewAll();

    void hideViewAll();

    void showAdsDialog(AdsItem ads);

    void showVipErrorDialog();
}
