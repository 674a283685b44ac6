/*
 * Gson model for a movie's full details, read from short JSON keys and combining plain values with
 * nested lists of clip, country, director, actor, part and group models. Most fields are wrapper
 * types and stay null when their key is absent, while hd and imdbRating are primitives that
 * default to false and 0.0. The getters return the stored list instances, so changes a caller
 * makes to a list are seen by every later reader.
 */
package com.evvador.boba.core.encryptmodel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EncryptedMovieDetails {
    @SerializedName("Q") private ArrayList<String> qualities;
    /**
     * A primitive, so a missing key reads as false and cannot be told apart from an explicit
     * false.
     */
    @SerializedName("W") private boolean hd;
    @SerializedName("V") private ArrayList<String> languages;
    @SerializedName("U") private Integer studioId;
    @SerializedName("T") private ArrayList<String> genres;
    /**
     * Unlike most keys here, this one and Liked are spelled as whole words in the JSON.
     */
    @SerializedName("Watched") private Boolean watched;
    @SerializedName("D") private Integer year;
    /**
     * A primitive double, so an absent rating reads as 0.0.
     */
    @SerializedName("G") private double imdbRating;
    @SerializedName("N") private String plot;
    @SerializedName("Liked") private Boolean liked;
    @SerializedName("P") private Integer priority;
    /**
     * Read from the key II; this is the value getId returns, not the field named id.
     */
    @SerializedName("II") private Integer index;
    @SerializedName("A") private Integer id;
    @SerializedName("B") private String title;
    @SerializedName("C") private String originalTitle;
    @SerializedName("E") private Integer runtime;
    @SerializedName("F") private Integer score;
    @SerializedName("H") private Boolean adult;
    @SerializedName("I") private Boolean hasSubtitles;
    @SerializedName("K") private Boolean favorite;
    @SerializedName("O") private String tagline;
    @SerializedName("L") private String posterUrl;
    @SerializedName("M") private String backdropUrl;
    @SerializedName("X") private String trailerUrl;
    @SerializedName("J") private Integer duration;
    @SerializedName("FF") private ArrayList<EncryptVideoClipItem> clips;
    @SerializedName("EE") private ArrayList<EncryptCountryItem> countries;
    @SerializedName("BB") private ArrayList<EncryptDirectorItem> directors;
    @SerializedName("AA") private ArrayList<EncryptActorItem> actors;
    /**
     * Each entry is a part model carrying its own list of links.
     */
    @SerializedName("CC") private ArrayList<EncryptPartItem> parts;
    @SerializedName("DD") private ArrayList<EncryptGroupItem> groups;

    /**
     * Returns index, taken from the key II; the value under key A is available through getIdAlias.
     */
    public Integer getId() {
        return index;
    }

    public Integer getPriority() {
        return priority;
    }

    public ArrayList<EncryptGroupItem> getGroups() {
        return groups;
    }

    public ArrayList<EncryptActorItem> getActors() {
        return actors;
    }

    public String getPlot() {
        return plot;
    }

    public ArrayList<EncryptCountryItem> getCountries() {
        return countries;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public ArrayList<EncryptDirectorItem> getDirectors() {
        return directors;
    }

    public boolean getHd() {
        return hd;
    }

    public Integer getScore() {
        return score;
    }

    /**
     * Returns the field filled from key A, the counterpart of getId, which returns index.
     */
    public Integer getIdAlias() {
        return id;
    }

    public double getImdbRating() {
        return imdbRating;
    }

    public Boolean getAdult() {
        return adult;
    }

    public Boolean getHasSubtitles() {
        return hasSubtitles;
    }

    public Boolean getFavorite() {
        return favorite;
    }

    public Boolean getLiked() {
        return liked;
    }

    public ArrayList<String> getQualities() {
        return qualities;
    }

    public ArrayList<String> getGenres() {
        return genres;
    }

    public Integer getDuration() {
        return duration;
    }

    public String getTitle() {
        return title;
    }

    public Integer getStudioId() {
        return studioId;
    }

    public ArrayList<EncryptPartItem> getParts() {
        return parts;
    }

    public String getTagline() {
        return tagline;
    }

    public ArrayList<String> getLanguages() {
        return languages;
    }

    public String getTrailerUrl() {
        return trailerUrl;
    }

    public Integer getRuntime() {
        return runtime;
    }

    public String getOriginalTitle() {
        return originalTitle;
    }

    public String getBackdropUrl() {
        return backdropUrl;
    }

    public ArrayList<EncryptVideoClipItem> getClips() {
        return clips;
    }

    public Boolean getWatched() {
        return watched;
    }

    public Integer getYear() {
        return year;
    }
}
