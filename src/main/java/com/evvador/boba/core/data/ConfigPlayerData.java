/*
 * Gson-mapped player settings: volume, zoom, subtitle size, colour and placement, and several
 * on/off switches. Each field is bound to a fixed JSON key by @SerializedName, so Java names can
 * change freely but the key strings must stay as written to keep reading stored data. Subtitle
 * values are read by SubTitleSettingsFragment to fill its controls, and the fragment repaints its
 * colour button from getSubtitleColor after the colour dialog closes.
 */
package com.evvador.boba.core.data;

import com.google.gson.annotations.SerializedName;

public class ConfigPlayerData {
    @SerializedName("VolumeValue")
    private int volumeValue;

    /**
     * Zoom is a plain int; this class attaches no range or meaning to it.
     */
    @SerializedName("VideoZoom")
    private int videoZoom;

    /**
     * The JSON key is spelled differently from the field name; the key string is what must match
     * stored data.
     */
    @SerializedName("isAvaibleNextPart")
    private boolean availableNextPart;

    /**
     * Stored as a float, but SubTitleSettingsFragment casts it to int for its seek bar, so 24.7
     * shows as 24.
     */
    @SerializedName("SubtitleSize")
    private float subtitleSize;

    /**
     * Packed colour int, passed straight to ColorDrawable and to ColorDialogFragment as its
     * starting colour.
     */
    @SerializedName("SubtitleColor")
    private int subtitleColor;

    @SerializedName("UseMXPlayer")
    private boolean useMxPlayer;

    /**
     * True means subtitles sit at the bottom; the subtitle settings dialog shows this inverted, as
     * a checked box for "not bottom".
     */
    @SerializedName("isSubtitleBottom")
    private boolean subtitleBottom;

    @SerializedName("PassThrough")
    private boolean passThrough;

    @SerializedName("IncreaseBuffer")
    private boolean increaseBuffer;

    /**
     * Unlike most keys here, this one starts with a lower-case "is", matching the stored JSON.
     */
    @SerializedName("isMuted")
    private boolean muted;


    public int getVideoZoom() {
        return videoZoom;
    }

    public int getSubtitleColor() {
        return subtitleColor;
    }

    public float getSubtitleSize() {
        return subtitleSize;
    }

    public int getVolumeValue() {
        return volumeValue;
    }

    public boolean isIncreaseBuffer() {
        return increaseBuffer;
    }

    public boolean isMuted() {
        return muted;
    }

    public boolean isPassThrough() {
        return passThrough;
    }

    public boolean isSubtitleBottom() {
        return subtitleBottom;
    }

    public boolean isUseMxPlayer() {
        return useMxPlayer;
    }

    public void setVideoZoom(int videoZoom) {
        this.videoZoom = videoZoom;
    }

    public void setIncreaseBuffer(boolean increaseBuffer) {
        this.increaseBuffer = increaseBuffer;
    }

    public void setAvailableNextPart(boolean availableNextPart) {
        this.availableNextPart = availableNextPart;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public void setSubtitleBottom(boolean subtitleBottom) {
        this.subtitleBottom = subtitleBottom;
    }

    public void setUseMxPlayer(boolean useMxPlayer) {
        this.useMxPlayer = useMxPlayer;
    }

    public void setPassThrough(boolean passThrough) {
        this.passThrough = passThrough;
    }

    public void setSubtitleColor(int subtitleColor) {
        this.subtitleColor = subtitleColor;
    }

    public void setSubtitleSize(float subtitleSize) {
        this.subtitleSize = subtitleSize;
    }

    public void setVolumeValue(int volumeValue) {
        this.volumeValue = volumeValue;
    }
}
