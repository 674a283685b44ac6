/*
 * Realm-persisted cache entry that maps a string key to a string payload and the date it was
 * stored. Cache-named accessors delegate to the short getData/getDate/getId forms and their
 * setters. updateCache refreshes date and payload together while the key keeps the entry's
 * identity.
 */
package com.evvador.boba.core.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class JsonCacheModel extends RealmObject {

    public String cacheData;

    public Date cacheDate;

    /**
     * Indexed primary key, so lookups by cacheKey use the index and each key identifies one stored
     * entry.
     */
    @Index
    @PrimaryKey
    public String cacheKey;

    public JsonCacheModel() {
    }

    public String getCacheData() {
        return getData();
    }

    public Date getCacheDate() {
        return getDate();
    }

    public String getCacheKey() {
        return getId();
    }

    public void setCacheData(String cacheData) {
        setData(cacheData);
    }

    /**
     * Sets date before data but leaves the key untouched. If this object is managed by Realm, the
     * call must run inside a write transaction.
     */
    public void updateCache(Date cacheDate, String cacheData) {
        setDate(cacheDate);
        setData(cacheData);
    }

    public void setCacheDate(Date cacheDate) {
        setDate(cacheDate);
    }

    public void setCacheKey(String cacheKey) {
        setId(cacheKey);
    }

    /**
     * Parameter order is payload, date, key; payload and key are both String, so swapping them
     * still compiles.
     */
    public JsonCacheModel(String cacheData, Date cacheDate, String cacheKey) {
        setData(cacheData);
        setDate(cacheDate);
        setId(cacheKey);
    }

    public void setData(String data) {
        this.cacheData = data;
    }

    public Date getDate() {
        return this.cacheDate;
    }

    public void setId(String id) {
        this.cacheKey = id;
    }

    public String getId() {
        return this.cacheKey;
    }

    public String getData() {
        return this.cacheData;
    }

    public void setDate(Date date) {
        this.cacheDate = date;
    }
}
