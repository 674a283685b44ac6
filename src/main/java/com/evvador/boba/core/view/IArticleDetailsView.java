/*
 * Lists the calls the article screen takes from its presenter: showing details, closing and
 * reporting its screen name.
 */
package com.evvador.boba.core.view;

import com.evvador.boba.core.remotemodel.ArticleDetails;

/**
 * View of the article screen, driven by ArticleDetailsPresenterImpl.
 */
public interface IArticleDetailsView {
    void showDetails(ArticleDetails details);

    void close();

    void trackScreen(String screenName);
}
