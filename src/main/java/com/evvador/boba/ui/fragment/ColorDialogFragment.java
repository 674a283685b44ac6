/*
 * Shows a color picker in a title-less dialog and reports each picked color to a caller. The
 * starting color comes from the "COLOR" argument in onCreate. setupViews runs from
 * onActivityCreated once the layout exists; it links the picker to its saturation/value and
 * opacity bars and applies that color. The fragment listens to the picker itself: each change
 * tints the text view and is passed on to the optional color listener, while dismissal is passed
 * on to the optional dismiss listener.
 */
package com.evvador.boba.ui.fragment;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvador.boba.R;
import com.evvador.boba.core.widget.ColorPicker;
import com.evvador.boba.core.widget.OpacityBar;
import com.evvador.boba.core.widget.SVBar;

public class ColorDialogFragment extends DialogFragment implements ColorPicker.OnColorChangedListener {
    public static final String TAG = ColorDialogFragment.class.getCanonicalName();
    private View rootView;
    private ColorPicker colorPicker;
    private SVBar svBar;
    private OpacityBar opacityBar;
    private TextView colorTextView;
    /**
     * Starting color; it stays 0 when the fragment is created without arguments.
     */
    private int color;
    private ColorPicker.OnColorChangedListener colorListener;
    private DialogInterface.OnDismissListener dismissListener;

    public void setColorListener(ColorPicker.OnColorChangedListener colorListener) {
        this.colorListener = colorListener;
    }

    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);

        if (getArguments() != null) {
            color = getArguments().getInt("COLOR");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // No dialog exists when the fragment is used as an embedded view, so there is no window to
        // style.
        if (getDialog() == null) {
            return;
        }
        // Runs on every start, after the dialog has been created, so the window background is the
        // semi-transparent color resource rather than the default dialog frame.
        ColorDrawable colorDrawable = new ColorDrawable(getResources().getColor(R.color.hp_transparent_black_per_90));
        getDialog().getWindow().setBackgroundDrawable(colorDrawable);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_color_dialog, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupViews();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    private void setupViews() {
        colorPicker = (ColorPicker) rootView.findViewById(R.id.frag_color_picker);
        svBar = (SVBar) rootView.findViewById(R.id.frag_color_svbar);
        opacityBar = (OpacityBar) rootView.findViewById(R.id.frag_color_opacitybar);
        colorTextView = (TextView) rootView.findViewById(R.id.frag_color_text_view);

        // The bars are attached and this fragment is registered before setColor, so the initial
        // color is applied with the bars and the listener already in place.
        colorPicker.addSVBar(svBar);
        colorPicker.addOpacityBar(opacityBar);
        colorPicker.setOnColorChangedListener(this);
        colorPicker.setColor(color);
    }

    @Override
    public void onColorChanged(int color) {
        // Tints the preview text before forwarding the color; with no listener set, only the
        // preview changes.
        colorTextView.setTextColor(color);
        if (colorListener != null) {
            colorListener.onColorChanged(color);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // super runs first, so the dialog's own dismissal handling finishes before the caller is
        // told.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }
}
