/*
 * Streams one video into a full-screen PlayerView. onCreate resolves the URL, chooses an RTMP or
 * default data source by scheme, and starts the player; onDestroy releases it.
 */
package com.garvavel.elearning.uipckg.ui;

import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.garvavel.elearning.RtmpDataSource;
import com.garvavel.elearning.remotecalls.ApiUtils;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

/**
 * Plays the "vedio_url" extra with ExoPlayer: an rtmp:// stream through RtmpDataSource, anything
 * else over HTTP. A bare file name is an upload of the server.
 */
public class PlayerViewGarvavel extends AppCompatActivity {
    SimpleExoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PlayerView playerView = new PlayerView(this);
        setContentView(playerView);

        String url = getIntent().getStringExtra("vedio_url");
        // For intro.mp4 this gives BASE_URL_UPLOAD followed by intro.mp4; a value containing ://
        // is used as it is.
        Uri uri = Uri.parse(url.contains("://") ? url : ApiUtils.BASE_URL_UPLOAD + url);
        DataSource.Factory dataSourceFactory = "rtmp".equalsIgnoreCase(uri.getScheme())
                ? new RtmpDataSource.RtmpDataSourceFactory()
                : new DefaultDataSourceFactory(this);
        player = new SimpleExoPlayer.Builder(this).build();
        playerView.setPlayer(player);
        // ProgressiveMediaSource reads the stream through the chosen factory; prepare must come
        // before playback can start.
        player.setMediaSource(new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri)));
        player.prepare();
        player.play();
    }

    @Override
    protected void onDestroy() {
        // Frees the player's resources; player is set in onCreate, so it is non-null here.
        player.release();
        super.onDestroy();
    }
}
