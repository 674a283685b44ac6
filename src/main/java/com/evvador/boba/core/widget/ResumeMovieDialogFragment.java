/*
 * Shows a modal choice between starting over and continuing, with a title and message supplied by
 * the caller. newInstance packs both strings into the arguments, onCreate reads them back,
 * onCreateView inflates the layout, and onActivityCreated fills the text views, focuses the
 * start-over button and attaches the two click listeners. Listeners are attached only during that
 * binding step, so setStartOverListener and setContinueListener must be called before the fragment
 * reaches onActivityCreated. Back presses and touches outside the dialog do not dismiss it.
 */
package com.evvador.boba.core.widget;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.evvador.boba.R;

public class ResumeMovieDialogFragment extends BaseDialogFragment {
    public static final String canonicalName = ResumeMovieDialogFragment.class.getCanonicalName();
    private static Bundle pendingArguments = new Bundle();

    private View rootView;
    private TextView titleView;
    private TextView messageView;
    private Button startOverButton;
    private Button continueButton;

    private String title;
    private String message;

    private View.OnClickListener startOverListener;
    private View.OnClickListener continueListener;

    /**
     * Message comes before title in the parameter list; both are stored in the arguments under the
     * keys that onCreate reads back.
     */
    public static ResumeMovieDialogFragment newInstance (String message, String title) {
        ResumeMovieDialogFragment dialog = new ResumeMovieDialogFragment();
        pendingArguments.putString("ResumeMovieDialogFragment_MESSAGE", message);
        pendingArguments.putString("ResumeMovieDialogFragment_TITLE", title);
        dialog.setArguments(pendingArguments);
        return dialog;
    }

    public void setStartOverListener(View.OnClickListener listener) {
        this.startOverListener = listener;
    }

    public void setContinueListener(View.OnClickListener listener) {
        this.continueListener = listener;
    }

    /**
     * Runs in onStart because the Dialog and its window exist by then; getDialog is null when the
     * fragment is used as a plain embedded view, and in that case the block is skipped.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Consuming the back key keeps it from cancelling the dialog; every other key
                    // returns false and is handled normally.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    }
                    return false;
                }
            });
            ColorDrawable cd = new ColorDrawable(getResources().getColor(R.color.hp_transparent_black_per_90));
            getDialog().getWindow().setBackgroundDrawable(cd);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No dialog title bar is drawn, so the only title shown is the one bound into the layout's
        // title view.
        setStyle(STYLE_NO_TITLE, 0);
        // Without arguments, title and message stay null and both text views are left empty.
        if (getArguments() != null) {
            this.message = getArguments().getString("ResumeMovieDialogFragment_MESSAGE");
            this.title = getArguments().getString("ResumeMovieDialogFragment_TITLE");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_resume_movie_dialog, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindViews();
    }

    private void bindViews() {
        if (rootView != null) {
            titleView = ((TextView) rootView.findViewById(R.id.dlg_jump_title));
            messageView = ((TextView) rootView.findViewById(R.id.dlg_jump_message));
            messageView.setText(message);
            titleView.setText(title);

            startOverButton = (Button) rootView.findViewById(R.id.dlg_btn_start_over);
            // Focus starts on the start-over button rather than on continue.
            startOverButton.requestFocus();
            continueButton = (Button) rootView.findViewById(R.id.dlg_btn_continue);

            // A null listener leaves that button with no click handler, so pressing it has no
            // effect.
            if (startOverListener != null) {
                startOverButton.setOnClickListener(startOverListener);
            }
            if (continueListener != null) {
                continueButton.setOnClickListener(continueListener);
            }
        }
    }
}
