/*
 * Router for the article details screen; it adds nothing to IBaseRouter's navigation calls.
 */
package com.evvador.boba.core.router;

public interface IArticleDetailsRouter extends IBaseRouter {
}
