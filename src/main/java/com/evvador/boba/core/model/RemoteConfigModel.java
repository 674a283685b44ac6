/*
 * Realm-persisted config record holding an enabled flag and an expiry date. isEnabled/setEnabled
 * delegate to getIsVietNam/setIsVietNam, and the expiry accessors delegate to the sync-date
 * accessors.
 */
package com.evvador.boba.core.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class RemoteConfigModel extends RealmObject {
    @PrimaryKey
    public int configId;
    /**
     * A primitive boolean, so a new record reads as false until it is set.
     */
    public boolean enabled;
    public Date expiryDate;

    public RemoteConfigModel() {
        // Every instance starts with primary key 1, so unless setId changes it, all instances
        // address one shared row, which makes this a single-record settings store.
        setId(1);
    }

    public Date getExpiryDate() {
        return getSyncDate();
    }

    public boolean isEnabled() {
        return getIsVietNam();
    }

    public void setExpiryDate(Date expiryDate) {
        setSyncDate(expiryDate);
    }

    public void setEnabled(boolean enabled) {
        setIsVietNam(enabled);
    }

    public boolean getIsVietNam() {
        return enabled;
    }

    public void setIsVietNam(boolean isVietNam) {
        this.enabled = isVietNam;
    }

    public Date getSyncDate() {
        return expiryDate;
    }

    public int getId() {
        return this.configId;
    }

    public void setId(int id) {
        this.configId = id;
    }

    public void setSyncDate(Date syncDate) {
        this.expiryDate = syncDate;
    }
}
