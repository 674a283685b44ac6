/*
 * Lists the calls the category grid takes: the filter choices (categories, groups, countries),
 * movies and screen tracking.
 */
package com.evvador.boba.core.view;

import com.evvador.boba.core.remotemodel.BasePageGridResponse;
import com.evvador.boba.core.remotemodel.CountryItem;
import com.evvador.boba.core.remotemodel.GroupItem;
import com.evvador.boba.core.remotemodel.HeaderItem;
import com.evvador.boba.core.remotemodel.MovieItem;

import java.util.List;

/**
 * View of the category grid with its filters, driven by MovieGridPresenterImpl.
 */
public interface IMovieGridView {
    void showCategories(List<HeaderItem> categories);

    void showGroups(List<GroupItem> groups);

    void showCountries(List<CountryItem> countries);

    void showMoviePage(BasePageGridResponse<MovieItem> pageResponse);

    /**
     * Takes the movies with their page number, while showMoviePage gets a whole page response.
     */
    void showMovies(List<MovieItem> movies, int page);

    void trackScreen(String currentScreen);
}
