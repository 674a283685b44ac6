/*
 * Declares home-screen operations: cached loaders for the home sections and lists, header setup
 * and selection by item or id, reloading the current header, and update, device-login and
 * login-info checks.
 */
package com.evvador.boba.core.presenter;

import com.evvador.boba.core.remotemodel.HeaderItem;

/**
 * Main presenter contract: what the home screen asks of MainPresenterImpl.
 */
public interface IMainPresenter {
    void checkAppUpdate();

    void checkDeviceLogin();

    void loadCachedArticleHome();

    void showHeaderItem(HeaderItem headerItem);

    void loadCachedHomeList();

    void loadCachedCateItems(HeaderItem headerItem);

    void loadCachedArticleSupport();

    void loadCachedTodayRecommend();

    void loadCachedHomeTopMovie();

    void loadLoginInfo();

    void loadCachedVideoHome();

    void loadCachedMovieList();

    void selectHeader(HeaderItem headerItem);

    void initHeaders();

    void selectHeaderById(int headerId);

    void reloadCurrentHeader();
}
