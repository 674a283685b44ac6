/*
 * Shows the help layout as a dialog with no title, on a translucent dark window background. The
 * background is applied in onStart, once the dialog window exists.
 */
package com.evvador.core.fragment.help;

import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvador.core.R;

public class HelpFragment extends DialogFragment {

    public HelpFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing 0 as the theme keeps the default theme for this style.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_help, container, false);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();

        // safety check
        if (getDialog() == null)
            return;

        // The window background is replaced with a flat color drawable, so the dialog sits on the
        // translucent dark color.
        ColorDrawable dialogColor = new ColorDrawable(getResources().getColor(R.color.hp_transparent_black_per_90));
        getDialog().getWindow().setBackgroundDrawable(dialogColor);
    }

}
