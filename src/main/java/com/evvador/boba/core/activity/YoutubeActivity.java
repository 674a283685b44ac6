package com.evvador.boba.core.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvador.boba.application.BobaApplication;
import com.evvador.boba.core.R;
import com.evvador.boba.core.linkservice.IPlayCallback;
import com.evvador.boba.core.linkservice.YoutubeServerLinkService;
import com.evvador.boba.core.remotemodel.GooglePlayUrlModel;
import com.evvador.boba.core.remotemodel.LinkItem;
import com.evvador.boba.core.remotemodel.ServerAccountModel;
import com.evvador.core.utility.StringUtil;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Plays one YouTube clip, given by its id in the "VIDEO_ID" string extra. The clip's stream is
 * resolved by YoutubeServerLinkService and played with ExoPlayer in a PlayerView with its own
 * controls. A clip that cannot be resolved closes the screen with the service's message.
 */
public class YoutubeActivity extends Activity {
    @BindView(R.id.player_view)
    PlayerView mPlayerview;

    private SimpleExoPlayer player;
    private String streamUrl;
    private long playbackPosition = 0;
    private boolean playWhenReady = true;
    private boolean started = false;

    private final IPlayCallback playCallback = new IPlayCallback() {
        @Override
        public void showError(String message) {
            close(message);
        }

        @Override
        public void showWarning(String message) {
            close(message);
        }

        @Override
        public void showInfo(String message) {
            close(message);
        }

        @Override
        public void showNotice(String message) {
            close(message);
        }

        @Override
        public void showMessage(String message) {
            close(message);
        }

        @Override
        public void showVipNotice(String message) {
            close(message);
        }

        @Override
        public void onLinkReady(GooglePlayUrlModel model, ServerAccountModel accountModel, Boolean needPersistLink) {
            if (isFinishing() || isDestroyed()) {
                return;
            }
            streamUrl = model.getUrl();
            // Started here only while the screen is visible; otherwise onStart starts it.
            if (player == null && started) {
                initPlayer();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube);
        ButterKnife.bind(this);

        String videoId = getIntent().getStringExtra("VIDEO_ID");
        if (StringUtil.isNullOrBlankText(videoId)) {
            close(null);
            return;
        }
        // The service reads the clip id from the link's host field.
        LinkItem linkItem = new LinkItem();
        linkItem.setId(0);
        linkItem.setNote("Youtube");
        linkItem.setHost(videoId);

        BobaApplication app = (BobaApplication) getApplication();
        YoutubeServerLinkService service = new YoutubeServerLinkService();
        service.setHandler(new Handler());
        service.setCallClient(app.getClient());
        service.setHttpClient(app.getNoRedirectClient());
        service.startPlayback(this, linkItem, playCallback);
    }

    @Override
    protected void onStart() {
        super.onStart();
        started = true;
        if (streamUrl != null && player == null) {
            initPlayer();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        started = false;
        releasePlayer();
    }

    private void initPlayer() {
        BobaApplication app = (BobaApplication) getApplication();
        player = new SimpleExoPlayer.Builder(this).build();
        mPlayerview.setPlayer(player);
        player.setMediaSource(new ProgressiveMediaSource.Factory(app.createDataSourceFactory(null))
                .createMediaSource(MediaItem.fromUri(streamUrl)));
        // Back from the background, the clip goes on where it was left.
        player.seekTo(playbackPosition);
        player.setPlayWhenReady(playWhenReady);
        player.prepare();
    }

    private void releasePlayer() {
        if (player == null) {
            return;
        }
        playbackPosition = Math.max(0, player.getCurrentPosition());
        playWhenReady = player.getPlayWhenReady();
        mPlayerview.setPlayer(null);
        player.release();
        player = null;
    }

    /**
     * Shows why the clip cannot play (a general notice when the service gave no text) and closes
     * the screen.
     */
    private void close(String message) {
        if (isFinishing()) {
            return;
        }
        Toast.makeText(getApplicationContext(), StringUtil.isNullOrBlankText(message)
                ? getString(R.string.notify_link_error) : message, Toast.LENGTH_LONG).show();
        finish();
    }
}
