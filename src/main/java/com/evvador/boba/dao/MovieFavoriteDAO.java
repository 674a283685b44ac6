/*
 * Subclass whose base gets a null activity, preference key and file name.
 */
package com.evvador.boba.dao;

public class MovieFavoriteDAO extends MovieDAO {
    protected MovieFavoriteDAO() {
        super(null, null, null);
    }
}
