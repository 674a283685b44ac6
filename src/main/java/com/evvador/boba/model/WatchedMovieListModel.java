/*
 * Keeps a bounded FIFO of watch progress: entries go to the tail and, at maxSize, the oldest head
 * is dropped. Updates and lookups scan from the oldest and stop at the first movieId and
 * partDataId match, so a pair added twice is read and written through its older copy.
 */
package com.evvador.boba.model;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedList;
import java.util.Queue;

public class WatchedMovieListModel {
    @SerializedName(value="WatchedMovieList")
    private Queue<WatchedMovieItemModel> watchedMovieList;

    private int maxSize = 30;

    public WatchedMovieListModel() {
        watchedMovieList = new LinkedList<>();
    }

    public void addWatchedMovie(WatchedMovieItemModel watchedMovieItemModel) {
        if(watchedMovieList == null) {
            watchedMovieList = new LinkedList<>();
            watchedMovieList.offer(watchedMovieItemModel);
        } else {
            // drop the oldest entry once the list is full
            if(watchedMovieList.size() == maxSize) {
                // Example: with 30 entries, the 31st add polls the oldest so the count stays at
                // 30.
                watchedMovieList.poll();
            }

            watchedMovieList.offer(watchedMovieItemModel);
        }
    }

    /**
     * Copies only the position; an unmatched pair is ignored, not added.
     */
    public void updateCurrentPosition(WatchedMovieItemModel watchedMovieItemModel) {
        if(watchedMovieList == null || watchedMovieList.size() == 0) {
            return;
        }

        for(WatchedMovieItemModel watchedMovieItemModel1 : watchedMovieList) {
            if(watchedMovieItemModel1.getMovieId() == watchedMovieItemModel.getMovieId() && watchedMovieItemModel1.getPartDataId() == watchedMovieItemModel.getPartDataId()) {
                watchedMovieItemModel1.setCurrentPosition(watchedMovieItemModel.getCurrentPosition());
                break;
            }
        }
    }

    public int getPosition(int movieId, int partDataId) {
        // -1 signals no entry for the pair, or an empty list.
        int position = -1;
        if(watchedMovieList == null || watchedMovieList.size() == 0) {
            return position;
        }

        for(WatchedMovieItemModel watchedMovieItemModel : watchedMovieList) {
            if(watchedMovieItemModel.getMovieId() == movieId && watchedMovieItemModel.getPartDataId() == partDataId) {
                position = watchedMovieItemModel.getCurrentPosition();
                break;
            }
        }

        return position;
    }
}
