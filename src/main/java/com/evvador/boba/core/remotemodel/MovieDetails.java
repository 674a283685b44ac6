/*
 * Full description of one movie as the server returns it: ids, titles, rating, flags, cast,
 * groups, countries, parts, clips, and the available link types and resolutions. Gson binds all of
 * these from the keys in the annotations. fillFromMovieItem pre-fills the summary fields from a
 * MovieItem. Apart from that method, only liked and watched can change after parsing, through
 * their setters.
 */
package com.evvador.boba.core.remotemodel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MovieDetails extends BaseRemoteItem{
    @SerializedName("Id")
    private Integer id;
    @SerializedName("Name")
    private String name;
    @SerializedName("Title")
    private String title;
    @SerializedName("Hit")
    private Integer hit;
    /**
     * Primitive double. A missing key, or a null rating passed to fillFromMovieItem, both give
     * 0.0, so 0.0 cannot be told apart from no rating.
     */
    @SerializedName("Imdb")
    private double imdb;
    /**
     * The Boolean flags here (isNew, isHot, liked, watched, isTopImdb) are null when their key is
     * absent, so callers must check them before unboxing.
     */
    @SerializedName("IsNew")
    private Boolean isNew;
    @SerializedName("IsHot")
    private Boolean isHot;
    @SerializedName("Description")
    private String description;
    @SerializedName("Trailer")
    private String trailer;
    @SerializedName("Actors")
    private ArrayList<ActorItem> actors;
    @SerializedName("Directors")
    private ArrayList<DirectorItem> directors;
    @SerializedName("Groups")
    private ArrayList<GroupItem> groups;
    @SerializedName("Avatar")
    private String avatar;
    @SerializedName("Poster")
    private String poster;
    /**
     * fillFromMovieItem fills this from MovieItem.getSlug, so after a pre-fill it holds a slug.
     */
    @SerializedName("State")
    private String state;
    @SerializedName("Time")
    private Integer time;
    @SerializedName("Year")
    private Integer year;
    @SerializedName("MinAge")
    private Integer minAge;
    @SerializedName("Liked")
    private Boolean liked;
    @SerializedName("Watched")
    private Boolean watched;
    @SerializedName("RowVersion")
    private Integer rowVersion;
    @SerializedName("PartCount")
    private Integer partCount;
    @SerializedName("IsTopIMDB")
    private Boolean isTopImdb;
    /**
     * Primitive, unlike the other flags, so it reads as false when Has3D is absent.
     */
    @SerializedName("Has3D")
    private boolean has3D;
    @SerializedName("VideoClips")
    private ArrayList<VideoClipItem> videoClips;
    @SerializedName("LinkTypeNames")
    private ArrayList<String> linkTypeNames;
    @SerializedName("LinkTypes")
    private ArrayList<String> linkTypes;
    @SerializedName("Resolutions")
    private ArrayList<String> resolutions;
    @SerializedName("Countries")
    private ArrayList<CountryItem> countries;
    @SerializedName("Parts")
    private ArrayList<PartItem> parts;

    public Boolean getIsTopImdb() {
        return isTopImdb;
    }

    public String getTrailer() {
        return trailer;
    }

    public ArrayList<VideoClipItem> getVideoClips() {
        return videoClips;
    }

    public Boolean getWatched() {
        return watched;
    }

    public Integer getYear() {
        return year;
    }

    public Integer getRowVersion() {
        return rowVersion;
    }

    public boolean getHas3D() {
        return has3D;
    }

    /**
     * Copies only id, name, title, hit, rating, avatar, poster and slug from a movie summary.
     * Every other field keeps its current value, so on a fresh object lists such as parts and
     * actors stay null. Rating is converted to double, with null becoming 0.0; for example, a
     * rating of 7.5 gives imdb 7.5. The movie must be non-null.
     */
    public void fillFromMovieItem(MovieItem movie) {
        this.id = movie.getId();
        this.name = movie.getName();
        this.title = movie.getTitle();
        this.hit = movie.getHit();
        this.imdb = movie.getRating() == null ? 0.0 : movie.getRating().doubleValue();
        this.avatar = movie.getAvatar();
        this.poster = movie.getPoster();
        this.state = movie.getSlug();
    }

    public void setLiked(Boolean like) {
        this.liked = like;
    }

    public void setWatched(Boolean watched) {
        this.watched = watched;
    }

    /**
     * List getters return the stored lists themselves, which are null when their key was absent.
     */
    public ArrayList<ActorItem> getActors() {
        return actors;
    }

    public String getAvatar() {
        return avatar;
    }

    public ArrayList<CountryItem> getCountries() {
        return countries;
    }

    public String getDescription() {
        return description;
    }

    public ArrayList<DirectorItem> getDirectors() {
        return directors;
    }

    public ArrayList<GroupItem> getGroups() {
        return groups;
    }

    public Integer getHit() {
        return hit;
    }

    public Boolean getIsHot() {
        return isHot;
    }

    public Integer getId() {
        return id;
    }

    public double getImdb() {
        return imdb;
    }

    public Boolean getLiked() {
        return liked;
    }

    public ArrayList<String> getLinkTypeNames() {
        return linkTypeNames;
    }

    public ArrayList<String> getLinkTypes() {
        return linkTypes;
    }

    public Integer getMinAge() {
        return minAge;
    }

    public String getName() {
        return name;
    }

    public Boolean getIsNew() {
        return isNew;
    }

    public Integer getPartCount() {
        return partCount;
    }

    public ArrayList<PartItem> getParts() {
        return parts;
    }

    public String getPoster() {
        return poster;
    }

    public ArrayList<String> getResolutions() {
        return resolutions;
    }

    public String getState() {
        return state;
    }

    public Integer getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }
}
