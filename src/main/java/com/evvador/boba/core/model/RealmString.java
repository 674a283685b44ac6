/*
 * Wraps one String in a Realm-storable object; the constructor and getValue go through the realm
 * accessors so a managed proxy supplies the stored value.
 */
package com.evvador.boba.core.model;

import io.realm.RealmObject;
import io.realm.RealmStringRealmProxyInterface;

public class RealmString extends RealmObject implements RealmStringRealmProxyInterface {

    private String value;

    public RealmString() {}

    public RealmString(String value) {
        realmSet$value(value);
    }

    public String getValue() {
        return realmGet$value();
    }

    @Override
    public void realmSet$value(String value) {
        this.value = value;
    }

    @Override
    public String realmGet$value() {
        return value;
    }
}
