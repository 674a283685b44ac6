/*
 * Records how far a movie part has been watched: the movie id, the part data id and the current
 * position, under PascalCase JSON keys. The id pair is what the watched list matches entries on.
 */
package com.evvador.boba.model;

import com.google.gson.annotations.SerializedName;

public class WatchedMovieItemModel {
    @SerializedName(value="MovieId")
    private int movieId;

    @SerializedName(value="PartDataId")
    private int partDataId;

    @SerializedName(value="CurrentPosition")
    private int currentPosition;

    public void setMovieId(int movieId) {
        this.movieId = movieId;
    }

    public int getMovieId() {
        return movieId;
    }

    public void setPartDataId(int partDataId) {
        this.partDataId = partDataId;
    }

    public int getPartDataId() {
        return partDataId;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }
}
