package com.evvador.boba.core.presenter;

/**
 * Main presenter contract. It declares no methods.
 */
public interface IMainPresenter {
}
