package com.evvador.boba.core.presenter;

/**
 * Article details presenter contract, implemented by ArticleDetailsPresenterImpl.
 */
public interface IArticleDetailsPresenter {
    void resetSubscriptions();

    void unsubscribe();

    void loadArticleDetails(int id);
}
