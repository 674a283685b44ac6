/*
 * Shows a dialog that counts down TIME_OUT milliseconds before the next movie. When the view is
 * set up, a progress ring starts animating from 0 to 100, and a handler timeout is posted for the
 * same length of time. Cancel, Watch now and Replay each notify the listener and then dismiss. The
 * timeout calls onTimeout and dismisses while allowing state loss. Without a listener, none of
 * these close the dialog. The movie title comes from the "MOVIE_TITLE" argument.
 */
package com.evvador.boba.ui.fragment;

import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.evvador.boba.R;
import com.evvador.boba.core.widget.CircleProgressView;

public class NoticeNextMovieFragment extends DialogFragment {
    public interface OnNotifyListener {
        void onCancel();

        void onTimeout();

        void onWatchNow();

        void onReplay();
    }

    public static final String className = NoticeNextMovieFragment.class.getCanonicalName();

    /**
     * These milliseconds serve as both the ring's animation length and the timeout delay, so the
     * ring fills just as the timeout fires.
     */
    private static final int TIME_OUT = 15000;

    private CircleProgressView progressView;

    private Button cancelButton;

    private Button watchNowButton;

    private Button replayButton;

    private TextView titleView;

    private View rootView;

    private OnNotifyListener notifyListener;

    private String movieTitle;

    /**
     * Handler() binds to the looper of the thread that constructs the fragment, which is the
     * thread dismissRunnable will run on.
     */
    private Handler handler = new Handler();
    private Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            // With no listener, the timeout neither notifies anyone nor closes the dialog.
            if (notifyListener != null) {
                notifyListener.onTimeout();
                // The timeout can fire after the host saved its state, in the background.
                dismissAllowingStateLoss();
            }
        }
    };

    public NoticeNextMovieFragment() {

    }

    public void setNotifyListener(OnNotifyListener notifyListener) {
        this.notifyListener = notifyListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style STYLE_NO_TITLE with theme 0 removes the title bar and keeps the default dialog
        // theme.
        this.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        // Without arguments, movieTitle stays null and the title view shows no text.
        if (getArguments() != null) {
            movieTitle = getArguments().getString("MOVIE_TITLE");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is not shown as a dialog, and in that case there
        // is no window to style.
        if (getDialog() != null) {
            ColorDrawable colorDrawable = new ColorDrawable(getResources().getColor(R.color.hp_transparent_black_per_90));
            getDialog().getWindow().setBackgroundDrawable(colorDrawable);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_notice_next_movie, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViews();
    }

    @Override
    public void onDestroy() {
        // Removing the pending timeout keeps onTimeout from firing once the fragment has been
        // destroyed, including after a button has dismissed it.
        handler.removeCallbacks(dismissRunnable);
        super.onDestroy();
    }

    private void setUpViews() {
        progressView = (CircleProgressView) rootView.findViewById(R.id.next_movie_progress_bar);
        progressView.setMaxValue(100f);
        progressView.setUnit("%");
        progressView.setValue(0f);
        cancelButton = (Button) rootView.findViewById(R.id.next_movie_cancel_button);
        replayButton = (Button) rootView.findViewById(R.id.next_movie_replay_button);
        watchNowButton = (Button) rootView.findViewById(R.id.next_movie_watch_now_button);
        titleView = (TextView) rootView.findViewById(R.id.next_movie_title_text_view);

        titleView.setText(movieTitle);
        // The animation and the timer start together each time the views are set up, so a
        // recreated dialog counts down again from zero.
        progressView.setValueAnimated(100f, TIME_OUT);
        handler.postDelayed(dismissRunnable, TIME_OUT);
        
        // The listener is called before dismiss, while the dialog is still attached. Without a
        // listener, the press does nothing.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (notifyListener != null) {
                    notifyListener.onCancel();
                    dismiss();
                }
            }
        });

        watchNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (notifyListener != null) {
                    notifyListener.onWatchNow();
                    dismiss();
                }
            }
        });

        replayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (notifyListener != null) {
                    notifyListener.onReplay();
                    dismiss();
                }
            }
        });
    }

}
