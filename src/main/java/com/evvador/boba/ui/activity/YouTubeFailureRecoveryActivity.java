/*
 * Base for YouTube playback screens. When player initialization fails, it shows the library's
 * recovery dialog if the error is user-recoverable, or a toast otherwise. When the dialog returns,
 * onActivityResult initializes the subclass's provider again with this activity as listener. This
 * gives a retry loop until initialization succeeds or fails with an error the user cannot fix.
 */
package com.evvador.boba.ui.activity;

import android.content.Intent;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.evvador.boba.R;

/**
 * Base activity for YouTube playback that shows a recovery dialog or an error toast
 * when the player fails to initialize. Subclasses return the player provider in getPlayerProvider().
 */
public abstract class YouTubeFailureRecoveryActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    /**
     * The request code passed to the error dialog; onActivityResult retries only for this code and
     * ignores all others.
     */
    private static final int RECOVERY_DIALOG_REQUEST = 1;

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
        if (errorReason.isUserRecoverableError()) {
            // Recover if possible.
            errorReason.getErrorDialog(this, RECOVERY_DIALOG_REQUEST).show();
        } else {
            // Otherwise, display an error toast
            String errorMessage = String.format(getString(R.string.error_player), errorReason.toString());
            // The message comes from the error_player string formatted with the result's text,
            // shown with LENGTH_LONG.
            Toast.makeText(this,errorMessage,Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code is not checked, so initialization is retried whenever the recovery
        // dialog returns.
        if (requestCode == RECOVERY_DIALOG_REQUEST) {
            // Retry initialization after the recovery dialog returns
            getPlayerProvider().initialize("YOUR_YOUTUBE_API_KEY", this);
        }
    }

    /**
     * @return the provider used to initialize the YouTube player
     */
    protected abstract YouTubePlayer.Provider getPlayerProvider();

}
