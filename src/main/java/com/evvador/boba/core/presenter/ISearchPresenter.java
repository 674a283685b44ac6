/*
 * Marker interface for the search presenter; declares no methods.
 */
package com.evvador.boba.core.presenter;

public interface ISearchPresenter {
}
