/*
 * Shows a dialog that counts down toward the next movie. It displays the title, animates a percent
 * ring from 0 to 100 and posts a timeout after the same 15_000 value. Cancel, watch now, replay
 * and the timeout each notify the listener and dismiss the dialog. The listener is the host
 * activity only when that host is a VideoPlayerActivity. The calls must run in order: onCreate
 * reads the title and listener, onCreateView inflates rootView, and onActivityCreated calls
 * setupViews, which needs both.
 */
package com.evvador.boba.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvador.boba.R;
import com.evvador.boba.activity.VideoPlayerActivity;
import com.evvador.boba.core.widget.BaseDialogFragment;
import com.evvador.boba.core.widget.CircleProgressView;

public class NoticeNextMovieFragment extends BaseDialogFragment {
  public static final String TAG = NoticeNextMovieFragment.class.getCanonicalName();
  public View rootView;

  public CircleProgressView progressBar;

  public TextView titleView;

  public Button watchNowButton;

  public Button replayButton;

  public Button cancelButton;

  private static final String I_MOVIE_TITLE = "MOVIE_TITLE";

  public String movieTitle;

  public OnNotifyListener listener;

  /**
   * A no-argument Handler posts to the looper of the thread that builds the fragment, so the
   * timeout runs on that thread.
   */
  public Handler handler = new Handler();

  public Runnable timeoutRunnable = new Runnable() {
    @Override
    public void run() {
      // With no listener the timeout does nothing, and the dialog stays open. The button handlers
      // below follow the same rule.
      if (listener != null) {
        listener.onTimeout();
        dismissAllowingStateLoss();
      }
    }
  };

  public NoticeNextMovieFragment() {
    // STYLE_NO_TITLE drops the dialog's title area, and theme 0 keeps the default theme.
    setStyle(STYLE_NO_TITLE, 0);
  }

  public static NoticeNextMovieFragment newInstance(String movieTitle) {
    NoticeNextMovieFragment fragment = new NoticeNextMovieFragment();
    Bundle bundle = new Bundle();
    bundle.putString(I_MOVIE_TITLE, movieTitle);
    fragment.setArguments(bundle);
    return fragment;
  }

  public final void setupViews() {
    progressBar = rootView.findViewById(R.id.next_movie_progress_bar);
    progressBar.setMaxValue(100f);
    progressBar.setUnit("%");
    progressBar.setValue(0f);
    cancelButton = rootView.findViewById(R.id.next_movie_cancel_button);
    replayButton = rootView.findViewById(R.id.next_movie_replay_button);
    watchNowButton = rootView.findViewById(R.id.next_movie_watch_now_button);
    titleView = rootView.findViewById(R.id.next_movie_title_text_view);
    titleView.setText(movieTitle);

    // The ring animation and the timeout get the same 15_000 value so the ring fills as the
    // timeout arrives; postDelayed reads it as milliseconds.
    progressBar.setValueAnimated(100f, 15_000);
    handler.postDelayed(timeoutRunnable, 15_000);

    cancelButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (listener != null) {
          listener.onCancel();
          dismissAllowingStateLoss();
        }
      }
    });

    watchNowButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (listener != null) {
          listener.onWatchNow();
          dismissAllowingStateLoss();
        }
      }
    });

    replayButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (listener != null) {
          listener.onReplay();
          dismissAllowingStateLoss();
        }
      }
    });
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    setupViews();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Saved state wins over arguments so a recreated dialog keeps its title. With neither present,
    // bundle is null, so instances must come from newInstance.
    Bundle bundle = savedInstanceState != null ? savedInstanceState : getArguments();
    movieTitle = bundle.getString(I_MOVIE_TITLE);
    if (getActivity() instanceof VideoPlayerActivity) {
      listener = (VideoPlayerActivity) getActivity();
    }
  }

  @Nullable
  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_notice_next_movie, container, false);
    return rootView;
  }

  @Override
  public void onDestroy() {
    // Removing the pending timeout keeps it from firing onTimeout after the dialog is gone, for
    // example when a button dismissed it first.
    handler.removeCallbacks(timeoutRunnable);
    super.onDestroy();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString(I_MOVIE_TITLE, movieTitle);
  }

  @Override
  public void onStart() {
    super.onStart();
    // getDialog is null when the fragment is shown embedded rather than as a dialog, and then
    // there is no window to restyle.
    if (getDialog() == null) return;

    ColorDrawable cd = new ColorDrawable(getResources().getColor(R.color.hp_transparent_black_per_90));

    getDialog().getWindow().setBackgroundDrawable(cd);
  }

  public interface OnNotifyListener {

    void onCancel();

    void onWatchNow();

    void onReplay();

    void onTimeout();
  }
}
