/*
 * A dialog for adjusting subtitles: size, position, hiding, color and speed, starting from the
 * values in a ConfigPlayerData. Every change is passed straight to an OnSubTitleChangedListener,
 * and this class does not write to the config, so the caller has to store the new values. Color is
 * picked in a nested ColorDialogFragment, and the swatch is repainted from the config when that
 * dialog closes. setConfigPlayerData must be called before the dialog is shown, because initViews
 * reads it with no null check.
 */
package com.evvador.boba.ui.fragment;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evvador.boba.R;
import com.evvador.boba.data.ConfigPlayerData;
import com.evvador.boba.core.widget.ColorPicker;

public class SubTitleSettingsFragment extends DialogFragment implements View.OnClickListener {

    public static String TAG = SubTitleSettingsFragment.class.getCanonicalName();
    private View rootView;

    private ImageButton colorButton;
    private SeekBar sizeSeekBar;
    private TextView sizeTextView;
    private TextView speedTextView;
    private Button ascendingSpeedButton;
    private Button descendingSpeedButton;
    private CheckBox positionCheckBox;
    private CheckBox hideCheckBox;

    private ConfigPlayerData configPlayerData;
    private OnSubTitleChangedListener changeListener;

    /**
     * Repaints the swatch from configPlayerData rather than from the picked color, so it shows the
     * new color only if the listener has written that color back into the same object.
     */
    private DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            ColorDrawable btnBackground = new ColorDrawable(configPlayerData.getSubtitleColor());
            colorButton.setImageDrawable(btnBackground);
        }
    };

    /**
     * Receives each subtitle change as it happens. onPositionChanged is passed the bottom flag,
     * the opposite of the checkbox state.
     */
    public interface OnSubTitleChangedListener {
        void onSizeChanged(int size);
        void onPositionChanged(boolean isFullScreen);
        void onColorChanged(int color);
        void onHideChanged(boolean isHide);
        void onSpeedChanged(int speed);
    }

    public void setChangeListener(OnSubTitleChangedListener changeListener) {
        this.changeListener = changeListener;
    }

    public void setConfigPlayerData(ConfigPlayerData configPlayerData) {
        this.configPlayerData = configPlayerData;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Gives the window a translucent background and a fixed size taken from dimension
        // resources. The key listener returns false, so key presses are not consumed and keep
        // their default handling.
        if (getDialog() != null) {
            ColorDrawable colorDrawable = new ColorDrawable(getResources().getColor(R.color.hp_transparent_black_per_90));
            getDialog().getWindow().setBackgroundDrawable(colorDrawable);

            int width = (int)getResources().getDimension(R.dimen.sub_settings_width);
            int height = (int)getResources().getDimension(R.dimen.sub_settings_height);
            getDialog().getWindow().setLayout(width, height);

            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    return false;
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar, and theme 0 keeps the default theme for that style.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_sub_title_settings, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    private void initViews() {
        colorButton = (ImageButton) rootView.findViewById(R.id.sub_settings_color);
        // The color button shows a solid drawable of the current color and takes focus first, so a
        // remote lands on it when the dialog opens.
        ColorDrawable btnBackground = new ColorDrawable(configPlayerData.getSubtitleColor());
        colorButton.setImageDrawable(btnBackground);
        colorButton.setOnClickListener(this);
        colorButton.requestFocus();

        sizeSeekBar = (SeekBar) rootView.findViewById(R.id.sub_setting_size_seekbar);
        sizeTextView = (TextView) rootView.findViewById(R.id.sub_setting_size_text_view);
        speedTextView = (TextView) rootView.findViewById(R.id.sub_setting_speed_text_view);
        updateSpeedText(configPlayerData.getSubSpeed());
        ascendingSpeedButton = (Button) rootView.findViewById(R.id.sub_setting_ascending_speed_button);
        descendingSpeedButton = (Button) rootView.findViewById(R.id.sub_setting_descending_speed_button);
        positionCheckBox = (CheckBox) rootView.findViewById(R.id.sub_setting_position_check_box);
        hideCheckBox = (CheckBox) rootView.findViewById(R.id.sub_setting_hide_check_box);

        //size
        int subtitleSize = (int)configPlayerData.getSubtitleSize();
        // The stored float size is truncated to int for the seek bar, e.g. 24.7 shows as 24. The
        // bar and label are set before the listener is attached, so loading causes no callback.
        sizeSeekBar.setProgress(subtitleSize);
        sizeTextView.setText(String.valueOf(subtitleSize));
        sizeSeekBar.setOnSeekBarChangeListener(sizeSeekBarListener);

        //position
        boolean isFullScreen = !configPlayerData.isSubtitleBottom();
        // Checked means full screen, the opposite of isSubtitleBottom. Unchecking therefore
        // reports true, meaning bottom.
        positionCheckBox.setChecked(isFullScreen);
        positionCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                boolean isBottom = !isChecked;
                if(changeListener != null){
                    changeListener.onPositionChanged(isBottom);
                }
            }
        });

        //hide
        hideCheckBox.setChecked(configPlayerData.isHideSubTitle());
        hideCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(changeListener != null) {
                    changeListener.onHideChanged(isChecked);
                }
            }
        });

        ascendingSpeedButton.setOnClickListener(this);
        descendingSpeedButton.setOnClickListener(this);
    }

    private SeekBar.OnSeekBarChangeListener sizeSeekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Fires for every progress change, including drags and key steps, and the label
            // follows each value.
            if (changeListener != null) {
                changeListener.onSizeChanged(progress);
            }
            sizeTextView.setText(String.valueOf(progress));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sub_settings_color:
                // Passes the current color under "COLOR". Picks are forwarded to the listener one
                // by one, and the swatch is refreshed only when the picker closes.
                ColorDialogFragment fragment = new ColorDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("COLOR", configPlayerData.getSubtitleColor());
                fragment.setArguments(bundle);
                fragment.setDismissListener(dismissListener);
                fragment.setColorListener(new ColorPicker.OnColorChangedListener() {
                    @Override
                    public void onColorChanged(int pickedColor) {
                        if (changeListener != null) {
                            changeListener.onColorChanged(pickedColor);
                        }
                    }
                });
                fragment.show(getChildFragmentManager(), ColorDialogFragment.TAG);
                break;
            case R.id.sub_setting_descending_speed_button:
                if(changeListener != null){
                    // The step is always taken from configPlayerData, which this class never
                    // changes. Pressing twice gives the stored value minus 1 both times unless the
                    // listener writes the speed back. With no listener, neither the speed nor the
                    // label changes.
                    int speed = configPlayerData.getSubSpeed() - 1;
                    changeListener.onSpeedChanged(speed);
                    updateSpeedText(speed);
                }
                break;
            case R.id.sub_setting_ascending_speed_button:
                if(changeListener != null){
                    int speed = configPlayerData.getSubSpeed() + 1;
                    changeListener.onSpeedChanged(speed);
                    updateSpeedText(speed);
                }
                break;
            default:
                break;
        }
    }

    private void updateSpeedText(int speed){
        // Positive speeds get the ascending prefix before the number, e.g. 2 becomes that prefix
        // plus "2"; 0 and negatives show as plain numbers such as "0" and "-1".
        String speedText = (speed > 0) ? getString(R.string.sub_settings_ascending) + speed : String.valueOf(speed);
        speedTextView.setText(String.valueOf(speedText));
    }
}
