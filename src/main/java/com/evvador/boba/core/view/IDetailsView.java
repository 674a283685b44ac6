/*
 * Lists the calls the movie details screen takes. They cover details (with whether they came from
 * cache), related movies, the like and resume state, a part's links, and geo-block and network
 * error dialogs.
 */
package com.evvador.boba.core.view;

import com.evvador.boba.core.remotemodel.MovieDetails;
import com.evvador.boba.core.remotemodel.MovieItem;
import com.evvador.boba.core.remotemodel.PartItem;

import java.util.ArrayList;

/**
 * View of the movie details screen, driven by DetailsPresenterImpl.
 */
public interface IDetailsView {
    void onDetailsHidden();

    void onDetailsShown();

    void setLiked(Boolean liked);

    void showRelatedMovies(ArrayList<MovieItem> items);

    void showResumeState(Boolean watched, Integer currentPart, String title);

    void trackScreen(String clazz);

    void showGeoBlockDialog();

    void showGeoBlockMessage();

    void showMovieDetails(MovieDetails details, boolean fromCache);

    void showPartLinks(PartItem part);

    void showNetworkErrorDialog();
}
