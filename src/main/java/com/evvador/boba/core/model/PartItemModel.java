/*
 * Holds one part of a larger item as a Realm object, built from a plain PartItem or an encrypted
 * EncryptPartItem, with each source link turned into a LinkItemModel. Public getters and setters
 * go through the realmGet$/realmSet$ accessors rather than the fields, so a Realm-managed proxy
 * that overrides them reads and writes the stored values.
 */
package com.evvador.boba.core.model;

import com.evvador.boba.core.encryptmodel.EncryptLinkItem;
import com.evvador.boba.core.encryptmodel.EncryptPartItem;
import com.evvador.boba.core.remotemodel.LinkItem;
import com.evvador.boba.core.remotemodel.PartItem;
import com.evvador.core.utility.EncryptionUtil;

import io.realm.PartItemModelRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.IOException;
import java.security.GeneralSecurityException;

public class PartItemModel extends RealmObject implements PartItemModelRealmProxyInterface
{
    /**
     * Realm primary key, so partId must be unique among stored parts.
     */
    @PrimaryKey
    private Integer partId;

    private Integer index;
    private String title;
    private Integer code;
    private String url;
    private RealmList<LinkItemModel> links;

    /**
     * Realm needs a public no-argument constructor to create instances itself.
     */
    public PartItemModel(){}

    /**
     * Copies the plain item field by field: partId comes from getIndex, index from getDuration,
     * title from getName, code from getItemType and url from getItemName.
     */
    public PartItemModel(PartItem remoteModel){
        realmSet$partId(remoteModel.getIndex());
        realmSet$index(remoteModel.getDuration());
        realmSet$title(remoteModel.getName());
        realmSet$code(remoteModel.getItemType());
        realmSet$url(remoteModel.getItemName());
        // Without source links the list stays null, not empty.
        if(remoteModel.getLinks() != null)
        {
            realmSet$links(new RealmList<LinkItemModel>());
            for (LinkItem link : remoteModel.getLinks())
            {
                realmGet$links().add(new LinkItemModel(link));
            }
        }
    }

    /**
     * Only the title is decrypted here; partId and index are copied as received, and LinkItemModel
     * converts each encrypted link.
     */
    public PartItemModel(EncryptPartItem remoteModel){
        realmSet$partId(remoteModel.getPartNumber());
        realmSet$index(remoteModel.getDuration());

        // If decrypting the title fails, the trace is printed, title and links both stay null, and
        // code and url below are still set because they sit outside the try.
        try
        {
            realmSet$title(EncryptionUtil.decrypt(remoteModel.getTitle()));
            // Created before the null check, so on this path a part with no source links gets an
            // empty list.
            realmSet$links(new RealmList<LinkItemModel>());

            if (remoteModel.getLinks() != null)
            {
                for (EncryptLinkItem linkItm : remoteModel.getLinks())
                {
                    LinkItemModel linkItemModel = new LinkItemModel(linkItm);
                    realmGet$links().add(linkItemModel);
                }
            }
        }
        catch (GeneralSecurityException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        setCode(remoteModel.getItemType());
        setUrl(remoteModel.getItemName());
    }

    public Integer getCode() {
        return realmGet$code();
    }

    public void setCode(Integer code) {
        realmSet$code(code);
    }

    public String getUrl() {
        return realmGet$url();
    }

    public void setUrl(String url) {
        realmSet$url(url);
    }

    public Integer getPartId() {
        return realmGet$partId();
    }

    /**
     * Returns the live list, which is null for a plain part without links or after a failed title
     * decrypt.
     */
    public RealmList<LinkItemModel> getLinks2() {
        return realmGet$links();
    }

    public String getTitle() {
        return realmGet$title();
    }

    public Integer getIndex() {
        return realmGet$index();
    }

    // Realm proxy accessors

    @Override
    public void realmSet$links(RealmList<LinkItemModel> links) {
        this.links = links;
    }

    @Override
    public void realmSet$partId(Integer partId) {
        this.partId = partId;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$index(Integer index) {
        this.index = index;
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }

    @Override
    public void realmSet$code(Integer code) {
        this.code = code;
    }

    @Override
    public Integer realmGet$partId() {
        return partId;
    }

    @Override
    public Integer realmGet$index() {
        return index;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public RealmList<LinkItemModel> realmGet$links() {
        return links;
    }

    @Override
    public Integer realmGet$code() {
        return code;
    }

    @Override
    public String realmGet$url() {
        return url;
    }
}
