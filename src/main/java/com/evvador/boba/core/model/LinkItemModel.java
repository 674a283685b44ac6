/*
 * Realm-stored playback link, built from a plain LinkItem or from an EncryptLinkItem. The plain
 * path can encrypt the host before storing it, and the encrypted path decrypts the title. Public
 * getters delegate to single-letter proxy-interface accessors, which Realm's generated proxy
 * overrides for managed objects. Fields are filled only through those overloaded a to g setters.
 * The declared type of each source value therefore decides which field it reaches.
 */
package com.evvador.boba.core.model;

import com.evvador.boba.core.encryptmodel.EncryptLinkItem;
import com.evvador.boba.core.remotemodel.LinkItem;
import com.evvador.core.utility.EncryptionUtil;
import com.evvador.core.utility.StringUtil;

import io.realm.LinkItemModelRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class LinkItemModel extends RealmObject implements LinkItemModelRealmProxyInterface {
    /**
     * Primary key: each stored link row needs a distinct linkId.
     */
    @PrimaryKey
    private Integer linkId;
    private String server;
    private String url;
    private String fileId;
    private String label;
    private String quality;
    private Integer size;
    private String cookie;
    private Integer priority;
    private String language;
    /**
     * Boxed Boolean, so getEncrypted can return null when nothing set it.
     */
    private Boolean encrypted;

    public LinkItemModel() {
    }

    /**
     * Overloads pick the field by argument type: a writes encrypted (Boolean), linkId (Integer) or
     * server (String); b writes size or url; c priority or fileId; d label; e quality; f cookie; g
     * language.
     */
    public LinkItemModel(LinkItem item) {
        a(item.getId());
        a(item.getLimited());
        try {
            // The note selects the branch; only an exact, case-sensitive match takes the
            // encryption path.
            if(item.getNote().equals("Fshare.vn")) {
                // Fshare links are stored as the encrypted file id without the URL prefix
                String url = item.getHost() + "";
                if (!StringUtil.isBlank(url)) {
                    url = url.replace("https://www.fshare.vn/file/" , "");
                    url = url.replace("https://www.fshare.vn/file/" , "");
                }
                url = EncryptionUtil.encrypt(url);
                b(url);
            } else {
                // Hosts from every other note are stored as url unchanged.
                b(item.getHost());
            }
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }
        // These assignments run after the try block, so they happen whether or not encryption
        // succeeded.
        c(item.getCacheUrl());
        d(item.getSourceName());
        e(item.getStreamUrl());
        b(item.getFileSize());
        f(item.getNote());
        c(item.getServerId());
        g(item.getSubtitleUrl());
        a(item.getResolution());
    }

    /**
     * Plain fields are copied first, so they are set even when decryption fails below.
     */
    public LinkItemModel(EncryptLinkItem item) {
        a(item.getId());
        e(item.getLanguage());
        b(item.getSize());
        c(item.getRank());
        g(item.getHost());
        a(item.getPremium());
        f(item.getChecksum());
        d(item.getFormat());
        try {
            // The decrypted title goes through the String overload of a, which writes server.
            a(EncryptionUtil.decrypt(item.getTitle()));
            // Sits in the same try as the decryption, so a failed decryption skips this assignment
            // too.
            b(item.getUrl());
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Read through o() so a managed Realm object returns its stored fileId.
     */
    public String getFileId() {
        return o();
    }

    public Boolean getEncrypted() {
        return v();
    }

    public Integer getLinkId() {
        return l();
    }

    public Integer getPriority() {
        return t();
    }

    public String getServer() {
        return m();
    }

    public String getQuality() {
        return q();
    }

    public String getLanguage() {
        return u();
    }

    public Integer getSize() {
        return r();
    }

    public String getCookie() {
        return s();
    }

    public String getLabel() {
        return p();
    }

    /**
     * For a plain Fshare link this holds the encrypted file id, not a full URL.
     */
    public String getUrl() {
        return n();
    }

    @Override
    public void a(Boolean encrypted) {
        this.encrypted = encrypted;
    }

    @Override
    public void a(Integer linkId) {
        this.linkId = linkId;
    }

    @Override
    public void a(String server) {
        this.server = server;
    }

    @Override
    public void b(Integer size) {
        this.size = size;
    }

    @Override
    public void b(String url) {
        this.url = url;
    }

    @Override
    public void c(Integer priority) {
        this.priority = priority;
    }

    @Override
    public void c(String fileId) {
        this.fileId = fileId;
    }

    @Override
    public void d(String label) {
        this.label = label;
    }

    @Override
    public void e(String quality) {
        this.quality = quality;
    }

    @Override
    public void f(String cookie) {
        this.cookie = cookie;
    }

    @Override
    public void g(String language) {
        this.language = language;
    }

    @Override
    public Integer l() {
        return linkId;
    }

    @Override
    public String m() {
        return server;
    }

    @Override
    public String n() {
        return url;
    }

    @Override
    public String o() {
        return fileId;
    }

    @Override
    public String p() {
        return label;
    }

    @Override
    public String q() {
        return quality;
    }

    @Override
    public Integer r() {
        return size;
    }

    @Override
    public String s() {
        return cookie;
    }

    @Override
    public Integer t() {
        return priority;
    }

    @Override
    public String u() {
        return language;
    }

    @Override
    public Boolean v() {
        return encrypted;
    }
}
