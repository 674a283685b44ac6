/*
 * Plays a single YouTube video in a YouTubePlayerFragment, taking the video id and a notify flag
 * from the launching intent. When the notify flag is set, the end of playback and player errors
 * are announced on a YOUTUBE_BROAD_CAST_RECEIVER broadcast and mark the video as ended. Only then
 * can a CLOSE_VIDEO_BROAD_CAST_RECEIVER broadcast close the screen. Leaving with back takes two
 * presses within five seconds and returns result code 100.
 */
package com.evvador.boba.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerFragment;
import com.evvador.boba.R;

public class FragmentDemoActivity extends YouTubeFailureRecoveryActivity implements
        YouTubePlayer.PlayerStateChangeListener {

    public static final String CLASS_NAME = FragmentDemoActivity.class.getCanonicalName();

    private String videoId = "Skpu5HaVkOc";
    private boolean notifyPlayer = false;
    private boolean videoEnded = false;
    private boolean exitPending = false;
    /**
     * Created on the first back press and reused after that; when it finishes it clears
     * exitPending.
     */
    private CountDownTimer exitTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragments_demo);
        videoEnded = false;
        // Registered here and unregistered in onDestroy, so the receiver lasts as long as the
        // activity.
        registerReceiver(closeReceiver, new IntentFilter("CLOSE_VIDEO_BROAD_CAST_RECEIVER"));
        Intent intent = getIntent();
        if (intent != null) {
            videoId = intent.getStringExtra("movie_extra");
            // Defaults to false, and then nothing is broadcast and close broadcasts are ignored.
            notifyPlayer = intent.getBooleanExtra("IS_NOTIFY_PLAYER", false);
        }
        YouTubePlayerFragment fragment = (YouTubePlayerFragment) getFragmentManager()
                .findFragmentById(R.id.youtube_fragment);
        fragment.initialize("YOUR_YOUTUBE_API_KEY", this);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(closeReceiver);
        super.onDestroy();
    }

    private BroadcastReceiver closeReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // videoEnded guards the close, so a close broadcast that arrives before the video has
            // ended or failed is ignored.
            if ("CLOSE_VIDEO_BROAD_CAST_RECEIVER".equalsIgnoreCase(action.toString())
                    && videoEnded) {
                FragmentDemoActivity.this.finish();
            }
        }
    };

    private void createExitTimer() {
        // A 5000 ms window with 1000 ms ticks that do nothing; only onFinish matters.
        exitTimer = new CountDownTimer(5000L, 1000L) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                exitPending = false;
            }
        };
    }

	@Override
	public void onBackPressed() {
        // a second back press within five seconds closes the player
        if (!exitPending) {
            Toast toast = Toast.makeText(getBaseContext(),
                    getString(R.string.notify_back_back_pressed), Toast.LENGTH_LONG);
            toast.show();

            // Example: presses at 0 s and 3 s finish the activity, while presses at 0 s and 6 s
            // show the toast twice, because onFinish cleared the flag at 5 s.
            exitPending = true;

            if (exitTimer == null) {
                createExitTimer();
            }

            exitTimer.start();
        } else {
            Intent intent = new Intent();

            // The caller gets result code 100 with an empty intent.
            setResult(100, intent);
            finish();
        }
	}

    @Override
    public void a(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // A restored player keeps its earlier state, so the player calls are made only on a fresh
        // start. The listener is set every time, since a recreated activity is a new listener.
        player.setPlayerStateChangeListener(this);
        if (!wasRestored) {
            player.a(videoId);
            player.a(true);
            player.b(false);

        }
    }

    @Override
    protected YouTubePlayer.Provider getPlayerProvider() {
        // Same layout fragment that onCreate initialized.
        return (YouTubePlayerFragment) getFragmentManager()
                .findFragmentById(R.id.youtube_fragment);
    }

    @Override
    public void a(YouTubePlayer.ErrorReason reason) {
        Log.d(CLASS_NAME, "onError " + reason);
        // ACTION_EXTRA 2 marks an error, while the normal end sends 1.
        if (notifyPlayer) {
            videoEnded = true;
            Intent intent = new Intent("YOUTUBE_BROAD_CAST_RECEIVER");
            intent.putExtra("ACTION_EXTRA", 2);
            sendBroadcast(intent);
        }
    }

    @Override
    public void i_() {

    }

    @Override
    public void a(String arg0) {

    }

    @Override
    public void b() {

    }

    @Override
    public void c() {

    }

    @Override
    public void d() {
        Log.d(CLASS_NAME, "onVideoEnded()");
        // videoEnded is set before broadcasting, so a close broadcast that follows can finish the
        // activity.
        if (notifyPlayer) {
            videoEnded = true;
            Intent intent = new Intent("YOUTUBE_BROAD_CAST_RECEIVER");
            intent.putExtra("ACTION_EXTRA", 1);
            sendBroadcast(intent);
        }
    }


}
