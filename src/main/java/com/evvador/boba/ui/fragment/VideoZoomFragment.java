/*
 * A dialog of four buttons for choosing the video zoom mode as an int from 0 to 3: fit, scale,
 * crop and 100. The current mode comes from the "VIDEO_ZOOM" argument and decides which button
 * starts with focus. Both clicks and focus gains report the mode to OnVideoZoomSelectedListener,
 * so moving between buttons with a remote applies each mode as it is reached. The dialog does not
 * dismiss itself after a choice.
 */
package com.evvador.boba.ui.fragment;

import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.evvador.boba.R;

public class VideoZoomFragment extends DialogFragment implements View.OnClickListener, View.OnFocusChangeListener {

    public static final String TAG = VideoZoomFragment.class.getCanonicalName();
    private View rootView;
    private String[] zoomLabels = {
            "Fit to screen",
            "Scale",
            "Crop",
            "100"
    };
    /**
     * Stays 0, fit, when there are no arguments or the key is missing, because Bundle.getInt
     * returns 0 then.
     */
    private int zoomMode;

    private ImageButton fitButton;
    private ImageButton scaleButton;
    private ImageButton cropButton;
    private ImageButton zoom100Button;

    private OnVideoZoomSelectedListener zoomSelectedListener;

    public void setZoomSelectedListener(OnVideoZoomSelectedListener zoomSelectedListener) {
        this.zoomSelectedListener = zoomSelectedListener;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            ColorDrawable colorDrawable = new ColorDrawable(getResources().getColor(R.color.hp_transparent_black_per_90));
            getDialog().getWindow().setBackgroundDrawable(colorDrawable);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        if (getArguments() != null) {
            zoomMode = getArguments().getInt("VIDEO_ZOOM");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_video_zoom, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    private void initViews() {
        fitButton = (ImageButton) rootView.findViewById(R.id.video_resize_fit_button);
        scaleButton = (ImageButton) rootView.findViewById(R.id.video_resize_scale_button);
        cropButton = (ImageButton) rootView.findViewById(R.id.video_resize_crop_button);
        zoom100Button = (ImageButton) rootView.findViewById(R.id.video_resize_100_button);
        fitButton.setOnClickListener(this);
        scaleButton.setOnClickListener(this);
        cropButton.setOnClickListener(this);
        zoom100Button.setOnClickListener(this);
        // Focus listeners are attached before focusCurrentZoom runs, so the first requestFocus can
        // already report the current mode to the listener.
        fitButton.setOnFocusChangeListener(this);
        scaleButton.setOnFocusChangeListener(this);
        cropButton.setOnFocusChangeListener(this);
        zoom100Button.setOnFocusChangeListener(this);

        focusCurrentZoom();
    }

    private void focusCurrentZoom() {
        // Values outside 0 to 3 match no case, so no button gets focus explicitly.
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
                zoom100Button.requestFocus();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        notifyZoomSelected(v);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only gaining focus counts. Losing focus is ignored, so each move reports just the new
        // button.
        if (hasFocus) {
            notifyZoomSelected(v);
        }
    }

    /**
     * Maps each button id to its fixed mode number. A click on an already focused button reports
     * the same mode again, and nothing is reported without a listener.
     */
    private void notifyZoomSelected(View v) {
        switch (v.getId()) {
            case R.id.video_resize_fit_button:
                if (zoomSelectedListener != null) {
                    zoomSelectedListener.onZoomSelected(0);
                }
                break;
            case R.id.video_resize_scale_button:
                if (zoomSelectedListener != null) {
                    zoomSelectedListener.onZoomSelected(1);
                }
                break;
            case R.id.video_resize_crop_button:
                if (zoomSelectedListener != null) {
                    zoomSelectedListener.onZoomSelected(2);
                }
                break;
            case R.id.video_resize_100_button:
                if (zoomSelectedListener != null) {
                    zoomSelectedListener.onZoomSelected(3);
                }
                break;
        }
    }

    public interface OnVideoZoomSelectedListener {
        void onZoomSelected(int zoomMode);
    }
}
