/*
 * Full movie detail record filled by Gson: text fields, numeric stats, director and actor names as
 * single strings, and nested lists of master groups, categories, related and same-group movies,
 * actors, tags and parts, plus a liked flag. Getters cover the scalar fields, parts, related
 * movies and same-group movies.
 */
package com.evvador.boba.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MovieDetailData {

    @SerializedName(value = "Id")
    private int id;

    @SerializedName(value = "Name")
    private String name;

    @SerializedName(value = "Title")
    private String title;

    @SerializedName(value = "Avatar")
    private String avatar;

    @SerializedName(value = "Description")
    private String description;

    @SerializedName(value = "Poster")
    private String poster;

    @SerializedName(value = "Trailer")
    private String trailer;

    /**
     * An int, while MovieData keeps its Imdb rating as a float.
     */
    @SerializedName(value = "ImdbRate")
    private int imdbRate;

    @SerializedName(value = "Year")
    private int year;

    @SerializedName(value = "Time")
    private int time;

    @SerializedName(value = "Hit")
    private int hit;

    public String getDirectorName() {
        return directorName;
    }

    public String getActorNames() {
        return actorNames;
    }

    /**
     * Plain strings, separate from the Actors list of ActorData entries.
     */
    @SerializedName(value = "DirectorName")
    private String directorName;

    @SerializedName(value = "ActorNames")
    private String actorNames;

    /**
     * Gson builds this class through its implicit no-argument constructor, so these initializers
     * run and an absent key leaves an empty list instead of null.
     */
    @SerializedName(value = "MasterGroups")
    private List<MasterGroupData> masterGroups = new ArrayList<>();

    @SerializedName(value = "Categories")
    private List<CategoryData> categories = new ArrayList<>();

    @SerializedName(value = "MovieRelateds")
    private List<MovieData> movieRelateds = new ArrayList<>();

    public List<MovieData> getMovieRelateds() {
        return movieRelateds;
    }

    /**
     * Unlike the other lists, sameGroup has no initializer, so getSameGroup returns null when the
     * key is absent.
     */
    @SerializedName(value = "SameGroup")
    private List<MovieData> sameGroup;

    public List<MovieData> getSameGroup() {
        return sameGroup;
    }

    @SerializedName(value = "Actors")
    private List<ActorData> actors = new ArrayList<>();

    @SerializedName(value = "Tags")
    private List<TagData> tags = new ArrayList<>();

    /**
     * Each PartData holds a part's name, HasCam flag and links.
     */
    @SerializedName(value = "Parts")
    private List<PartData> parts = new ArrayList<>();

    /**
     * Read from the Liked key; no setter exists, so only JSON sets it.
     */
    @SerializedName(value = "Liked")
    private boolean liked;


    public List<PartData> getParts() {
        return parts;
    }


    public int getId() {
        return id;
    }


    public String getName() {
        return name;
    }


    public String getTitle() {
        return title;
    }


    public String getAvatar() {
        return avatar;
    }


    public String getDescription() {
        return description;
    }


    public String getPoster() {
        return poster;
    }


    public String getTrailer() {
        return trailer;
    }


    public int getImdbRate() {
        return imdbRate;
    }


    public int getYear() {
        return year;
    }


    public int getTime() {
        return time;
    }


    public int getHit() {
        return hit;
    }

    public boolean isLiked() {
        return liked;
    }
}
