/*
 * Realm-stored country row, built from a plain CountryItem or from an EncryptCountryItem whose
 * name is decrypted. As in the other models, public accessors route through the single-letter
 * proxy-interface methods, which Realm's generated proxy overrides for managed objects. The
 * Integer and String overloads of b, c and d each write a different field. The declared type of
 * each source getter therefore decides where its value lands.
 */
package com.evvador.boba.core.model;

import com.evvador.boba.core.encryptmodel.EncryptCountryItem;
import com.evvador.boba.core.remotemodel.CountryItem;
import com.evvador.core.utility.EncryptionUtil;

import io.realm.CountryItemModelRealmProxyInterface;
import io.realm.RealmObject;

import java.io.IOException;
import java.security.GeneralSecurityException;

public class CountryItemModel extends RealmObject implements CountryItemModelRealmProxyInterface {
    /**
     * No field here is a primary key, so saving the same country twice stores two separate rows.
     */
    private Integer countryId;
    private Integer regionId;
    private String name;
    private Integer sortOrder;
    private String code;

    public CountryItemModel() {
    }

    /**
     * Overloads choose the field by argument type: b writes countryId (Integer) or name (String),
     * c writes regionId (Integer) or code (String), and d writes sortOrder.
     */
    public CountryItemModel(CountryItem item) {
        b(item.getCountryId());
        b(item.getCountryName());
        c(item.getSortOrder());
        d(item.getItemType());
        c(item.getItemName());
    }

    /**
     * getCode, an Integer, is stored as regionId. A failed name decryption leaves name null.
     */
    public CountryItemModel(EncryptCountryItem item) {
        b(item.getId());
        c(item.getCode());
        try {
            b(EncryptionUtil.decrypt(item.getName()));
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The stored code comes from the item name.
        setCode(item.getItemName());
        // Sort order is taken from the item type, written through the Integer d overload.
        setSortOrder(item.getItemType());
    }

    public Integer getSortOrder() {
        return i();
    }

    public void setSortOrder(Integer sortOrder) {
        d(sortOrder);
    }

    /**
     * Reads code through j(), so on a managed object the stored value is returned.
     */
    public String getCode() {
        return j();
    }

    public void setCode(String code) {
        c(code);
    }

    public Integer getCountryId() {
        return f();
    }

    public String getName() {
        return h();
    }

    /**
     * Returns whatever the Integer overload of c last wrote; from an EncryptCountryItem that is
     * its code.
     */
    public Integer getRegionId() {
        return g();
    }

    @Override
    public void b(Integer countryId) {
        this.countryId = countryId;
    }

    @Override
    public void b(String name) {
        this.name = name;
    }

    @Override
    public void c(Integer regionId) {
        this.regionId = regionId;
    }

    @Override
    public void c(String code) {
        this.code = code;
    }

    @Override
    public void d(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public Integer f() {
        return countryId;
    }

    @Override
    public Integer g() {
        return regionId;
    }

    @Override
    public String h() {
        return name;
    }

    @Override
    public Integer i() {
        return sortOrder;
    }

    @Override
    public String j() {
        return code;
    }
}
