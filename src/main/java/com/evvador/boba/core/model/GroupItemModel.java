/*
 * Realm-stored group row, built from a plain GroupItem or from an EncryptGroupItem whose name is
 * decrypted. Public getters and setters delegate to single-letter proxy-interface accessors that
 * Realm's generated proxy overrides for managed objects. Both constructors fill fields through
 * overloaded b, c and d methods. The declared type of each source value therefore decides which
 * field it reaches.
 */
package com.evvador.boba.core.model;

import com.evvador.boba.core.encryptmodel.EncryptGroupItem;
import com.evvador.boba.core.remotemodel.GroupItem;
import com.evvador.core.utility.EncryptionUtil;

import io.realm.GroupItemModelRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.IOException;
import java.security.GeneralSecurityException;

public class GroupItemModel extends RealmObject implements GroupItemModelRealmProxyInterface {
    /**
     * Primary key: each stored group row needs a distinct groupId.
     */
    @PrimaryKey
    private Integer groupId;
    private Integer categoryId;
    private String name;
    private Integer sortOrder;
    private String slug;

    public GroupItemModel() {
    }

    /**
     * Overloads choose the field by argument type: b writes groupId (Integer) or name (String), c
     * writes categoryId (Integer) or slug (String), and d writes sortOrder.
     */
    public GroupItemModel(GroupItem item) {
        b(item.getId());
        b(item.getName());
        c(item.getSortIndex());
        d(item.getItemType());
        c(item.getItemName());
    }

    /**
     * If getPosition is an Integer, c stores it as categoryId. The slug is then set from the item
     * name. A failed name decryption is printed and leaves name null without stopping
     * construction.
     */
    public GroupItemModel(EncryptGroupItem item) {
        b(item.getId());
        c(item.getPosition());
        try {
            b(EncryptionUtil.decrypt(item.getName()));
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        setSlug(item.getItemName());
        // Sort order comes from the item type via the Integer d overload.
        setSortOrder(item.getItemType());
    }

    public Integer getSortOrder() {
        return i();
    }

    public void setSortOrder(Integer sortOrder) {
        d(sortOrder);
    }

    public String getSlug() {
        return j();
    }

    public void setSlug(String slug) {
        c(slug);
    }

    public Integer getGroupId() {
        return f();
    }

    public String getName() {
        return h();
    }

    /**
     * Returns the value last written by the Integer overload of c.
     */
    public Integer getCategoryId() {
        return g();
    }

    @Override
    public void b(Integer groupId) {
        this.groupId = groupId;
    }

    @Override
    public void b(String name) {
        this.name = name;
    }

    @Override
    public void c(Integer categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public void c(String slug) {
        this.slug = slug;
    }

    @Override
    public void d(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public Integer f() {
        return groupId;
    }

    @Override
    public Integer g() {
        return categoryId;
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
        return slug;
    }
}
