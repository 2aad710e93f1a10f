package com.garvavel.elearning.uipckg.ui.wall.wall_views;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.garvavel.elearning.R;
import com.garvavel.elearning.utils.Helperfunctions;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * A post's file (extra "file_url"): a video plays here with ExoPlayer, any other file opens in an
 * app that can show it.
 */
public class ShowVideoView extends AppCompatActivity {
    SimpleExoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String fileUrl = getIntent().getStringExtra("file_url");
        if (fileUrl == null) {
            finish();
            return;
        }
        String mimeType = Helperfunctions.getCuztomeMIMEType(fileUrl.substring(fileUrl.lastIndexOf('.') + 1));
        if (!mimeType.equals("video/*")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // "0" is the helper's mark for an unknown type.
            intent.setDataAndType(Uri.parse(fileUrl), mimeType.equals("0") ? "*/*" : mimeType);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "No app can open this file", Toast.LENGTH_SHORT).show();
            }
            finish();
            return;
        }
        setContentView(R.layout.show_video_layout);
        PlayerView playerView = findViewById(R.id.player_view);
        player = new SimpleExoPlayer.Builder(this).build();
        playerView.setPlayer(player);
        player.setMediaItem(MediaItem.fromUri(fileUrl));
        player.prepare();
        player.setPlayWhenReady(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) player.release();
    }
}
