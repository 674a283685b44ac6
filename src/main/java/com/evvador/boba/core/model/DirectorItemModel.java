/*
 * Realm-stored director row, built from a plain DirectorItem or from an EncryptDirectorItem whose
 * name is decrypted on the way in. Its shape and mapping match the actor model, with the image
 * kept as photo. Public accessors delegate to single-letter proxy-interface methods that Realm's
 * generated proxy overrides for managed objects. The fields must not be read or written directly.
 */
package com.evvador.boba.core.model;

import com.evvador.boba.core.encryptmodel.EncryptDirectorItem;
import com.evvador.boba.core.remotemodel.DirectorItem;
import com.evvador.core.utility.EncryptionUtil;

import io.realm.DirectorItemModelRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.IOException;
import java.security.GeneralSecurityException;

public class DirectorItemModel extends RealmObject implements DirectorItemModelRealmProxyInterface {
    /**
     * Primary key: each stored director row needs a distinct directorId.
     */
    @PrimaryKey
    private Integer directorId;
    private String name;
    private String photo;
    private Integer sortOrder;
    private String description;

    public DirectorItemModel() {
    }

    /**
     * The overload picked by argument type sets the field: b writes directorId (Integer) or name
     * (String), c writes sortOrder (Integer) or photo (String), and d writes description.
     */
    public DirectorItemModel(DirectorItem item) {
        b(item.getDirectorId());
        b(item.getDirectorName());
        c(item.getDirectorImage());
        c(item.getItemType());
        d(item.getItemName());
    }

    /**
     * A failed decryption is printed and leaves name null, while the photo, description (from the
     * item name) and sort order (from the item type) are still set.
     */
    public DirectorItemModel(EncryptDirectorItem item) {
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

    public Integer getDirectorId() {
        return f();
    }

    /**
     * Returns the value stored through the String overload of c, which both constructors fill from
     * the source image.
     */
    public String getPhoto() {
        return h();
    }

    /**
     * Null if decryption failed while the model was built.
     */
    public String getName() {
        return g();
    }

    @Override
    public void b(Integer directorId) {
        this.directorId = directorId;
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
    public void c(String photo) {
        this.photo = photo;
    }

    @Override
    public void d(String description) {
        this.description = description;
    }

    @Override
    public Integer f() {
        return directorId;
    }

    @Override
    public String g() {
        return name;
    }

    @Override
    public String h() {
        return photo;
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
