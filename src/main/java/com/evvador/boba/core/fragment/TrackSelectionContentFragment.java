/*
 * Shows one renderer's tracks from an ExoPlayer DefaultTrackSelector as a single-choice list and
 * writes the user's pick back to the selector as a selection override. newInstance stores the
 * selector, a snapshot of its parameters, the renderer index and the callback. onCreateView binds
 * views through ButterKnife, then onActivityCreated sets the title from the renderer type and
 * calls populateTracks, which adds one row per track and, for non-video renderers, a "disabled"
 * row. Row clicks update selectedTrack and rendererDisabled; the OK button applies both to the
 * selector and reports to the callback, while close only notifies the callback.
 */
package com.evvador.boba.core.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.util.MimeTypes;
import com.evvador.boba.core.R;
import com.evvador.boba.core.R2;
import com.evvador.core.utility.StringUtil;

import java.util.Locale;

/**
 * A fragment for selecting tracks.
 */
public class TrackSelectionContentFragment extends Fragment {

    /**
     * Container that populateTracks fills with rows and clearOtherChecks scans; every
     * CheckedTextView child in it belongs to one single-choice group.
     */
    @BindView(R2.id.track_list)
    public ViewGroup mRoot;

    @BindView(R2.id.right_fragment_title)
    public TextView mSideTitle;

    @BindString(R2.string.media_source_video)
    public String mMediaSourceVideoString;

    @BindString(R2.string.media_source_audio)
    public String mMediaSourceAudioString;

    @BindString(R2.string.media_source_text)
    public String mMediaSourceTextString;

    /**
     * Set in onActivityCreated to one of the three media-source strings by renderer type; stays
     * empty for any other type.
     */
    public String title = "";

    public interface OnTrackSelectionFragmentCallback {
        void onTracksSelected(int rendererIndex, int groupIndex, int trackIndex);

        void onClose();
    }

    /**
     * Does nothing to the selector; only the callback hears about the close.
     */
    @OnClick(R2.id.track_selection_close)
    public void onCloseClick() {
        if (callback != null) {
            callback.onClose();
        }
    }

    /**
     * With no row clicked, selectedTrack is null and the override falls back to group 0, track 0.
     */
    @OnClick(R2.id.track_selection_ok)
    public void onSelectedClick() {
        if (callback != null) {
            Pair<Integer, Integer> selectedTrack = this.selectedTrack;
            int groupIndex = 0;
            int trackIndex = 0;
            if (selectedTrack != null) {
                groupIndex = selectedTrack.first;
                trackIndex = this.selectedTrack.second;
            }

            MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
            // The override is keyed by the renderer's current TrackGroupArray; with no mapped info
            // this is null.
            TrackGroupArray trackOverrides = mappedTrackInfo != null ? mappedTrackInfo.getTrackGroups(rendererIndex) : null;
            DefaultTrackSelector.SelectionOverride override = new DefaultTrackSelector.SelectionOverride(groupIndex, trackIndex);
            // The disabled flag and the override go into one parameters build so they take effect
            // together; the override is set even when rendererDisabled is true.
            trackSelector.setParameters(trackSelector.buildUponParameters()
                    .setRendererDisabled(rendererIndex, rendererDisabled)
                    .setSelectionOverride(rendererIndex, trackOverrides, override));
            callback.onTracksSelected(rendererIndex, groupIndex, trackIndex);
        }
    }

    /**
     * Empty when either channel count or sample rate is unknown; 2 channels at 48000 gives "2
     * Kênh, Tần số 48000Hz".
     */
    public static String describeAudio(Format format) {
        return format.channelCount == Format.NO_VALUE || format.sampleRate == Format.NO_VALUE ? ""
                : format.channelCount + " Kênh, Tần số " + format.sampleRate + "Hz";
    }

    /**
     * Locale.US keeps a dot as decimal separator; 2500000 bits per second gives "Bitrate:
     * 2.50Mbit".
     */
    public static String describeBitrate(Format format) {
        return format.bitrate == Format.NO_VALUE
                ? "" : String.format(Locale.US, "Bitrate: %.2fMbit", format.bitrate / 1000000F);
    }

    /**
     * Empty for a missing or undetermined language code; otherwise the display name from
     * getLanguageName.
     */
    public static String describeLanguage(Format format) {
        return TextUtils.isEmpty(format.language) || C.LANGUAGE_UNDETERMINED.equals(format.language)
                ? "" : getLanguageName(format.language);

    }

    /**
     * 1920 by 1080 gives "1920 x 1080"; empty if either side is unknown.
     */
    public static String describeResolution(Format format) {
        return format.width == Format.NO_VALUE || format.height == Format.NO_VALUE
                ? "" : (format.width + " x " + format.height);
    }

    public static String describeId(Format format) {
        return format.id == null ? "" : ("id:" + format.id);
    }

    /**
     * Picks parts by sample MIME type: video uses resolution, bitrate and id; audio uses language,
     * channels and rate, bitrate and id; anything else uses language, bitrate and id. Empty parts
     * are dropped by joinNonEmpty, and if all are empty the fixed default label is returned. A
     * 1280x720 video at 3000000 with id "1" gives "1280 x 720, Bitrate: 3.00Mbit, id:1".
     */
    public static String describeFormat(Format format) {
        String cacheDescription;
        if (MimeTypes.isVideo(format.sampleMimeType)) {
            cacheDescription = joinNonEmpty(describeResolution(format), describeBitrate(format));
            cacheDescription = joinNonEmpty(cacheDescription, describeId(format));
        } else if (MimeTypes.isAudio(format.sampleMimeType)) {
            cacheDescription = joinNonEmpty(describeLanguage(format), describeAudio(format));
            cacheDescription = joinNonEmpty(cacheDescription, describeBitrate(format));
            cacheDescription = joinNonEmpty(cacheDescription, describeId(format));
        } else {
            cacheDescription = joinNonEmpty(describeLanguage(format), describeBitrate(format));
            cacheDescription = joinNonEmpty(cacheDescription, describeId(format));
        }
        return cacheDescription.length() == 0 ? "Mặc định" : cacheDescription;
    }

    /**
     * Name is rendered in the device's default locale by Locale.getDisplayLanguage.
     */
    public static String getLanguageName(String languageCode) {
        return StringUtil.isBlank(languageCode) ? "" : new Locale(languageCode).getDisplayLanguage();
    }

    /**
     * Adds ", " only when both parts are non-empty: ("", "b") gives "b", ("a", "") gives "a",
     * ("a", "b") gives "a, b". Both arguments must be non-null since length() is called on them.
     */
    public static String joinNonEmpty(String mainText, String subText) {
        if (mainText.length() == 0) {
            mainText = subText;
        } else if (subText.length() != 0) {
            mainText += ", " + subText;
        }

        return mainText;
    }

    /**
     * Snapshot taken in setTrackSelector; populateTracks reads the renderer's disabled flag from
     * it, while the override check reads the selector's current parameters.
     */
    public DefaultTrackSelector.Parameters parameters;
    public DefaultTrackSelector trackSelector;

    /**
     * Must be a valid renderer index in the selector's current mapped track info.
     */
    public int rendererIndex;

    /**
     * Created only for non-video renderers; stays null otherwise.
     */
    public CheckedTextView disabledView;

    /**
     * Kept from onCreateView so populateTracks can inflate rows.
     */
    public LayoutInflater layoutInflater;
    /**
     * (group, track) tag of the last clicked track row; null until one is clicked.
     */
    public Pair<Integer, Integer> selectedTrack = null;

    /**
     * Value OK passes to setRendererDisabled; toggled by the disabled row and reset by any track
     * click.
     */
    public boolean rendererDisabled = false;
    public OnTrackSelectionFragmentCallback callback;
    public View rootView;

    public void setCallback(OnTrackSelectionFragmentCallback callback) {
        this.callback = callback;
    }

    public void setRendererIndex(int rendererIndex) {
        this.rendererIndex = rendererIndex;
    }

    public void setTrackSelector(DefaultTrackSelector trackSelector) {
        this.trackSelector = trackSelector;
        parameters = trackSelector.getParameters();
    }

    /**
     * Fields are set directly on the new instance; no arguments bundle is used.
     */
    public static TrackSelectionContentFragment newInstance(
            DefaultTrackSelector selector, int rendererIndex, OnTrackSelectionFragmentCallback callback) {
        TrackSelectionContentFragment dialog = new TrackSelectionContentFragment();
        dialog.setTrackSelector(selector);
        dialog.setRendererIndex(rendererIndex);
        dialog.setCallback(callback);
        return dialog;
    }

    /**
     * Rows are appended to mRoot; nothing already in it is removed first. Does nothing if the
     * selector has no mapped track info yet.
     */
    public final void populateTracks() {
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        if (mappedTrackInfo == null) {
            return;
        }

        TrackGroupArray rendererTrackGroups = mappedTrackInfo.getTrackGroups(rendererIndex);
        boolean haveSupportedTracks = false;
        int trackType = mappedTrackInfo.getRendererType(rendererIndex);
        boolean isDisabled = parameters.getRendererDisabled(rendererIndex);

        // Video renderers get no disabled row, so disabledView stays null for them.
        if (trackType != C.TRACK_TYPE_VIDEO) {
            // Add item for disabling the renderer.
            disabledView = (CheckedTextView) layoutInflater.inflate(android.R.layout.simple_list_item_single_choice, mRoot, false);
            disabledView.setText(R.string.selection_disabled);
            disabledView.setFocusable(true);
            disabledView.setClickable(true);
            disabledView.setChecked(isDisabled);
            // Starts from the stored state so pressing OK without touching the disabled row keeps
            // it.
            rendererDisabled = isDisabled;
            disabledView.setOnClickListener(this::onDisabledClick);
            mRoot.addView(disabledView);
        }

        // Add tracks.
        for (int groupIndex = 0; groupIndex < rendererTrackGroups.length; groupIndex++) {
            TrackGroup trackGroup = rendererTrackGroups.get(groupIndex);
            // The lookup is per renderer and group array, not per group, so it returns the same
            // override for every group; the groupIndex comparison below picks the matching one.
            DefaultTrackSelector.SelectionOverride override = trackSelector.getParameters().getSelectionOverride(rendererIndex, rendererTrackGroups);

            for (int trackIndex = 0; trackIndex < trackGroup.length; trackIndex++) {
                Format format = trackGroup.getFormat(trackIndex);
                String trackName = describeFormat(format);
                CheckedTextView trackView = (CheckedTextView) layoutInflater.inflate(android.R.layout.simple_list_item_single_choice, mRoot, false);
                trackView.setText(trackName);

                // Only tracks with FORMAT_HANDLED get a tag and click listener; the rest are shown
                // but disabled.
                if (mappedTrackInfo.getTrackSupport(rendererIndex, groupIndex, trackIndex) == RendererCapabilities.FORMAT_HANDLED) {
                    haveSupportedTracks = true;
                    trackView.setFocusable(true);
                    trackView.setClickable(true);
                    trackView.setEnabled(true);

                    boolean isChecked = override != null && override.groupIndex == groupIndex && override.containsTrack(trackIndex);
                    if (isChecked) {
                        trackView.setChecked(true);
                    }
                    // Read back in onTrackClick as selectedTrack.
                    trackView.setTag(Pair.create(groupIndex, trackIndex));
                    trackView.setOnClickListener(this::onTrackClick);
                } else {
                    trackView.setFocusable(false);
                    trackView.setClickable(false);
                    trackView.setEnabled(false);
                }
                mRoot.addView(trackView);
            }
        }

        // With no handled track the disabled row, if present, is shown checked; rendererDisabled
        // keeps the value read from parameters.
        if (!haveSupportedTracks) {
            // Indicate that we're using the disabled view if there are no supported tracks to select.
            if (disabledView != null) {
                disabledView.setChecked(true);
            }
        }
    }

    // Event handling.

    private void onDisabledClick(View v) {
        // Clears the other rows first, then toggles this one; rendererDisabled mirrors the
        // resulting check, so a second click turns it off again.
        clearOtherChecks(v);
        ((CheckedTextView) v).setChecked(!((CheckedTextView) v).isChecked());
        rendererDisabled = ((CheckedTextView) v).isChecked();
    }

    private void onTrackClick(View v) {
        clearOtherChecks(v);
        // selectedTrack is kept even when this click unchecks the row, and rendererDisabled is
        // cleared since the disabled row is no longer checked.
        selectedTrack = (Pair) v.getTag();
        rendererDisabled = false;
        ((CheckedTextView) v).setChecked(!((CheckedTextView) v).isChecked());
    }

    /**
     * Unchecks every CheckedTextView in mRoot except the given view, giving single-choice
     * behaviour across the disabled row and all track rows.
     */
    public final void clearOtherChecks(View exception) {
        for (int i = 0; i < mRoot.getChildCount(); i++) {
            View v = mRoot.getChildAt(i);
            if (v instanceof CheckedTextView) {
                if (v != exception) {
                    ((CheckedTextView) v).setChecked(false);
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs after onCreateView, so the bound views and layoutInflater already exist. With no
        // selector (as TrackSelectFragment builds it) or no mapped track info, neither the title
        // nor the rows are filled in.
        super.onActivityCreated(savedInstanceState);

        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector != null ? trackSelector.getCurrentMappedTrackInfo() : null;
        if (mappedTrackInfo == null) {
            return;
        }

        switch (mappedTrackInfo.getRendererType(rendererIndex)) {
            case C.TRACK_TYPE_AUDIO:
                title = mMediaSourceAudioString;
                break;
            case C.TRACK_TYPE_TEXT:
                title = mMediaSourceTextString;
                break;
            case C.TRACK_TYPE_VIDEO:
                title = mMediaSourceVideoString;
                break;
            default:
                break;
        }

        mSideTitle.setText(title);
        populateTracks();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must contain the ids the binding class requires, or binding throws.
        rootView = inflater.inflate(R.layout.fragment_track_selection, container, false);
        this.layoutInflater = inflater;
        // Resolves mRoot, mSideTitle, the click handlers and the strings; must run before
        // onActivityCreated uses them.
        ButterKnife.bind(this, rootView);
        return rootView;
    }
}
