/*
 * Router for the search screen; it declares nothing beyond IBaseRouter.
 */
package com.evvador.boba.core.router;

public interface ISearchRouter extends IBaseRouter {
}
