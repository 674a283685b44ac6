/*
 * Dialog for live subtitle settings: colour, size, position and hiding. setPlayerData must be
 * called before the dialog is shown, because initViews reads the starting colour, size and
 * position from playerData during onActivityCreated. Each user change goes only to the
 * OnSubTitleChangedListener; this fragment never writes to playerData itself. The colour button
 * opens ColorDialogFragment as a child dialog and is repainted from playerData when that dialog
 * closes, so it only shows a new colour if the listener has stored it back into the same
 * playerData object.
 */
package com.evvador.boba.core.fragment;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvador.boba.core.R;
import com.evvador.boba.core.data.ConfigPlayerData;
import com.evvador.boba.core.widget.ColorPicker;

public class SubTitleSettingsFragment extends DialogFragment {
    public static String TAG = SubTitleSettingsFragment.class.getCanonicalName();

    public ConfigPlayerData playerData;
    public View rootView;

    public SeekBar sizeSeekBar;

    public TextView sizeText;
    public CheckBox positionCheckBox;
    public ImageButton colorButton;
    public CheckBox hideCheckBox;

    public OnSubTitleChangedListener changeListener;

    public void setPlayerData(ConfigPlayerData playerData) {
        this.playerData = playerData;
    }

    public void setChangeListener(OnSubTitleChangedListener changeListener) {
        this.changeListener = changeListener;
    }

    public final void initViews() {
        colorButton = (ImageButton) rootView.findViewById(R.id.sub_settings_color);
        ColorDrawable colorDrawable = new ColorDrawable(playerData.getSubtitleColor());
        colorButton.setImageDrawable(colorDrawable);
        colorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh colour dialog is built on every click, seeded with the colour currently
                // held in playerData.
                ColorDialogFragment colorDialogFragment = new ColorDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("COLOR", playerData.getSubtitleColor());
                colorDialogFragment.setArguments(bundle);
                // Closing the colour dialog repaints this button through dismissListener below.
                colorDialogFragment.setDismissListener(dismissListener);
                colorDialogFragment.setColorChangedListener(new ColorPicker.OnColorChangedListener() {
                    @Override
                    public void onColorChanged(int i) {
                        if (changeListener != null) {
                            changeListener.onColorChanged(i);
                        }
                    }
                });
                // Shown with the child fragment manager so the colour dialog belongs to this
                // dialog fragment.
                colorDialogFragment.show(getChildFragmentManager(), ColorDialogFragment.TAG);
            }
        });
        // Gives the colour button focus first, so remote or key navigation starts there.
        colorButton.requestFocus();

        sizeSeekBar = (SeekBar) rootView.findViewById(R.id.sub_setting_size_seekbar);
        sizeText = (TextView) rootView.findViewById(R.id.sub_setting_size_text_view);
        positionCheckBox = (CheckBox) rootView.findViewById(R.id.sub_setting_position_check_box);

        // The float size is cut to an int for the seek bar, so 18.9 starts at 18.
        int subtitleSize = (int) playerData.getSubtitleSize();
        sizeSeekBar.setProgress(subtitleSize);
        sizeText.setText(String.valueOf(subtitleSize));
        // The listener is attached after setProgress, so the starting value is not reported back
        // as a change.
        sizeSeekBar.setOnSeekBarChangeListener(sizeChangeListener);

        // Inverted: checked means subtitles are not at the bottom, so a stored bottom position of
        // true shows as unchecked.
        positionCheckBox.setChecked(!playerData.isSubtitleBottom());

        // Attached after setChecked for the same reason as the seek bar; it reports the inverted
        // value, so checking the box sends onPositionChanged(false).
        positionCheckBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (changeListener != null) {
                    changeListener.onPositionChanged(!isChecked);
                }
            }
        });

        // Its starting state comes from the layout, not from playerData.
        hideCheckBox = (CheckBox) rootView.findViewById(R.id.sub_setting_hide_check_box);

        hideCheckBox.setOnCheckedChangeListener(this::onHideCheckChanged);
    }

    private void onHideCheckChanged(CompoundButton buttonView, boolean isChecked) {
        if (changeListener != null) {
            changeListener.onHideChanged(isChecked);
        }
    }

    public SeekBar.OnSeekBarChangeListener sizeChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (changeListener != null) {
                changeListener.onSizeChanged(progress);
            }
            sizeText.setText(String.valueOf(progress));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    /**
     * Reads playerData again rather than the last colour picked, so the button reflects whatever
     * the outside listener has stored.
     */
    public DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            ColorDrawable colorDrawable = new ColorDrawable(playerData.getSubtitleColor());
            colorButton.setImageDrawable(colorDrawable);
        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_sub_title_settings, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) {
            return;
        }
        ColorDrawable background = new ColorDrawable(getResources().getColor(R.color.hp_transparent_black_per_90));
        getDialog().getWindow().setBackgroundDrawable(background);

        int width = (int) getResources().getDimension(R.dimen.sub_settings_width);
        int height = (int) getResources().getDimension(R.dimen.sub_settings_height);
        getDialog().getWindow().setLayout(width, height);

        // Returning false leaves every key to the dialog's default handling.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return false;
            }
        });
    }

    public interface OnSubTitleChangedListener {
        void onSizeChanged(int size);

        void onColorChanged(int color);

        /**
         * The argument is the bottom flag, already inverted back from the checkbox state.
         */
        void onPositionChanged(boolean isBottom);

        void onHideChanged(boolean isHide);
    }
}
