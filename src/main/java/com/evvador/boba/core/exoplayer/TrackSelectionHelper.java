/*
 * Builds and drives a dialog that lets the user pick which tracks one ExoPlayer renderer plays.
 * showTrackSelectionDialog copies the renderer's disabled flag and current override from the
 * DefaultTrackSelector into fields, createTrackView lays out the option rows, and each row click
 * edits those fields in onClick(View) and then redraws the check marks through
 * updateCheckedStates. Only the OK button's onClick(DialogInterface, int) writes the edited state
 * back to the selector, so cancelling discards it. The static helpers build track labels and the
 * grown or shrunk track-index arrays of an override.
 */
package com.evvador.boba.core.exoplayer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector.SelectionOverride;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.util.MimeTypes;
import com.evvador.boba.core.R;
import com.evvador.core.utility.StringUtil;

import java.util.Arrays;
import java.util.Locale;

/**
 * Helper class for displaying track selection dialogs.
 */
public class TrackSelectionHelper implements DialogInterface.OnClickListener, View.OnClickListener {

    /**
     * An override no longer carries its own selection factory: the selector applies its adaptive
     * factory to every multi-track override. The random adaptation choice is kept in the
     * override's type, which the dialog reads back.
     */
    private static final int FIXED_TYPE = TrackSelection.TYPE_UNSET;
    /**
     * TYPE_CUSTOM_BASE is the lowest type value the library leaves for app-defined types, so it
     * cannot be confused with FIXED_TYPE.
     */
    private static final int RANDOM_TYPE = TrackSelection.TYPE_CUSTOM_BASE;

    private final DefaultTrackSelector trackSelector;
    /**
     * May be null; then no group counts as adaptive, every track row is single-choice and the
     * random option never appears.
     */
    private final ExoTrackSelection.Factory adaptiveTrackSelectionFactory;

    /**
     * Dialog state: overwritten by each showTrackSelectionDialog call, edited by row clicks in
     * onClick(View), and pushed to trackSelector only by the OK handler.
     */
    private MappedTrackInfo trackInfo;
    private int rendererIndex;
    private TrackGroupArray trackGroups;
    /**
     * One flag per group in trackGroups; true makes that group's rows multiple-choice so several
     * of its tracks can share one override.
     */
    private boolean[] trackGroupAdaptive;
    private boolean rendererDisabled;
    /**
     * Null means no override: the selector's default choice applies unless rendererDisabled is
     * set.
     */
    private SelectionOverride selectionOverride;

    /**
     * Row views rebuilt by createTrackView; trackOptions is indexed [groupIndex][trackIndex] in
     * the same order as trackGroups, and randomOption is created only when some group is adaptive
     * and some track is supported.
     */
    private CheckedTextView disabledOption;
    private CheckedTextView defaultOption;
    private CheckedTextView randomOption;
    private CheckedTextView[][] trackOptions;

    /**
     * @param trackSelector Selects tracks to play.
     * @param adaptiveTrackSelectionFactory A factory for creating selections that contain
     *     adaptive tracks, or null if the selection helper should not support adaptation.
     */
    public TrackSelectionHelper(
            DefaultTrackSelector trackSelector, ExoTrackSelection.Factory adaptiveTrackSelectionFactory) {
        this.trackSelector = trackSelector;
        this.adaptiveTrackSelectionFactory = adaptiveTrackSelectionFactory;
    }

    /**
     * Shows a track selection dialog.
     *
     * @param activity The parent activity.
     * @param title The dialog's title.
     * @param trackInfo Contains the tracks to show in the dialog.
     * @param rendererIndex The renderer index of the tracks to show.
     */
    public void showTrackSelectionDialog(Activity activity, CharSequence title,
                                         MappedTrackInfo trackInfo, int rendererIndex) {
        this.trackInfo = trackInfo;
        this.rendererIndex = rendererIndex;
        this.trackGroups = trackInfo.getTrackGroups(rendererIndex);
        // A group counts as adaptive only if a factory was given, the renderer reports some
        // adaptive support for it, and it holds more than one track; three video bitrates can
        // qualify, a lone audio track cannot.
        trackGroupAdaptive = new boolean[trackGroups.length];
        for (int i = 0; i < trackGroups.length; i++) {
            trackGroupAdaptive[i] = adaptiveTrackSelectionFactory != null
                    && trackInfo.getAdaptiveSupport(rendererIndex, i, false)
                    != RendererCapabilities.ADAPTIVE_NOT_SUPPORTED
                    && trackGroups.get(i).length > 1;
        }
        // Start from the selector's current parameters so the dialog opens showing what is
        // actually in effect.
        rendererDisabled = trackSelector.getParameters().getRendererDisabled(rendererIndex);
        selectionOverride = trackSelector.getParameters().getSelectionOverride(rendererIndex, trackGroups);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // The cancel button has no listener, so it only dismisses; only OK reaches
        // onClick(DialogInterface, int).
        builder.setTitle(title)
                .setView(createTrackView(LayoutInflater.from(builder.getContext())))
                .setPositiveButton(android.R.string.ok, this)
                .setNegativeButton(android.R.string.cancel, null)
                .create()
                .show();
    }

    @SuppressLint("InflateParams")
    private View createTrackView(LayoutInflater inflater) {
        // Inflated with a null parent because the dialog attaches it through setView, hence the
        // suppressed lint warning.
        View dialogView = inflater.inflate(R.layout.track_selection_dialog, null);
        ViewGroup root = (ViewGroup) dialogView.findViewById(R.id.root);

        // View for disabling the renderer.
        disabledOption =
                (CheckedTextView)
                        inflater.inflate(android.R.layout.simple_list_item_single_choice, root, false);
        disabledOption.setText(R.string.selection_disabled);
        disabledOption.setFocusable(true);
        disabledOption.setOnClickListener(this);
        root.addView(disabledOption);

        // View for clearing the override to allow the selector to use its default selection logic.
        defaultOption =
                (CheckedTextView)
                        inflater.inflate(android.R.layout.simple_list_item_single_choice, root, false);
        defaultOption.setText(R.string.selection_default);
        defaultOption.setFocusable(true);
        defaultOption.setOnClickListener(this);
        root.addView(
                inflater.inflate(R.layout.list_divider, root, false));
        root.addView(defaultOption);

        // Per-track views.
        boolean haveSupportedTracks = false;
        boolean haveAdaptiveTracks = false;
        trackOptions = new CheckedTextView[trackGroups.length][];
        for (int groupIndex = 0; groupIndex < trackGroups.length; groupIndex++) {
            TrackGroup group = trackGroups.get(groupIndex);
            boolean groupIsAdaptive = trackGroupAdaptive[groupIndex];
            haveAdaptiveTracks |= groupIsAdaptive;
            trackOptions[groupIndex] = new CheckedTextView[group.length];
            for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
                // A divider goes before each group's first row to separate groups; a group with no
                // tracks adds nothing.
                if(trackIndex == 0){
                    root.addView(
                            inflater.inflate(R.layout.list_divider, root, false));
                }
                int trackViewLayoutId =
                        groupIsAdaptive
                                ? android.R.layout.simple_list_item_multiple_choice
                                : android.R.layout.simple_list_item_single_choice;
                CheckedTextView trackView =
                        (CheckedTextView) inflater.inflate(trackViewLayoutId, root, false);
                trackView.setText(buildTrackName(group.getFormat(trackIndex)));
                // Only tracks the renderer fully handles get a click listener and a (group, track)
                // tag; others are shown disabled and untagged, so onClick(View) only ever receives
                // tagged track rows.
                if (trackInfo.getTrackSupport(rendererIndex, groupIndex, trackIndex)
                        == RendererCapabilities.FORMAT_HANDLED) {
                    trackView.setFocusable(true);
                    trackView.setTag(Pair.create(groupIndex, trackIndex));
                    trackView.setOnClickListener(this);
                    haveSupportedTracks = true;
                } else {
                    trackView.setFocusable(false);
                    trackView.setEnabled(false);
                }
                trackOptions[groupIndex][trackIndex] = trackView;
                root.addView(trackView);
            }
        }

        // With no playable track the default row is relabelled, and the random option is skipped
        // even if a group is adaptive.
        if (!haveSupportedTracks) {
            // Indicate that the default selection will be nothing.
            defaultOption.setText(R.string.selection_default_none);
        } else if (haveAdaptiveTracks) {
            // View for using random adaptation.
            randomOption =
                    (CheckedTextView)
                            inflater.inflate(android.R.layout.simple_list_item_multiple_choice, root, false);
            randomOption.setText(R.string.enable_random_adaptation);
            randomOption.setOnClickListener(this);
            root.addView(
                    inflater.inflate(R.layout.list_divider, root, false));
            root.addView(randomOption);
        }

        // Mark the rows to match the state read from the selector before the dialog is shown.
        updateCheckedStates();
        return dialogView;
    }

    /**
     * Matches the code against each three-letter ISO language code, ignoring case, and returns
     * that language's display name in the default locale, e.g. "fra" gives "French" in an English
     * locale; an empty or unmatched code gives "".
     */
    private static String getLanguageName(String language) {
        if (StringUtil.isEmpty(language)) {
            return "";
        } else {
            for (String isoLang : Locale.getISOLanguages()) {
                Locale locale = new Locale(isoLang);
                if(locale.getISO3Language().equalsIgnoreCase(language)) {
                    return locale.getDisplayName();
                }
            }
            return "";
        }
    }

    /**
     * Recomputes every check mark from rendererDisabled and selectionOverride; any change to those
     * fields must be followed by this call.
     */
    private void updateCheckedStates() {
        disabledOption.setChecked(rendererDisabled);
        // Default is checked only when the renderer is on and no override exists, so disabled,
        // default and the track rows are never checked together.
        defaultOption.setChecked(!rendererDisabled && selectionOverride == null);
        for (int groupIndex = 0; groupIndex < trackOptions.length; groupIndex++) {
            for (int trackIndex = 0; trackIndex < trackOptions[groupIndex].length; trackIndex++) {
                trackOptions[groupIndex][trackIndex]
                        .setChecked(selectionOverride != null && selectionOverride.groupIndex == groupIndex
                                && selectionOverride.containsTrack(trackIndex));
            }
        }
        // The random option is usable only while the override holds two or more tracks; while
        // unusable its checked state is left as it was.
        if (randomOption != null) {
            boolean enableRandomAdaptationOption =
                    !rendererDisabled && selectionOverride != null && selectionOverride.length > 1;
            randomOption.setEnabled(enableRandomAdaptationOption);
            randomOption.setFocusable(enableRandomAdaptationOption);
            if (enableRandomAdaptationOption) {
                randomOption.setChecked(
                        !rendererDisabled && selectionOverride.type == RANDOM_TYPE);
            }
        }
    }

    // DialogInterface.OnClickListener

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Commits the edited state: the renderer flag is always written, and the override is
        // either set for this renderer's groups or every override of the renderer is cleared so
        // default selection returns.
        DefaultTrackSelector.ParametersBuilder builder = trackSelector.buildUponParameters()
                .setRendererDisabled(rendererIndex, rendererDisabled);
        if (selectionOverride != null) {
            builder.setSelectionOverride(rendererIndex, trackGroups, selectionOverride);
        } else {
            builder.clearSelectionOverrides(rendererIndex);
        }
        trackSelector.setParameters(builder);
    }

    // OnClickListener for the dialog's views.

    @Override
    public void onClick(View view) {
        // Disabled and default both drop the override; they differ only in whether the renderer
        // stays off.
        if (view == disabledOption) {
            rendererDisabled = true;
            selectionOverride = null;
        } else if (view == defaultOption) {
            rendererDisabled = false;
            selectionOverride = null;
        } else if (view == randomOption) {
            // The click does not toggle the row by itself, so isChecked still holds the old state
            // and its negation is the new one; this branch runs only while the override has two or
            // more tracks, since the row is disabled otherwise.
            setOverride(
                    selectionOverride.groupIndex, selectionOverride.tracks, !randomOption.isChecked());
        } else {
            // The view must be a track view.
            rendererDisabled = false;
            @SuppressWarnings("unchecked")
            Pair<Integer, Integer> tag = (Pair<Integer, Integer>) view.getTag();
            int groupIndex = tag.first;
            int trackIndex = tag.second;
            // A fresh single-track fixed override replaces the old one when the group allows only
            // one track, when nothing is overridden, or when the clicked track is in another
            // group, so an override never spans groups.
            if (!trackGroupAdaptive[groupIndex] || selectionOverride == null
                    || selectionOverride.groupIndex != groupIndex) {
                // Start new override.
                selectionOverride = new SelectionOverride(groupIndex, new int[]{trackIndex}, FIXED_TYPE);
            } else {
                // An existing override is being modified.
                CheckedTextView checkedTextView = (CheckedTextView) view;
                // isChecked reflects the state before this click, because updateCheckedStates has
                // not run yet.
                boolean isCurrentlySelected = checkedTextView.isChecked();
                int overrideLength = selectionOverride.length;
                if (isCurrentlySelected) {
                    // Remove the track from the override.
                    if (overrideLength == 1) {
                        // The last track is being removed, so the override becomes empty.
                        selectionOverride = null;
                        // Removing the last track turns the renderer off rather than falling back
                        // to default selection.
                        rendererDisabled = true;
                    } else {
                        // randomOption exists here: the group is adaptive and this row was
                        // clickable, the two conditions createTrackView needs to add it; its
                        // current check mark carries the random choice over to the new override.
                        setOverride(groupIndex, removeTrack(selectionOverride, trackIndex),
                                randomOption.isChecked());
                    }
                } else {
                    // Add the track to the override.
                    setOverride(groupIndex, appendTrack(selectionOverride, trackIndex),
                            randomOption.isChecked());
                }
            }
        }
        updateCheckedStates();
    }

    /**
     * Always builds a new override instead of editing the old one, e.g. tracks {0, 2} with random
     * on give RANDOM_TYPE, while {2} gives FIXED_TYPE either way.
     */
    private void setOverride(int groupIndex, int[] tracks, boolean enableRandomAdaptation) {
        // One track is always fixed; several are marked random or adaptive depending on the
        // random option.
        int type = tracks.length == 1 || !enableRandomAdaptation ? FIXED_TYPE : RANDOM_TYPE;
        selectionOverride = new SelectionOverride(groupIndex, tracks, type);
    }

    // Static methods.

    private static int[] appendTrack(SelectionOverride override, int trackIndex) {
        // Returns a new array one slot longer with trackIndex at the end, so order follows click
        // order: {0, 3} plus 2 gives {0, 3, 2}.
        int[] tracks = override.tracks;
        tracks = Arrays.copyOf(tracks, tracks.length + 1);
        tracks[tracks.length - 1] = trackIndex;
        return tracks;
    }

    /**
     * Copies every track except trackIndex into an array one shorter; trackIndex must be in the
     * override or the copy would run past the end, e.g. {0, 2, 3} minus 2 gives {0, 3}.
     */
    private static int[] removeTrack(SelectionOverride override, int trackIndex) {
        int[] tracks = new int[override.length - 1];
        // trackCount walks all override.length source entries while i counts only the kept ones.
        for (int i = 0, trackCount = 0; trackCount < tracks.length + 1; trackCount++) {
            int track = override.tracks[trackCount];
            if (track != trackIndex) {
                tracks[i++] = track;
            }
        }
        return tracks;
    }

    /**
     * Joins the non-empty parts for the kind of track, e.g. a 1280 x 720 video at 2500000 bit/s
     * with id 1 gives "1280 x 720, Bitrate: 2.50Mbit, id:1"; when every part is empty the label is
     * "unknown".
     */
    private static String buildTrackName(Format format) {
        String trackName;
        if (MimeTypes.isVideo(format.sampleMimeType)) {
            trackName = joinWithComma(
                    joinWithComma(getResolutionDescription(format), getBitrateDescription(format)),
                    getIdDescription(format));
        } else if (MimeTypes.isAudio(format.sampleMimeType)) {
            // Audio adds channel count and sample rate after the language, before bitrate and id.
            trackName =
                    joinWithComma(
                            joinWithComma(
                                    joinWithComma(getLanguageDescription(format), getAudioDescription(format)),
                                    getBitrateDescription(format)),
                            getIdDescription(format));
        } else {
            // Any other track type gets language, bitrate and id only.
            trackName =
                    joinWithComma(
                            joinWithComma(getLanguageDescription(format), getBitrateDescription(format)),
                            getIdDescription(format));
        }
        return trackName.length() == 0 ? "unknown" : trackName;
    }

    private static String getResolutionDescription(Format format) {
        // Both dimensions must be known; otherwise the part is empty and joinWithComma drops it.
        return format.width != Format.NO_VALUE && format.height != Format.NO_VALUE
                ? format.width + " x " + format.height
                : "";
    }

    private static String getAudioDescription(Format format) {
        // e.g. 2 channels at 44100 Hz give "2 Kênh, Tần số 44100Hz"; if either value is unknown
        // the part is empty.
        return format.channelCount != Format.NO_VALUE && format.sampleRate != Format.NO_VALUE
                ? format.channelCount + " Kênh, Tần số " + format.sampleRate + "Hz"
                : "";
    }

    private static String getLanguageDescription(Format format) {
        // Empty or undetermined language codes give no part; others go through getLanguageName,
        // which may still return "".
        return TextUtils.isEmpty(format.language) || C.LANGUAGE_UNDETERMINED.equals(format.language)
                ? "" : getLanguageName(format.language);
    }

    private static String getBitrateDescription(Format format) {
        // Bits per second become megabits with two decimals, formatted in Locale.US so the
        // separator is always a dot: 1500000 gives "Bitrate: 1.50Mbit".
        return format.bitrate == Format.NO_VALUE
                ? ""
                : String.format(Locale.US, "Bitrate: %.2fMbit", format.bitrate / 1000000f);
    }

    private static String joinWithComma(String first, String second) {
        // Empty sides are skipped so no stray comma appears: ("a", "") gives "a", ("", "b") gives
        // "b", ("a", "b") gives "a, b".
        return first.length() == 0 ? second
                : second.length() == 0 ? first
                : first + ", " + second;
    }

    private static String getIdDescription(Format format) {
        return format.id == null ? "" : "id:" + format.id;
    }

}
