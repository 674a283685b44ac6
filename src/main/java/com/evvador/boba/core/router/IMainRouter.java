/*
 * Main-screen router that adds opening a category described by a parameter string.
 */
package com.evvador.boba.core.router;

public interface IMainRouter extends IBaseRouter {
    void openCategory(String params, boolean backEnable);
}
