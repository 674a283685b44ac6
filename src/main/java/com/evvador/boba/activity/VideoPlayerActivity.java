/*
 * Hosts VideoPlayerFragment for playback described by the intent extras "LINK_INFO", "PART_INFO"
 * and "MOVIE". onContentReady keeps the screen on and passes the launching intent to onNewIntent,
 * which stores those extras and reloads the media if the fragment exists. setupFragment builds the
 * fragment from the same fields. The fragment calls back to offer resuming a saved position or to
 * announce the next video; the dialog choices come back here and are forwarded to the fragment.
 * Keys map to volume, mute and the controls footer, and back needs a second press within five
 * seconds.
 */
package com.evvador.boba.activity;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.evvador.boba.R;
import com.evvador.boba.core.router.IVideoPlayerActivityCallback;
import com.evvador.boba.core.widget.ResumeMovieDialogFragment;
import com.evvador.boba.fragment.NoticeNextMovieFragment;
import com.evvador.boba.fragment.VideoPlayerFragment;
import com.evvador.core.activity.BaseActivity;
import com.evvador.core.utility.DateUtil;

public class VideoPlayerActivity extends BaseActivity implements NoticeNextMovieFragment.OnNotifyListener, IVideoPlayerActivityCallback {
    //region Class Members
    public VideoPlayerFragment playerFragment;
    /**
     * These three fields come from intent extras and stay null until an intent with extras
     * arrives.
     */
    public String linkInfo;
    public String partInfo;
    public String movieName;
    public boolean exitPending = false;
    public CountDownTimer exitTimer;
    //endregion

    //region Abstract Methods
    @Override
    public int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    public int getContainerId() {
        return R.id.container;
    }

    @Override
    public int getLogoResId() {
        return R.drawable.boba_logo;
    }

    @Override
    public boolean isSearchEnabled() {
        return false;
    }

    @Override
    public boolean isMenuEnabled() {
        return false;
    }

    @Override
    public boolean isHomeUpEnabled() {
        return true;
    }

    @Override
    public void setupFragment() {
        if (isDestroyed()) {
            return;
        }

        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        playerFragment = VideoPlayerFragment.newInstance(linkInfo, partInfo, movieName);
        // Tagged with className, which onKeyDown uses to find the fragment again.
        fragmentTransaction.replace(getContainerId(), playerFragment, VideoPlayerFragment.className);
        fragmentTransaction.commitAllowingStateLoss();
    }

    public static boolean setExitPending(VideoPlayerActivity activity, boolean pending) {
        activity.exitPending = pending;
        return pending;
    }

    public final void createExitTimer() {
        // Same five-second window as on the home screen; onFinish clears exitPending.
        exitTimer = new CountDownTimer(5000, 1000) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                VideoPlayerActivity.setExitPending(VideoPlayerActivity.this, false);
            }
        };
    }

    /**
     * Returns true only for a press inside the window. The first press shows the hint, arms the
     * flag, starts the timer and returns false, so onBackPressed stops.
     */
    public boolean handleBackPress() {
        if (exitPending) {
            return true;
        } else {
            showToastText(getString(R.string.notify_back_back_pressed));
            exitPending = true;
            if (exitTimer == null) {
                createExitTimer();
            }
            exitTimer.start();
        }
        return false;
    }

    public final void showToastResource(int resId) {
        String text = getString(resId);
        showToastText(text);
    }

    public final void showToastText(String text) {
        Toast.makeText(getApplicationContext(), text, Toast.LENGTH_LONG).show();
    }

    /**
     * Records the chosen position in the callback's bundle under "CURRENT_POSITION", seeks the
     * player there, then closes the dialog.
     */
    private void resumeFromPosition(Bundle bundle, long mediaPosition, ResumeMovieDialogFragment dialog, View v) {
        bundle.putLong("CURRENT_POSITION", mediaPosition);
        if (playerFragment != null) {
            playerFragment.seekWithPosition(mediaPosition);
        }
        dialog.dismissAllowingStateLoss();
    }

    /**
     * Restarts playback through the fragment and closes the dialog; if there is no fragment, only
     * the dialog closes.
     */
    private void restartFromBeginning(ResumeMovieDialogFragment dialog, View v) {
        if (playerFragment != null) {
            playerFragment.restartPlaybackAsync();
        }
        dialog.dismissAllowingStateLoss();
    }
    //endregion

    //region OnNotifyListener
    @Override
    public void onCancel() {
        //Do Nothing
    }

    @Override
    public void onReplay() {
        // Replay sends the current part back to its start.
        if (playerFragment != null) {
            playerFragment.seekToStartOnUi();
        }
    }

    /**
     * Timeout and watch-now both move to the next part, so the next part plays unless the user
     * cancels or replays.
     */
    @Override
    public void onTimeout() {
        if (playerFragment != null) {
            playerFragment.startNextPart();
        }
    }

    @Override
    public void onWatchNow() {
        if (playerFragment != null) {
            playerFragment.startNextPart();
        }
    }
    //endregion

    //region IVideoPlayerActivityCallback Methods
    @Override
    public void onPlayerPositionSaved(Bundle bundle, long mediaPosition) {
        // The saved position is formatted by DateUtil.formatDuration into the confirm message, and
        // the title comes from "DIALOG_TITLE" in the bundle.
        String message = String.format(getResources().getString(R.string.dialog_message_confirm_continue), DateUtil.formatDuration(mediaPosition));
        String title = bundle.getString("DIALOG_TITLE");
        ResumeMovieDialogFragment dialog = ResumeMovieDialogFragment.newInstance(message, title);
        // The lambdas capture this bundle, position and dialog, so each button acts on exactly
        // this offer.
        dialog.setContinueListener((View v) -> resumeFromPosition(bundle, mediaPosition, dialog, v));
        dialog.setStartOverListener((View v) -> restartFromBeginning(dialog, v));
        dialog.show(getSupportFragmentManager(), ResumeMovieDialogFragment.canonicalName);
    }



    @Override
    public void onPlayerVideoChanged(String videoLabel) {
        NoticeNextMovieFragment.newInstance(videoLabel).show(getSupportFragmentManager(), NoticeNextMovieFragment.TAG);
    }
    //endregion

    //region Inherent Methods
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array counts as denied, and only the first result is checked; on denial
        // a toast is shown and the activity finishes.
        if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            showToastResource(R.string.storage_permission_denied);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Only a press inside the five-second window reaches default back handling.
        if (!handleBackPress()) {
            return;
        }

        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        final VideoPlayerFragment playerFragment;
        // The fragment is looked up by tag on every key press into a local that shadows the field.
        if (getFragmentManager().findFragmentByTag(VideoPlayerFragment.className) == null) {
            playerFragment =  null;
        } else {
            playerFragment = (VideoPlayerFragment)getFragmentManager().findFragmentByTag(VideoPlayerFragment.className);
        }

        if (playerFragment != null) {
            // Any key press pushes back the automatic hiding of the controls.
            playerFragment.scheduleHideControls();
        }

        switch (keyCode){
            case KeyEvent.KEYCODE_DPAD_UP:
                // With the footer shown, or with no fragment, D-pad up keeps its normal focus
                // role.
                if (playerFragment == null || playerFragment.isFooterVisible()) {
                    return super.onKeyDown(keyCode, event);
                }
                // D-pad up raises the volume like the volume key when the controls are hidden
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (playerFragment != null) {
                    // Adds one step to the current volume; for example, 5 becomes 6.
                    playerFragment.setVolume(playerFragment.getCurrentVolume() + 1, true);
                }
                // Volume keys are always consumed, even with no fragment.
                return true;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (playerFragment == null || playerFragment.isFooterVisible()) {
                    return super.onKeyDown(keyCode, event);
                }
                // D-pad down lowers the volume like the volume key when the controls are hidden
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (playerFragment != null) {
                    playerFragment.setVolume(playerFragment.getCurrentVolume() - 1, true);
                }
                return true;
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_DPAD_CENTER:
                // While the footer is hidden, Enter and centre only bring it up (handleBackPress
                // shows it) and are swallowed. With the footer shown they reach default handling.
                if (playerFragment != null && !playerFragment.handleBackPress()) {
                    return true;
                }
                return super.onKeyDown(keyCode, event);
            case KeyEvent.KEYCODE_VOLUME_MUTE:
                if (playerFragment != null) {
                    // Mute is toggled, and the key still goes on to default handling.
                    playerFragment.toggleMute();
                }
                return super.onKeyDown(keyCode, event);
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle extras = intent.getExtras();
        // Without extras, the fields keep their earlier values and the reload below uses them.
        if(extras !=null) {
            linkInfo = extras.getString("LINK_INFO");
            partInfo = extras.getString("PART_INFO");
            movieName = extras.getString("MOVIE");
        }

        if (playerFragment != null) {
            playerFragment.reloadMedia(linkInfo, partInfo, movieName);
        }

        // Later getIntent calls then return this newest intent.
        setIntent(intent);
    }

    @Override
    public void onContentReady() {
        // Keeps the display awake for as long as this window is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        onNewIntent(getIntent());
    }

    @Override
    public void onPause(){
        super.onPause();
    }

    @Override
    public void onPostContentReady() {
        super.onPostContentReady();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public String getVersionName() {
        return getString(R.string.app_version_name);
    }
    //endregion
}
