/*
 * Player settings kept as Gson-mapped fields with plain getters and setters: subtitle size,
 * colour, position, speed and visibility, video zoom, volume, mute, the UseMXPlayer choice and a
 * next-part flag.
 */
package com.evvador.boba.data;

import com.google.gson.annotations.SerializedName;

/**
 * The implicit no-argument constructor means keys missing from the JSON leave fields at false, 0
 * or 0.0f.
 */
public class ConfigPlayerData {

    /**
     * Stored as a float, unlike the other numeric settings, which are ints.
     */
    @SerializedName(value = "SubtitleSize")
    private float subtitleSize;


    /**
     * The JSON key keeps the "is" prefix while the Java field drops it; renaming either side stops
     * existing JSON from matching.
     */
    @SerializedName(value = "isSubtitleBottom")
    private boolean subtitleBottom;

    @SerializedName(value = "SubtitleColor")
    private int subtitleColor;


    public void setAvaibleNextPart(boolean avaibleNextPart) {
        this.avaibleNextPart = avaibleNextPart;
    }

    /**
     * Serialized under isAvaibleNextPart, spelled exactly as in the key; changing the spelling
     * would stop matching existing JSON.
     */
    @SerializedName(value = "isAvaibleNextPart")
    private boolean avaibleNextPart;


    /**
     * Also keeps the is-prefixed key isMuted, while isMuted() and setMuted work on the field
     * muted.
     */
    @SerializedName(value = "isMuted")
    private boolean muted;

    @SerializedName(value = "VideoZoom")
    private int videoZoom;

    @SerializedName(value = "HideSubTitle")
    private boolean hideSubTitle;

    @SerializedName(value = "SubSpeed")
    private int subSpeed;

    @SerializedName(value = "VolumeValue")
    private int volumeValue;

    @SerializedName(value = "UseMXPlayer")
    private boolean useMXPlayer;

    public boolean isUseMXPlayer() {
        return useMXPlayer;
    }

    public void setUseMXPlayer(boolean useMXPlayer) {
        this.useMXPlayer = useMXPlayer;
    }

    public int getSubSpeed() {
        return subSpeed;
    }

    public void setSubSpeed(int subSpeed) {
        this.subSpeed = subSpeed;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public boolean isMuted() {
        return muted;
    }


    public void setVolumeValue(int volumeValue) {
        this.volumeValue = volumeValue;
    }

    public int getVolumeValue() {
        return volumeValue;
    }

    public boolean isHideSubTitle() {
        return hideSubTitle;
    }

    public void setHideSubTitle(boolean hideSubTitle) {
        this.hideSubTitle = hideSubTitle;
    }

    public int getVideoZoom() {
        return videoZoom;
    }

    public void setVideoZoom(int videoZoom) {
        this.videoZoom = videoZoom;
    }

    public int getSubtitleColor() {
        return subtitleColor;
    }

    public void setSubtitleColor(int subtitleColor) {
        this.subtitleColor = subtitleColor;
    }

    public float getSubtitleSize() {
        return subtitleSize;
    }

    public void setSubtitleSize(float subtitleSize) {
        this.subtitleSize = subtitleSize;
    }

    public boolean isSubtitleBottom() {
        return subtitleBottom;
    }

    public void setSubtitleBottom(boolean subtitleBottom) {
        this.subtitleBottom = subtitleBottom;
    }
}
