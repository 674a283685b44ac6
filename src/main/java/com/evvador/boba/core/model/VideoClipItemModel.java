/*
 * Stores one video clip as a Realm object, built from a plain VideoClipItem or an encrypted
 * EncryptVideoClipItem. Values are copied straight across except that the encrypted form's url is
 * decrypted, and getters and setters route through the realmGet$/realmSet$ accessors so a
 * Realm-managed proxy sees the stored values.
 */
package com.evvador.boba.core.model;

import com.evvador.boba.core.encryptmodel.EncryptVideoClipItem;
import com.evvador.boba.core.remotemodel.VideoClipItem;
import com.evvador.core.utility.EncryptionUtil;

import io.realm.RealmObject;
import io.realm.VideoClipItemModelRealmProxyInterface;

import java.io.IOException;
import java.security.GeneralSecurityException;

public class VideoClipItemModel extends RealmObject implements VideoClipItemModelRealmProxyInterface
{
    /**
     * No primary key is declared, so Realm does not enforce unique clipId values.
     */
    private Integer clipId;
    private String url;
    private String title;
    private Integer duration;
    private String thumbnail;

    public VideoClipItemModel(){}

    /**
     * duration is taken from getItemType and thumbnail from getItemName; clipId, url and title
     * copy their same-named values.
     */
    public VideoClipItemModel(VideoClipItem videoClipItem){
        realmSet$clipId(videoClipItem.getId());
        realmSet$url(videoClipItem.getUrl());
        realmSet$title(videoClipItem.getTitle());
        realmSet$duration(videoClipItem.getItemType());
        realmSet$thumbnail(videoClipItem.getItemName());
    }

    /**
     * Only the url is decrypted here; clipId and title are stored exactly as received.
     */
    public VideoClipItemModel(EncryptVideoClipItem videoClipItem){
        realmSet$clipId(videoClipItem.getId());
        realmSet$title(videoClipItem.getTitle());

        // On a decryption failure the trace is printed and url stays null, while duration and
        // thumbnail below are still set.
        try
        {
            realmSet$url(EncryptionUtil.decrypt(videoClipItem.getUrl()));
        }
        catch (GeneralSecurityException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        setDuration(videoClipItem.getItemType());
        setThumbnail(videoClipItem.getItemName());
    }

    public Integer getClipId() {
        return realmGet$clipId();
    }

    public Integer getDuration() {
        return realmGet$duration();
    }

    public void setDuration(Integer duration) {
        realmSet$duration(duration);
    }

    /**
     * Returns the stored url, already in plain form for clips built from the encrypted source, or
     * null if its decryption failed.
     */
    public String getUrl2() {
        return realmGet$url();
    }

    public String getThumbnail() {
        return realmGet$thumbnail();
    }

    public void setThumbnail(String thumbnail) {
        realmSet$thumbnail(thumbnail);
    }

    public String getTitle() {
        return realmGet$title();
    }

    // Realm proxy accessors

    @Override
    public void realmSet$clipId(Integer clipId) {
        this.clipId = clipId;
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }

    @Override
    public void realmSet$duration(Integer duration) {
        this.duration = duration;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$thumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    @Override
    public Integer realmGet$clipId() {
        return clipId;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public Integer realmGet$duration() {
        return duration;
    }

    @Override
    public String realmGet$thumbnail() {
        return thumbnail;
    }
}
