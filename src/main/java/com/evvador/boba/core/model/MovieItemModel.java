/*
 * Realm-persisted movie item keyed by an integer id. It is built either from a remote MovieDetails
 * through the mapping constructor or field by field through setters. All fields are boxed types,
 * so any getter can return null when a value was never set. The constructor, not the field names,
 * decides which MovieDetails value each field holds.
 */
package com.evvador.boba.core.model;

import com.evvador.boba.core.remotemodel.MovieDetails;
import com.evvador.core.utility.StringUtil;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class MovieItemModel extends RealmObject{
    /**
     * Realm primary key, so two items built with the same movieId refer to the same stored record.
     */
    @PrimaryKey
    public Integer movieId;
    public String country;
    public String imageUrl;
    public String genres;
    public String title;
    public Integer runtime;
    public Double imdbRating;
    /**
     * The Boolean flags are boxed and may be null, so callers should avoid unboxing them directly
     * into a boolean.
     */
    public Boolean downloaded;
    public Boolean hd;
    public Boolean seen;
    public String thumbnail;
    public String overview;
    public Boolean favorite;
    public Boolean watched;
    public Integer year;
    public String language;
    public Integer count;

    public MovieItemModel() {
    }

    /**
     * Returns the genres field under a singular name.
     */
    public String getGenre() {
        return genres;
    }

    public Integer getRuntime() {
        return runtime;
    }

    public Boolean getDownloaded() {
        return downloaded;
    }

    public Integer getId() {
        return movieId;
    }

    /**
     * Returns the imdbRating field.
     */
    public Double getRating() {
        return imdbRating;
    }

    public String getLanguage() {
        return language;
    }

    public Integer getYear() {
        return year;
    }

    public Boolean getWatched() {
        return watched;
    }

    public String getOverview() {
        return overview;
    }

    /**
     * Holds whatever setCount stored; the mapping constructor fills it with the detail's minimum
     * age.
     */
    public Integer getCount() {
        return count;
    }

    public String getCountry() {
        return country;
    }

    public Boolean getHd() {
        return hd;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Boolean getSeen() {
        return seen;
    }

    public Boolean getFavorite() {
        return favorite;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    public void setWatched(Boolean watched) {
        this.watched = watched;
    }

    public void setFavorite(Boolean favorite) {
        this.favorite = favorite;
    }

    /**
     * Copies every value through the setters, so item must be non-null; a null value in item is
     * stored as a null field.
     */
    public MovieItemModel(MovieDetails item) {
        setId(item.getId());
        // Each value lands in the field of the setter called: the detail's name is stored as
        // country, its title as imageUrl, its avatar as genres and its poster as title.
        setCountry(item.getName());
        setImageUrl(item.getTitle());
        setGenre(item.getAvatar());
        setTitle(item.getPoster());
        // The hit value becomes runtime, imdb becomes rating, and the hot, new and top-imdb flags
        // become downloaded, hd and seen.
        setRuntime(item.getHit());
        setRating(item.getImdb());
        setDownloaded(item.getIsHot());
        setHd(item.getIsNew());
        setSeen(item.getIsTopImdb());
        // The detail's state string is stored as thumbnail.
        setThumbnail(item.getState());
        // Link type names are joined with a single space, for example ["A", "B"] becomes "A B".
        // With no names, overview stays null rather than empty.
        if(item.getLinkTypeNames() != null) {
            setOverview(StringUtil.joinList(" ", item.getLinkTypeNames()));
        }
        // liked fills favorite, watched fills watched, and minimum age fills count.
        setFavorite(item.getLiked());
        setWatched(item.getWatched());
        setCount(item.getMinAge());
    }

    public void setRating(Double imdbRating) {
        this.imdbRating = imdbRating;
    }

    public void setSeen(Boolean seen) {
        this.seen = seen;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setRuntime(Integer runtime) {
        this.runtime = runtime;
    }

    public void setDownloaded(Boolean downloaded) {
        this.downloaded = downloaded;
    }

    public void setId(Integer id) {
        this.movieId = id;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setOverview(String overview) {
        this.overview = overview;
    }

    public void setGenre(String genres) {
        this.genres = genres;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setHd(Boolean hd) {
        this.hd = hd;
    }
}
