/*
 * Stores one name and value pair copied from a remote ParamItem as a Realm object. The name is
 * kept in the key field and read back through getName or getKey.
 */
package com.evvador.boba.core.model;

import com.evvador.boba.core.remotemodel.ParamItem;

import io.realm.ParamItemModelRealmProxyInterface;
import io.realm.RealmObject;

public class ParamItemModel extends RealmObject implements ParamItemModelRealmProxyInterface {

    private String key;
    private String value;

    public ParamItemModel() {
    }

    public ParamItemModel(ParamItem paramItem) {
        this.setName(paramItem.getName());
        this.setValue(paramItem.getValue());
    }

    /**
     * getKey and getValue2 delegate to the interface accessors getName and getValue.
     */
    public String getKey() { return this.getName(); }
    public String getValue2() { return this.getValue(); }

    @Override
    public void setName(String key) {
        this.key = key;
    }

    @Override
    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String getName() {
        return key;
    }

    @Override
    public String getValue() {
        return value;
    }

}
