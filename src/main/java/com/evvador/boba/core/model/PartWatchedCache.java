/*
 * Realm-persisted playback position keyed by part id. The two-argument constructor sets both
 * values, and getWatchedPosition delegates to getPosition.
 */
package com.evvador.boba.core.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class PartWatchedCache extends RealmObject {
    /**
     * Primary key, so saving a position for an existing partId targets that part's single record.
     */
    @PrimaryKey
    public Integer partId;
    /**
     * A primitive long, so an unset position reads as 0 rather than null.
     */
    public long watchedPosition;

    public PartWatchedCache() {
    }

    public long getWatchedPosition() {
        return getPosition();
    }

    public PartWatchedCache(Integer partId, long watchedPosition) {
        setId(partId);
        setPosition(watchedPosition);
    }

    public long getPosition() {
        return this.watchedPosition;
    }

    public Integer getId() {
        return partId;
    }

    public void setId(Integer id) {
        this.partId = id;
    }

    public void setPosition(long position) {
        this.watchedPosition = position;
    }
}
