/*
 * Keeps recently watched movie ids newest first, capped at maxItems entries.
 */
package com.evvador.boba.dao;

import android.app.Activity;

import java.util.List;

public class RecentlyMovieWatchedDAO extends MovieDAO {
    public RecentlyMovieWatchedDAO(Activity activity) {
        super(activity, "PREF_DATA_MOVIE_RECENTLY_KEY",
                "PREF_DATA_MOVIE_RECENTLY_NAME");
    }

    public void addMovieId(int id) {
        List<Integer> ids = loadIds();

        // Example: [5, 7] plus 7 becomes [7, 5], while a full list of 12 drops its oldest id
        // before the new one goes to the front.
        if (ids.size() > 0) {
            int index = indexOfId(id, ids);
            if (index != -1) {
                ids.remove(index);
            } else if (ids.size() == maxItems) {
                ids.remove(maxItems - 1);
            }
        }

        ids.add(0, id);
        saveIds(ids);
    }
}
