/*
 * Describes one movie entry in lists and grids, read from JSON whose keys are mostly single
 * letters, and inherits its item type from BaseRemoteItem. Items either come from Gson through the
 * no-argument constructor or are built from a local MovieItemModel. Only the copy constructor also
 * tags an item with the movie content type. watched, liked, hasTrailer, isExclusive and
 * lastPartViewId have no getters here and are reached only through JSON.
 */
package com.evvador.boba.core.remotemodel;

import com.google.gson.annotations.SerializedName;
import com.evvador.boba.core.model.MovieItemModel;

public class MovieItem extends BaseRemoteItem {
    @SerializedName("A")
    private Integer id;
    @SerializedName("B")
    private String name;
    @SerializedName("C")
    private String title;
    @SerializedName("D")
    private String avatar;
    @SerializedName("E")
    private String poster;
    @SerializedName("F")
    private Integer hit;


    @SerializedName("G")
    private Integer episodeCount;
    @SerializedName("H")
    private Double rating;
    @SerializedName("I")
    private Boolean hasTrailer;
    @SerializedName("K")
    private Boolean isExclusive;
    @SerializedName("L")
    private Boolean free;
    @SerializedName("M")
    private String slug;
    @SerializedName("N")
    private String description;
    @SerializedName("Watched")
    private Boolean watched;
    @SerializedName("Liked")
    private Boolean liked;
    @SerializedName("LastPartViewId")
    private Integer lastPartViewId;
    @SerializedName("LastPartName")
    private String lastPartName;

    /**
     * Gson uses this constructor and then fills fields by their SerializedName keys; itemType
     * keeps BaseRemoteItem's default.
     */
    public MovieItem() {
    }

    public String getAvatar() {
        return avatar;
    }

    public Integer getHit() {
        return hit;
    }

    public Integer getId() {
        return id;
    }

    public Double getRating() {
        return rating;
    }

    public String getLastPartName() {
        return lastPartName;
    }

    public String getDescription() {
        return description;
    }

    public Integer getEpisodeCount() {
        return episodeCount;
    }

    public String getName() {
        return name;
    }

    public String getPoster() {
        return poster;
    }

    public String getSlug() {
        return slug;
    }

    public String getTitle() {
        return title;
    }

    public Boolean getFree() {
        return free;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Copies the model's values field by field with no null checks on them; a null model throws
     * NullPointerException at the first getter.
     */
    public MovieItem(MovieItemModel model) {
        id = model.getId();
        name = model.getCountry();
        title = model.getImageUrl();
        avatar = model.getGenre();
        poster = model.getTitle();
        hit = model.getRuntime();
        rating = model.getRating();
        hasTrailer = model.getDownloaded();
        isExclusive = model.getHd();
        free = model.getSeen();
        slug = model.getThumbnail();
        description = model.getOverview();
        watched = model.getWatched();
        liked = model.getFavorite();

        episodeCount = model.getCount();
        lastPartViewId = model.getYear();
        lastPartName = model.getLanguage();

        // The item type is stored as the enum's ordinal, so movie is 0, ads 1 and view_more 2;
        // reordering ContentType changes these stored numbers.
        setItemType(ContentType.movie.ordinal());
    }

    /**
     * Content kinds a list entry can have; only movie is assigned here.
     */
    public enum ContentType {
        movie,
        ads,
        view_more
    }
}
