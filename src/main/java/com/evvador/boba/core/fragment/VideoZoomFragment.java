/*
 * Dialog with four buttons for choosing a video zoom mode, numbered 0 to 3; a click or a focus
 * gain on a button reports its number to the listener. onCreate reads the current mode from the
 * "VIDEO_ZOOM" argument, onCreateView inflates the layout, and onActivityCreated runs bindViews,
 * which wires the listeners and then focuses the button for the current mode. onStart sets the
 * dialog window background to a color from resources.
 */
package com.evvador.boba.core.fragment;

import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.Nullable;

import com.evvador.boba.core.R;

public class VideoZoomFragment extends DialogFragment {

    /**
     * Receives 0 for fit, 1 for scale, 2 for crop and 3 for the 100 button.
     */
    public interface OnVideoZoomSelectedListener {
        void onZoomSelected(int mode);
    }

    public static final String TAG = VideoZoomFragment.class.getCanonicalName();
    public ImageButton fitButton;
    public ImageButton scaleButton;
    public ImageButton cropButton;
    public ImageButton button100;
    /**
     * Values 0 to 3 select a button in updateFocus; any other value focuses none. Stays 0 when no
     * arguments are given.
     */
    public int zoomMode;

    public OnVideoZoomSelectedListener zoomListener;

    public void setZoomListener(OnVideoZoomSelectedListener zoomListener) {
        this.zoomListener = zoomListener;
    }

    public View rootView;

    /**
     * Since the focus listeners are attached first, focusing a button here also calls
     * onZoomSelected with the current mode.
     */
    public final void updateFocus() {
        switch (zoomMode) {
            case 0:
                fitButton.requestFocus();
                break;
            case 1:
                scaleButton.requestFocus();
                break;
            case 2:
                cropButton.requestFocus();
                break;
            case 3:
                button100.requestFocus();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // bindViews needs rootView, which onCreateView has set by this point.
        bindViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A theme of 0 uses the default theme for the chosen style.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        if (this.getArguments() != null) {
            // getInt returns 0 when the key is absent.
            zoomMode = getArguments().getInt("VIDEO_ZOOM");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_video_zoom, container, false);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // There is no dialog when the fragment is embedded rather than shown as a dialog, so there
        // is no window to style.
        if (getDialog() == null) {
            return;
        }

        ColorDrawable dialogColor = new ColorDrawable(getResources().getColor(R.color.hp_transparent_black_per_90));
        getDialog().getWindow().setBackgroundDrawable(dialogColor);
    }

    /**
     * Every id must exist in fragment_video_zoom; a null lookup would throw when its listener is
     * set.
     */
    public final void bindViews() {
        fitButton = rootView.findViewById(R.id.video_resize_fit_button);
        scaleButton = rootView.findViewById(R.id.video_resize_scale_button);
        cropButton = rootView.findViewById(R.id.video_resize_crop_button);
        button100 = rootView.findViewById(R.id.video_resize_100_button);

        fitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (zoomListener != null) {
                    zoomListener.onZoomSelected(0);
                }
            }
        });

        scaleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (zoomListener != null) {
                    zoomListener.onZoomSelected(1);
                }
            }
        });

        cropButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (zoomListener != null) {
                    zoomListener.onZoomSelected(2);
                }
            }
        });

        button100.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (zoomListener != null) {
                    zoomListener.onZoomSelected(3);
                }
            }
        });

        // Gaining focus selects the zoom mode exactly like a click.
        fitButton.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (zoomListener != null) {
                        zoomListener.onZoomSelected(0);
                    }
                }
            }
        });

        scaleButton.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (zoomListener != null) {
                        zoomListener.onZoomSelected(1);
                    }
                }
            }
        });

        cropButton.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (zoomListener != null) {
                        zoomListener.onZoomSelected(2);
                    }
                }
            }
        });

        button100.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (zoomListener != null) {
                        zoomListener.onZoomSelected(3);
                    }
                }
            }
        });

        // Runs after the listeners are set so the initial focus reaches the listener, if one is
        // registered.
        updateFocus();
    }
}
