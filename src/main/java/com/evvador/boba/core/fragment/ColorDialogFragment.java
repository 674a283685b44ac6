/*
 * Dialog that lets the user pick a colour with a ColorPicker joined to a saturation/value bar and
 * an opacity bar. The starting colour comes from the "COLOR" argument in onCreate; onCreateView
 * inflates the layout, and onActivityCreated then wires the widgets, which needs rootView from
 * that earlier step. Every colour change tints the preview text and is passed on to an optional
 * outside listener, and dismissal is passed on to an optional dismiss listener;
 * SubTitleSettingsFragment uses both to update subtitle colour and repaint its button.
 */
package com.evvador.boba.core.fragment;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvador.boba.core.R;
import com.evvador.boba.core.widget.ColorPicker;
import com.evvador.boba.core.widget.OpacityBar;
import com.evvador.boba.core.widget.SVBar;

public class ColorDialogFragment extends DialogFragment implements ColorPicker.OnColorChangedListener{
    public static final String TAG = ColorDialogFragment.class.getCanonicalName();

    public ColorPicker.OnColorChangedListener colorChangedListener;

    public ColorPicker colorPicker;
    public SVBar svBar;
    public OpacityBar opacityBar;
    public TextView colorText;

    public DialogInterface.OnDismissListener dismissListener;
    public View rootView;

    /**
     * Starting colour; stays 0 when no arguments were set.
     */
    public int color;

    @Override
    public void onColorChanged(int color) {
        colorText.setTextColor(color);
        if (colorChangedListener != null) {
            colorChangedListener.onColorChanged(color);
        }
    }

    /**
     * Needs rootView, so it can only run after onCreateView has inflated the layout.
     */
    public final void initViews() {
        colorPicker = (ColorPicker) rootView.findViewById(R.id.frag_color_picker);
        svBar = (SVBar) rootView.findViewById(R.id.frag_color_svbar);
        opacityBar = (OpacityBar) rootView.findViewById(R.id.frag_color_opacitybar);
        colorText = (TextView) rootView.findViewById(R.id.frag_color_text_view);

        // Attaching the bars lets them and the picker drive one shared colour.
        colorPicker.addSVBar(svBar);
        colorPicker.addOpacityBar(opacityBar);

        // The listener is attached before setColor, so if the picker reports the starting colour,
        // the preview text and outside listener receive it too.
        colorPicker.setOnColorChangedListener(this);
        colorPicker.setColor(color);
    }

    public void setColorChangedListener(ColorPicker.OnColorChangedListener colorChangedListener) {
        this.colorChangedListener = colorChangedListener;
    }

    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_color_dialog, container, false);
        return rootView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) {
            return;
        }
        ColorDrawable background = new ColorDrawable(getResources().getColor(R.color.hp_transparent_black_per_90));
        getDialog().getWindow().setBackgroundDrawable(background);
    }
}
