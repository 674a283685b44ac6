/*
 * Holds one movie's details as a Realm object, built from a plain remote record, from an encrypted
 * record whose text is partly decrypted on the way in, or from another instance. Every named
 * getter and setter goes through the one- and two-letter accessors at the end of the class, which
 * each read or write one field. The copy and merge methods take a second instance that carries an
 * update. Each one copies that instance's sequence when it gets past its checks, then replaces or
 * patches one group of lists, reusing the source's element objects rather than building new ones.
 * Part and link edits use only the first part, and the first link, in the source, and match stored
 * entries by id through findPart and findLink.
 */
package com.evvador.boba.core.model;

import com.evvador.boba.core.encryptmodel.EncryptActorItem;
import com.evvador.boba.core.encryptmodel.EncryptCountryItem;
import com.evvador.boba.core.encryptmodel.EncryptDirectorItem;
import com.evvador.boba.core.encryptmodel.EncryptGroupItem;
import com.evvador.boba.core.encryptmodel.EncryptPartItem;
import com.evvador.boba.core.encryptmodel.EncryptVideoClipItem;
import com.evvador.boba.core.encryptmodel.EncryptedMovieDetails;
import com.evvador.boba.core.remotemodel.ActorItem;
import com.evvador.boba.core.remotemodel.CountryItem;
import com.evvador.boba.core.remotemodel.DirectorItem;
import com.evvador.boba.core.remotemodel.GroupItem;
import com.evvador.boba.core.remotemodel.MovieDetails;
import com.evvador.boba.core.remotemodel.PartItem;
import com.evvador.boba.core.remotemodel.VideoClipItem;
import com.evvador.core.utility.EncryptionUtil;

import io.realm.MovieDetailsModelRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.Date;

/**
 * All other methods read and write fields only through the interface's short accessors, so a new
 * field needs a matching accessor pair before the rest of the class can use it.
 */
public class MovieDetailsModel extends RealmObject implements MovieDetailsModelRealmProxyInterface {

    /**
     * Each of these lists stays null when a constructor's source has no matching list. The copy
     * methods create an empty list before filling it, but callers reading the getters directly
     * must allow for null.
     */
    private RealmList<ActorItemModel> actors;
    private RealmList<DirectorItemModel> directors;
    private RealmList<GroupItemModel> groups;
    private RealmList<CountryItemModel> countries;
    private RealmList<VideoClipItemModel> videoClips;
    private RealmList<PartItemModel> parts;

    /**
     * These lists hold plain strings wrapped in RealmString. copyFrom refills them in place rather
     * than assigning new list objects.
     */
    private RealmList<RealmString> tags;
    private RealmList<RealmString> screenshots;
    private RealmList<RealmString> posters;

    /**
     * Set only through setReleaseDate; no constructor or copy method writes it.
     */
    private Date releaseDate;
    /**
     * Overwritten from the source instance by every copy and merge method. removePart,
     * replacePart, mergeLink and removeLink do so only after their null and empty checks pass.
     */
    private Integer sequence;

    /**
     * The six flags are read together by isComplete and written together by setAllFlags. No
     * constructor sets them, and the copy constructor and copyFrom leave them untouched.
     */
    private boolean watched;
    private boolean favorite;
    private boolean downloaded;
    private boolean liked;
    private boolean hidden;
    private boolean locked;

    /**
     * Written by c(int). The encrypted-record constructor stores the numeric id here, and
     * mergeParts treats 0 as a full reload of the parts list.
     */
    private int position;

    /**
     * The copy constructor and setMovieId write it; copyFrom and the per-list copy methods never
     * change it.
     */
    @PrimaryKey
    private Integer movieId;

    private String title;
    private String originalTitle;
    private Integer year;
    private Integer duration;
    private Integer score;
    private double rating;
    private Boolean hd;
    private Boolean subtitled;
    private Boolean dubbed;
    private String description;
    private String subtitle;
    private String summary;
    private String country;
    private String language;
    private boolean adult;
    private Integer views;
    private Integer votes;
    private Boolean premium;
    private Boolean series;

    public MovieDetailsModel() {

    }

    /**
     * Scalar values pass through the overloaded short setters, so the field each value lands in is
     * chosen by the remote getter's return type, not by its name. Lists are built only when the
     * remote list is non-null.
     */
    public MovieDetailsModel(MovieDetails movieDetails) {
        this.b(movieDetails.getId());
        this.a(movieDetails.getName());
        this.b(movieDetails.getTitle());
        this.c(movieDetails.getYear());
        this.d(movieDetails.getTime());
        this.e(movieDetails.getHit());
        this.a(movieDetails.getImdb());
        this.a(movieDetails.getIsHot());
        this.b(movieDetails.getIsNew());
        this.c(movieDetails.getIsTopImdb());
        this.c(movieDetails.getDescription());
        this.d(movieDetails.getTrailer());
        this.e(movieDetails.getAvatar());
        this.f(movieDetails.getPoster());
        this.g(movieDetails.getState());
        this.i(movieDetails.getHas3D());
        this.f(movieDetails.getPartCount());
        this.g(movieDetails.getMinAge());
        this.d(movieDetails.getWatched());
        this.e(movieDetails.getLiked());
        this.h(movieDetails.getRowVersion());

        // Each remote item is turned into a new model object, so the model lists never hold the
        // remote record's own items.
        if (movieDetails.getActors() != null) {
            this.a(new RealmList<ActorItemModel>());
            for (ActorItem actorItem : movieDetails.getActors()) {
                this.aa().add(new ActorItemModel(actorItem));
            }
        }

        if (movieDetails.getDirectors() != null) {
            this.b(new RealmList<DirectorItemModel>());
            for (DirectorItem directorItem : movieDetails.getDirectors()) {
                this.ab().add(new DirectorItemModel(directorItem));
            }
        }

        if (movieDetails.getGroups() != null) {
            this.c(new RealmList<GroupItemModel>());
            for (GroupItem groupItem : movieDetails.getGroups()) {
                this.ac().add(new GroupItemModel(groupItem));
            }
        }

        if (movieDetails.getCountries() != null) {
            this.d(new RealmList<CountryItemModel>());
            for (CountryItem countryItem : movieDetails.getCountries()) {
                this.ad().add(new CountryItemModel(countryItem));
            }
        }

        if (movieDetails.getVideoClips() != null) {
            this.e(new RealmList<VideoClipItemModel>());
            for (VideoClipItem videoClipItem : movieDetails.getVideoClips()) {
                this.ae().add(new VideoClipItemModel(videoClipItem));
            }
        }

        if (movieDetails.getParts() != null) {
            this.f(new RealmList<PartItemModel>());
            for (PartItem partItem : movieDetails.getParts()) {
                this.af().add(new PartItemModel(partItem));
            }
        }

        // Link types fill tags, resolutions fill screenshots and link type names fill posters, as
        // set by the g, i and h RealmList setters used in each block.
        if (movieDetails.getLinkTypes() != null) {
            this.g(new RealmList<RealmString>());
            for (String strTag : movieDetails.getLinkTypes()) {
                this.ag().add(new RealmString(strTag));
            }
        }

        if (movieDetails.getResolutions() != null) {
            this.i(new RealmList<RealmString>());
            for (String screenshot : movieDetails.getResolutions()) {
                this.ai().add(new RealmString(screenshot));
            }
        }

        if (movieDetails.getLinkTypeNames() != null) {
            this.h(new RealmList<RealmString>());
            for (String poster : movieDetails.getLinkTypeNames()) {
                this.ah().add(new RealmString(poster));
            }
        }

    }

    /**
     * Uses the same setter mapping as the plain-record constructor. The values of getTitle,
     * getOriginalTitle and getPosterUrl pass through EncryptionUtil.decrypt, as does each genre
     * and language; all other values are stored as received.
     */
    public MovieDetailsModel(EncryptedMovieDetails movieDetails) {
        // If a decrypt call throws, the stack trace is printed and construction stops at that
        // point. Values set before the failing call are kept, and everything after it keeps Java
        // defaults, such as null lists and a position of 0.
        try {
            this.b(movieDetails.getIdAlias());
            this.a(EncryptionUtil.decrypt(movieDetails.getTitle()));
            this.b(EncryptionUtil.decrypt(movieDetails.getOriginalTitle()));
            this.c(movieDetails.getYear());
            this.d(movieDetails.getRuntime());
            this.e(movieDetails.getScore());
            this.a(movieDetails.getImdbRating());
            this.a(movieDetails.getAdult());
            this.b(movieDetails.getHasSubtitles());
            this.c(movieDetails.getFavorite());
            this.c(EncryptionUtil.decrypt(movieDetails.getPosterUrl()));
            this.d(movieDetails.getBackdropUrl());
            this.e(movieDetails.getPlot());
            this.f(movieDetails.getTagline());
            this.g(movieDetails.getTrailerUrl());
            this.i(movieDetails.getHd());
            this.f(movieDetails.getStudioId());
            this.g(movieDetails.getDuration());
            this.d(movieDetails.getWatched());
            this.e(movieDetails.getLiked());
            this.h(movieDetails.getPriority());

            // Both branches call c(int), which writes position. A null id leaves position at 0,
            // and a later mergeParts then clears the stored parts before merging.
            if (movieDetails.getId() == null) {
                this.c(0);
            } else {
                this.c(movieDetails.getId().intValue());
            }

            if (movieDetails.getActors() != null) {
                this.a(new RealmList<ActorItemModel>());
                for (EncryptActorItem actorItem : movieDetails.getActors()) {
                    this.aa().add(new ActorItemModel(actorItem));
                }
            }

            if (movieDetails.getDirectors() != null) {
                this.b(new RealmList<DirectorItemModel>());
                for (EncryptDirectorItem directorItem : movieDetails.getDirectors()) {
                    this.ab().add(new DirectorItemModel(directorItem));
                }
            }

            if (movieDetails.getGroups() != null) {
                this.c(new RealmList<GroupItemModel>());
                for (EncryptGroupItem groupItem : movieDetails.getGroups()) {
                    this.ac().add(new GroupItemModel(groupItem));
                }
            }

            if (movieDetails.getCountries() != null) {
                this.d(new RealmList<CountryItemModel>());
                for (EncryptCountryItem countryItem : movieDetails.getCountries()) {
                    this.ad().add(new CountryItemModel(countryItem));
                }
            }

            if (movieDetails.getClips() != null) {
                this.e(new RealmList<VideoClipItemModel>());
                for (EncryptVideoClipItem videoClipItem : movieDetails.getClips()) {
                    this.ae().add(new VideoClipItemModel(videoClipItem));
                }
            }

            if (movieDetails.getParts() != null) {
                this.f(new RealmList<PartItemModel>());
                for (EncryptPartItem partItem : movieDetails.getParts()) {
                    this.af().add(new PartItemModel(partItem));
                }
            }

            if (movieDetails.getGenres() != null) {
                this.g(new RealmList<RealmString>());
                for (String strTag : movieDetails.getGenres()) {
                    // Genre strings are decrypted one at a time. A failure on any genre skips the
                    // qualities and languages lists entirely.
                    this.ag().add(new RealmString(EncryptionUtil.decrypt(strTag)));
                }
            }

            if (movieDetails.getQualities() != null) {
                this.i(new RealmList<RealmString>());
                // Qualities are wrapped as they arrive, with no decryption.
                for (String screenshot : movieDetails.getQualities()) {
                    this.ai().add(new RealmString(screenshot));
                }
            }

            if (movieDetails.getLanguages() != null) {
                this.h(new RealmList<RealmString>());
                for (String poster : movieDetails.getLanguages()) {
                    // Languages are decrypted and stored in the posters list through h(RealmList).
                    this.ah().add(new RealmString(EncryptionUtil.decrypt(poster)));
                }
            }

        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Copies every scalar field except releaseDate, position and the six flags, which keep their
     * defaults. The nine lists are assigned by reference, so both instances point at the same
     * RealmList objects and a change through one is seen through the other.
     */
    public MovieDetailsModel(MovieDetailsModel from) {
        this.b(from.getMovieId());
        this.a(from.getTitle());
        this.b(from.getOriginalTitle());
        this.c(from.getYear());
        this.d(from.getDuration());
        this.e(from.getScore());
        this.a(from.getRating());
        this.a(from.getHd());
        this.b(from.getSubtitled());
        this.c(from.getDubbed());
        this.c(from.getDescription());
        this.d(from.getSubtitle());
        this.e(from.getSummary());
        this.f(from.getCountry());
        this.g(from.getLanguage());
        this.i(from.isAdult());
        this.f(from.getViews());
        this.g(from.getVotes());
        this.d(from.getPremium());
        this.e(from.getSeries());
        this.h(from.getSequence());

        this.a(from.getActors2());
        this.b(from.getDirectors2());
        this.c(from.getGroups2());
        this.d(from.getCountries2());
        this.e(from.getVideoClips2());
        this.f(from.getParts2());

        this.g(from.getTags());
        this.i(from.getScreenshots());
        this.h(from.getPosters());

    }

    /**
     * Updates this instance in place. Scalar fields other than movieId, releaseDate, position and
     * the flags are overwritten, and tags, screenshots and posters are refilled into this
     * instance's own lists. The six relation lists are left alone; the per-list copy methods
     * handle those.
     */
    public void copyFrom(MovieDetailsModel from) {
        this.a(from.getTitle());
        this.b(from.getOriginalTitle());
        this.c(from.getYear());
        this.d(from.getDuration());
        this.e(from.getScore());
        this.a(from.getRating());
        this.a(from.getHd());
        this.b(from.getSubtitled());
        this.c(from.getDubbed());
        this.c(from.getDescription());
        this.d(from.getSubtitle());
        this.e(from.getSummary());
        this.f(from.getCountry());
        this.g(from.getLanguage());
        this.i(from.isAdult());
        this.f(from.getViews());
        this.g(from.getVotes());
        this.d(from.getPremium());
        this.e(from.getSeries());
        this.h(from.getSequence());

        // Creating the list when missing and then clearing it means a null source list leaves an
        // empty list here, never stale entries. The RealmString elements added are the source's
        // own objects.
        if (this.ag() == null) {
            this.g(new RealmList<RealmString>());
        }
        this.ag().clear();
        if (from.getTags() != null) {
            for (RealmString str : from.getTags()) {
                this.ag().add(str);
            }
        }

        if (this.ai() == null) {
            this.i(new RealmList<RealmString>());
        }
        this.ai().clear();
        if (from.getScreenshots() != null) {
            for (RealmString str : from.getScreenshots()) {
                this.ai().add(str);
            }
        }

        if (this.ah() == null) {
            this.h(new RealmList<RealmString>());
        }
        this.ah().clear();
        if (from.getPosters() != null) {
            for (RealmString str : from.getPosters()) {
                this.ah().add(str);
            }
        }
    }

    /**
     * Replaces actors and directors with the source's entries, and updates sequence even when both
     * source lists are null. A null source list leaves the matching list empty.
     */
    public void copyActorsAndDirectors(MovieDetailsModel from) {
        this.h(from.getSequence());

        if (this.aa() == null) {
            this.a(new RealmList<ActorItemModel>());
        }
        this.aa().clear();
        if (from.getActors2() != null) {
            for (ActorItemModel item : from.getActors2()) {
                this.aa().add(item);
            }
        }

        if (this.ab() == null) {
            this.b(new RealmList<DirectorItemModel>());
        }
        this.ab().clear();
        if (from.getDirectors2() != null) {
            for (DirectorItemModel item : from.getDirectors2()) {
                this.ab().add(item);
            }
        }
    }

    /**
     * Same replace-all pattern as copyActorsAndDirectors, limited to groups.
     */
    public void copyGroups(MovieDetailsModel from) {
        this.h(from.getSequence());

        if (this.ac() == null) {
            this.c(new RealmList<GroupItemModel>());
        }
        this.ac().clear();
        if (from.getGroups2() != null) {
            for (GroupItemModel item : from.getGroups2()) {
                this.ac().add(item);
            }
        }
    }

    /**
     * Same replace-all pattern, limited to countries; the previous entries are dropped even if the
     * source has none.
     */
    public void copyCountries(MovieDetailsModel from) {
        this.h(from.getSequence());

        if (this.ad() == null) {
            this.d(new RealmList<CountryItemModel>());
        }
        this.ad().clear();
        if (from.getCountries2() != null) {
            for (CountryItemModel item : from.getCountries2()) {
                this.ad().add(item);
            }
        }
    }

    /**
     * Replaces only actors; directors keep their entries.
     */
    public void copyActors(MovieDetailsModel from) {
        this.h(from.getSequence());

        if (this.aa() == null) {
            this.a(new RealmList<ActorItemModel>());
        }
        this.aa().clear();
        if (from.getActors2() != null) {
            for (ActorItemModel item : from.getActors2()) {
                this.aa().add(item);
            }
        }
    }

    /**
     * Replaces only directors; actors keep their entries.
     */
    public void copyDirectors(MovieDetailsModel from) {
        this.h(from.getSequence());

        if (this.ab() == null) {
            this.b(new RealmList<DirectorItemModel>());
        }
        this.ab().clear();
        if (from.getDirectors2() != null) {
            for (DirectorItemModel item : from.getDirectors2()) {
                this.ab().add(item);
            }
        }
    }

    /**
     * Clears the clip list and refills it from the source; copyClipList runs the same steps.
     */
    public void copyVideoClips(MovieDetailsModel from) {
        this.h(from.getSequence());

        if (this.ae() == null) {
            this.e(new RealmList<VideoClipItemModel>());
        }
        this.ae().clear();
        if (from.getVideoClips2() != null) {
            for (VideoClipItemModel item : from.getVideoClips2()) {
                this.ae().add(item);
            }
        }
    }

    /**
     * Runs the copyGroups and copyCountries steps in a single call, with one sequence update.
     */
    public void copyGroupsAndCountries(MovieDetailsModel from) {
        this.h(from.getSequence());

        if (this.ac() == null) {
            this.c(new RealmList<GroupItemModel>());
        }
        this.ac().clear();
        if (from.getGroups2() != null) {
            for (GroupItemModel item : from.getGroups2()) {
                this.ac().add(item);
            }
        }

        if (this.ad() == null) {
            this.d(new RealmList<CountryItemModel>());
        }
        this.ad().clear();
        if (from.getCountries2() != null) {
            for (CountryItemModel item : from.getCountries2()) {
                this.ad().add(item);
            }
        }
    }

    /**
     * Identical in effect to copyVideoClips.
     */
    public void copyClipList(MovieDetailsModel from) {
        this.h(from.getSequence());

        if (this.ae() == null) {
            this.e(new RealmList<VideoClipItemModel>());
        }
        this.ae().clear();
        if (from.getVideoClips2() != null) {
            for (VideoClipItemModel item : from.getVideoClips2()) {
                this.ae().add(item);
            }
        }
    }

    /**
     * Only the first part in the source is read, and only for its part id. A null or empty source
     * changes nothing, not even sequence. findPart replaces a null parts list with an empty one,
     * so the remove below never runs on null.
     */
    public void removePart(MovieDetailsModel from) {
        if (from == null || from.getParts2() == null || from.getParts2().size() == 0) {
            return;
        }

        this.h(from.getSequence());

        PartItemModel removePart = from.getParts2().get(0);
        PartItemModel oldPart = this.findPart(removePart.getPartId());
        if (oldPart != null) {
            this.af().remove(oldPart);
        }

    }

    /**
     * Removes the stored part with the same id as the source's first part, then appends the source
     * part, so a replaced part moves to the end. For example, stored ids 1, 2, 3 with source part
     * 2 become 1, 3, 2; a source part 9 gives 1, 2, 3, 9. findPart must run first because it
     * creates the parts list that the add relies on.
     */
    public void replacePart(MovieDetailsModel from) {
        if (from == null || from.getParts2() == null || from.getParts2().size() == 0) {
            return;
        }

        this.h(from.getSequence());

        PartItemModel replacePart = from.getParts2().get(0);
        PartItemModel oldPart = this.findPart(replacePart.getPartId());
        if (oldPart != null) {
            this.af().remove(oldPart);
        }
        this.af().add(replacePart);
    }

    /**
     * Swaps in the first link of the source's first part. A stored link with the same id is
     * removed and the new one is appended. For example, stored links 4, 7 with incoming link 4
     * become 7, 4. If no stored part has that id, nothing changes except sequence, which is set
     * before the link checks.
     */
    public void mergeLink(MovieDetailsModel from) {
        if (from == null || from.getParts2() == null || from.getParts2().size() == 0) {
            return;
        }

        this.h(from.getSequence());

        PartItemModel inPart = from.getParts2().get(0);
        if (inPart.getLinks2() == null || inPart.getLinks2().size() == 0) {
            return;
        }

        PartItemModel oldPart = this.findPart(inPart.getPartId());
        if (oldPart != null) {
            LinkItemModel inNewLink = inPart.getLinks2().get(0);
            LinkItemModel oldLink = this.findLink(oldPart, inNewLink.getLinkId());
            if (oldLink != null) {
                oldPart.getLinks2().remove(oldLink);
            }
            // A part stored without links gets a list for its first one.
            if (oldPart.getLinks2() == null) {
                oldPart.realmSet$links(new RealmList<LinkItemModel>());
            }
            oldPart.getLinks2().add(inNewLink);
        }

    }

    /**
     * Reads the same first part and first link as mergeLink but only deletes the matching stored
     * link. A missing part or link changes nothing beyond sequence.
     */
    public void removeLink(MovieDetailsModel from) {
        if (from == null || from.getParts2() == null || from.getParts2().size() == 0) {
            return;
        }

        this.h(from.getSequence());

        PartItemModel inPart = from.getParts2().get(0);
        if (inPart.getLinks2() == null || inPart.getLinks2().size() == 0) {
            return;
        }

        PartItemModel oldPart = this.findPart(inPart.getPartId());
        if (oldPart != null) {
            LinkItemModel inRemoveLink = inPart.getLinks2().get(0);
            LinkItemModel oldLink = this.findLink(oldPart, inRemoveLink.getLinkId());
            if (oldLink != null) {
                oldPart.getLinks2().remove(oldLink);
            }
        }

    }

    /**
     * Replaces parts by id, dropping each stored part that matches an incoming one and appending
     * the incoming part. Unlike the single-part methods it reads from without a null check, so
     * from must be non-null. Example: stored ids 1, 2 at position 3 with incoming 2, 5 give 1, 2,
     * 5, where 2 is now the incoming object; at position 0 the result is 2, 5.
     */
    public void mergeParts(MovieDetailsModel from) {
        this.h(from.getSequence());

        if (this.af() == null) {
            this.f(new RealmList<PartItemModel>());
        }
        // At position 0 the existing parts are dropped before merging
        if (this.ar() == 0) {
            this.af().clear();
        }
        if (from.getParts2() != null) {
            for (PartItemModel newItem : from.getParts2()) {
                PartItemModel oldItem = this.findPart(newItem.getPartId());
                if (oldItem != null) {
                    this.af().remove(oldItem);
                }
                this.af().add(newItem);
            }
        }
    }

    /**
     * Scans in list order and returns the first stored part whose id equals partId, or null. A
     * null parts list is replaced with an empty one as a side effect.
     */
    public PartItemModel findPart(int partId) {
        if (this.af() == null) {
            this.f(new RealmList<PartItemModel>());
        }

        for (PartItemModel p : this.af()) {
            if (p.getPartId().equals(partId)) {
                return p;
            }
        }

        return null;
    }

    /**
     * Only the given part's id is used: the part is looked up again among this instance's parts,
     * so a part object from another instance still finds the stored one. Returns null when no
     * stored part matches, when that part has no link list, or when no link has linkId.
     */
    public LinkItemModel findLink(PartItemModel part, int linkId) {
        if (this.af() == null) {
            this.f(new RealmList<PartItemModel>());
        }

        PartItemModel searchPart = null;
        for (PartItemModel item : this.af()) {
            if (item.getPartId().equals(part.getPartId())) {
                searchPart = item;
                break;
            }
        }

        if (searchPart == null || searchPart.getLinks2() == null) {
            return null;
        }

        for (LinkItemModel item : searchPart.getLinks2()) {
            if (item.getLinkId().equals(linkId)) {
                return item;
            }
        }

        return null;
    }


    public Integer getSequence() { return this.ak(); }
    /**
     * True only when all six flags are set; setAllFlags(true) makes it true and setAllFlags(false)
     * makes it false.
     */
    public boolean isComplete() {
        return this.al() && this.am()
            && this.aq()
            && this.an()
            && this.ao()
            && this.ap();
    }
    public void setAllFlags(boolean b) {
        this.n(b);
        this.m(b);
        this.l(b);
        this.o(b);
        this.k(b);
        this.j(b);
    }

    /**
     * Sets liked and downloaded together; the other four flags keep their values.
     */
    public void setLikedAndDownloaded(boolean b) {
        this.m(b);
        this.l(b);
    }
    public void setDownloaded(boolean b) { this.l(b); }
    public void setLiked(boolean b) { this.m(b); }
    public void setHidden(boolean b) { this.n(b); }
    public void setFavorite(boolean b) { this.k(b); }
    public void setWatched(boolean b) { this.j(b); }
    public void setLocked(boolean b) { this.o(b); }
    /**
     * Reads the position field, where 0 makes mergeParts clear the stored parts before merging.
     */
    public int getPosition() { return this.ar(); }
    public void setPosition(int newPosition) { this.c(newPosition); }
    public void setReleaseDate(Date date) { this.b(date);}

    /**
     * Each named getter returns one field through its short accessor. List getters return the live
     * RealmList, so edits made through them change this instance.
     */
    public RealmList<ActorItemModel> getActors2() {
        return aa();
    }
    public String getSummary() {
        return S();
    }
    public RealmList<CountryItemModel> getCountries2() {
        return ad();
    }
    public String getDescription() {
        return Q();
    }
    public RealmList<DirectorItemModel> getDirectors2() {
        return ab();
    }
    public RealmList<GroupItemModel> getGroups2() {
        return ac();
    }
    public boolean isAdult() {
        return V();
    }
    public Integer getScore() {
        return L();
    }
    public Integer getMovieId() {
        return G();
    }
    public void setMovieId(Integer movieId) { this.b(movieId); }
    public double getRating() {
        return M();
    }
    public Boolean getHd() {
        return N();
    }
    public Boolean getSubtitled() {
        return O();
    }
    public Boolean getDubbed() {
        return P();
    }
    public Boolean getSeries() {
        return Z();
    }
    public RealmList<RealmString> getScreenshots() {
        return ai();
    }
    public RealmList<RealmString> getTags() {
        return ag();
    }
    public Integer getVotes() {
        return X();
    }
    public String getTitle() {
        return H();
    }
    public Integer getViews() {
        return W();
    }
    public RealmList<PartItemModel> getParts2() {
        return af();
    }
    public String getCountry() {
        return T();
    }
    public RealmList<RealmString> getPosters() {
        return ah();
    }
    public String getLanguage() {
        return U();
    }
    public Integer getDuration() {
        return K();
    }
    public String getOriginalTitle() {
        return I();
    }
    public String getSubtitle() {
        return R();
    }
    public RealmList<VideoClipItemModel> getVideoClips2() {
        return ae();
    }
    public Boolean getPremium() {
        return Y();
    }
    public Integer getYear() {
        return J();
    }

    /**
     * Each short accessor from here on reads or writes one field. Overloads sharing a letter
     * differ only by parameter type; for example, c(int) writes position while c(Integer) writes
     * year, so the argument's static type decides which field is set.
     */
    @Override
    public Integer G() {
        return movieId;
    }

    @Override
    public String H() {
        return title;
    }

    @Override
    public String I() {
        return originalTitle;
    }

    @Override
    public Integer J() {
        return year;
    }

    @Override
    public Integer K() {
        return duration;
    }

    @Override
    public Integer L() {
        return score;
    }

    @Override
    public double M() {
        return rating;
    }

    @Override
    public Boolean N() {
        return hd;
    }

    @Override
    public Boolean O() {
        return subtitled;
    }

    @Override
    public Boolean P() {
        return dubbed;
    }

    @Override
    public String Q() {
        return description;
    }

    @Override
    public String R() {
        return subtitle;
    }

    @Override
    public String S() {
        return summary;
    }

    @Override
    public String T() {
        return country;
    }

    @Override
    public String U() {
        return language;
    }

    @Override
    public boolean V() {
        return adult;
    }

    @Override
    public Integer W() {
        return views;
    }

    @Override
    public Integer X() {
        return votes;
    }

    @Override
    public Boolean Y() {
        return premium;
    }

    @Override
    public Boolean Z() {
        return series;
    }

    /**
     * The a overloads write rating, actors, hd and title, chosen by argument type.
     */
    @Override
    public void a(double rating) {
        this.rating = rating;
    }

    @Override
    public void a(RealmList actors) {
        this.actors = actors;
    }

    @Override
    public void a(Boolean hd) {
        this.hd = hd;
    }

    @Override
    public void a(String title) {
        this.title = title;
    }

    @Override
    public RealmList<ActorItemModel> aa() {
        return actors;
    }

    @Override
    public RealmList<DirectorItemModel> ab() {
        return directors;
    }

    @Override
    public RealmList<GroupItemModel> ac() {
        return groups;
    }

    @Override
    public RealmList<CountryItemModel> ad() {
        return countries;
    }

    @Override
    public RealmList<VideoClipItemModel> ae() {
        return videoClips;
    }

    @Override
    public RealmList<PartItemModel> af() {
        return parts;
    }

    @Override
    public RealmList<RealmString> ag() {
        return tags;
    }

    @Override
    public RealmList<RealmString> ah() {
        return posters;
    }

    @Override
    public RealmList<RealmString> ai() {
        return screenshots;
    }

    @Override
    public Date aj() {
        return releaseDate;
    }

    @Override
    public Integer ak() {
        return sequence;
    }

    @Override
    public boolean al() {
        return watched;
    }

    @Override
    public boolean am() {
        return favorite;
    }

    @Override
    public boolean an() {
        return downloaded;
    }

    @Override
    public boolean ao() {
        return liked;
    }

    @Override
    public boolean ap() {
        return hidden;
    }

    @Override
    public boolean aq() {
        return locked;
    }

    @Override
    public int ar() {
        return position;
    }

    @Override
    public void b(RealmList directors) {
        this.directors = directors;
    }

    @Override
    public void b(Boolean subtitled) {
        this.subtitled = subtitled;
    }

    @Override
    public void b(Integer movieId) {
        this.movieId = movieId;
    }

    @Override
    public void b(String originalTitle) {
        this.originalTitle = originalTitle;
    }

    @Override
    public void b(Date date) {
        releaseDate = date;
    }

    @Override
    public void c(int position) {
        this.position = position;
    }

    @Override
    public void c(RealmList groups) {
        this.groups = groups;
    }

    @Override
    public void c(Boolean dubbed) {
        this.dubbed = dubbed;
    }

    @Override
    public void c(Integer year) {
        this.year = year;
    }

    @Override
    public void c(String description) {
        this.description = description;
    }

    @Override
    public void d(RealmList countries) {
        this.countries = countries;
    }

    @Override
    public void d(Boolean premium) {
        this.premium = premium;
    }

    @Override
    public void d(Integer duration) {
        this.duration = duration;
    }

    @Override
    public void d(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public void e(RealmList videoClips) {
        this.videoClips = videoClips;
    }

    @Override
    public void e(Boolean series) {
        this.series = series;
    }

    @Override
    public void e(Integer score) {
        this.score = score;
    }

    @Override
    public void e(String summary) {
        this.summary = summary;
    }

    @Override
    public void f(RealmList parts) {
        this.parts = parts;
    }

    @Override
    public void f(Integer views) {
        this.views = views;
    }

    @Override
    public void f(String country) {
        this.country = country;
    }

    /**
     * With a RealmList argument, g writes tags, h writes posters and i writes screenshots,
     * matching the getters ag, ah and ai.
     */
    @Override
    public void g(RealmList list) {
        tags = list;
    }

    @Override
    public void g(Integer votes) {
        this.votes = votes;
    }

    @Override
    public void g(String language) {
        this.language = language;
    }

    @Override
    public void h(RealmList list) {
        posters = list;
    }

    /**
     * h(Integer) writes sequence; every copy and merge method calls it with the source's sequence.
     */
    @Override
    public void h(Integer integer) {
        sequence = integer;
    }

    @Override
    public void i(RealmList list) {
        screenshots = list;
    }

    @Override
    public void i(boolean adult) {
        this.adult = adult;
    }

    /**
     * j through o write watched, favorite, downloaded, liked, hidden and locked, in that order.
     */
    @Override
    public void j(boolean z) {
        watched = z;
    }

    @Override
    public void k(boolean z) {
        favorite = z;
    }

    @Override
    public void l(boolean z) {
        downloaded = z;
    }

    @Override
    public void m(boolean z) {
        liked = z;
    }

    @Override
    public void n(boolean z) {
        hidden = z;
    }

    @Override
    public void o(boolean z) {
        locked = z;
    }

}
