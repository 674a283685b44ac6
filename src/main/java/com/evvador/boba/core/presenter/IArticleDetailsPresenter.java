package com.evvador.boba.core.presenter;

/**
 * Article details presenter contract. It declares no methods.
 */
public interface IArticleDetailsPresenter {
}
