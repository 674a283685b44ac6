/*
 * Marker interface for the movie grid presenter; declares no methods.
 */
package com.evvador.boba.core.presenter;

public interface IMovieGridPresenter {
}
