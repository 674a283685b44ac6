/*
 * Realm-persisted record that pairs an integer primary key with a date. The getId/setId and
 * getTime/setTime accessors hold the data, and the view-date accessors delegate to them.
 */
package com.evvador.boba.core.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class AdsViewLog extends RealmObject {
    /**
     * Realm primary key, so each stored log needs its own distinct logId value.
     */
    @PrimaryKey
    public Integer logId;

    public Date viewDate;

    public AdsViewLog() {
    }

    public Date getViewDate() {
        return getTime();
    }

    public void setViewDate(Date date) {
        setTime(date);
    }

    public AdsViewLog(Integer logId) {
        setId(logId);
    }

    public Integer getId() {
        return logId;
    }

    public void setId(Integer id) {
        this.logId = id;
    }

    public Date getTime() {
        return viewDate;
    }

    public void setTime(Date time) {
        this.viewDate = time;
    }
}
