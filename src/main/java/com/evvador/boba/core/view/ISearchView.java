/*
 * Lists the calls the search screen takes: showing or clearing results and logging a chosen query.
 */
package com.evvador.boba.core.view;

import com.evvador.boba.core.remotemodel.MovieItem;

import java.util.List;

/**
 * View of the search screen, driven by SearchPresenterImpl.
 */
public interface ISearchView {
    void showResults(List<MovieItem> result);

    void clearResults();

    void logSearchSelection(String query);
}
