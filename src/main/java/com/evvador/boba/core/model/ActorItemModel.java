/*
 * Realm-stored actor row, built either from a plain ActorItem or from an EncryptActorItem whose
 * name is decrypted on the way in. Public getters and setters never touch the fields directly.
 * They delegate to the single-letter proxy-interface accessors, and Realm's generated proxy
 * subclasses override those accessors for managed objects. Reading or writing the fields directly
 * would therefore bypass stored data.
 */
package com.evvador.boba.core.model;

import com.evvador.boba.core.encryptmodel.EncryptActorItem;
import com.evvador.boba.core.remotemodel.ActorItem;
import com.evvador.core.utility.EncryptionUtil;

import io.realm.ActorItemModelRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.IOException;
import java.security.GeneralSecurityException;

public class ActorItemModel extends RealmObject implements ActorItemModelRealmProxyInterface {
    /**
     * Primary key: each stored actor row needs a distinct actorId.
     */
    @PrimaryKey
    private Integer actorId;
    private String name;
    private String image;
    private Integer sortOrder;
    private String description;

    public ActorItemModel() {
    }

    /**
     * The overload picked by each argument's type decides the field: b writes actorId (Integer) or
     * name (String), c writes sortOrder (Integer) or image (String), and d writes description.
     */
    public ActorItemModel(ActorItem item) {
        b(item.getActorId());
        b(item.getActorName());
        c(item.getActorImage());
        c(item.getItemType());
        d(item.getItemName());
    }

    /**
     * If decryption throws, the error is printed and name stays null, but the image, description
     * and sort order are still filled. The description comes from the item name and the sort order
     * from the item type.
     */
    public ActorItemModel(EncryptActorItem item) {
        b(item.getId());
        c(item.getImageUrl());
        try {
            b(EncryptionUtil.decrypt(item.getName()));
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        setDescription(item.getItemName());
        setSortOrder(item.getItemType());
    }

    /**
     * Goes through i() rather than the field so managed Realm objects return stored data.
     */
    public Integer getSortOrder() {
        return i();
    }

    public void setSortOrder(Integer sortOrder) {
        c(sortOrder);
    }

    public String getDescription() {
        return j();
    }

    public void setDescription(String description) {
        d(description);
    }

    /**
     * May be null on an instance made with the no-argument constructor, which Realm uses.
     */
    public Integer getActorId() {
        return f();
    }

    public String getImage() {
        return h();
    }

    public String getName() {
        return g();
    }

    @Override
    public void b(Integer actorId) {
        this.actorId = actorId;
    }

    @Override
    public void b(String name) {
        this.name = name;
    }

    @Override
    public void c(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public void c(String image) {
        this.image = image;
    }

    @Override
    public void d(String description) {
        this.description = description;
    }

    @Override
    public Integer f() {
        return actorId;
    }

    @Override
    public String g() {
        return name;
    }

    @Override
    public String h() {
        return image;
    }

    @Override
    public Integer i() {
        return sortOrder;
    }

    @Override
    public String j() {
        return description;
    }
}
