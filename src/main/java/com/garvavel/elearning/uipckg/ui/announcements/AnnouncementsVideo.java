/*
 * Plays an announcement's live session and sends a screenshot of it to a bound service at a fixed
 * interval. onCreate builds the RTMP address from the "elearning.live" property plus the "liveId"
 * extra, starts ExoPlayer on it and binds IPCService. The binding callback starts a self-reposting
 * screenshot runnable on a main-thread handler. takeScreenshot copies the video surface into a
 * bitmap, and send writes it as a JPEG and messages IPCService with the file path, session id and
 * employee data. onDestroy stops the loop, unbinds and releases the player, sharing the handler,
 * mService and liveId fields with those callbacks.
 */
package com.garvavel.elearning.uipckg.ui.announcements;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.view.PixelCopy;
import android.view.SurfaceView;

import androidx.appcompat.app.AppCompatActivity;

import com.garvavel.elearning.RtmpDataSource;
import com.garvavel.elearning.uipckg.IPCService;
import com.garvavel.elearning.uipckg.Session;
import com.garvavel.elearning.utils.Helperfunctions;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The live session of an announcement (extra "liveId"): plays the session's RTMP stream and, while
 * bound to IPCService, takes a screenshot of the session every SCREENSHOT_EVERY ms into the app's
 * Elearning/Screenshots folder and hands it to IPCService, which posts it to the server.
 */
public class AnnouncementsVideo extends AppCompatActivity {
    /**
     * Interval between screenshots, in milliseconds: 30000 ms is one screenshot every 30 seconds.
     */
    static final long SCREENSHOT_EVERY = 30000;

    SimpleExoPlayer player;
    PlayerView playerView;
    Messenger mService;
    String liveId;
    /**
     * Main-looper handler that both schedules the screenshot runnable and receives the PixelCopy
     * callback, so send always runs on the main thread.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable instance, so removeCallbacks cancels exactly what postDelayed queued.
     */
    final Runnable screenshot = this::takeScreenshot;

    final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // mService is set only here, and send writes through it, so screenshots start only
            // after the binding exists.
            mService = new Messenger(service);
            // The first screenshot comes one full interval after binding, not at once.
            handler.postDelayed(screenshot, SCREENSHOT_EVERY);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Ends the loop when the service goes away; mService keeps its old Messenger.
            handler.removeCallbacks(screenshot);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        playerView = new PlayerView(this);
        setContentView(playerView);

        liveId = getIntent().getStringExtra("liveId");
        // The live-stream server is a setting, this machine by default.
        Uri stream = Uri.parse(System.getProperty("elearning.live", "rtmp://127.0.0.1:1935/live/") + liveId);
        player = new SimpleExoPlayer.Builder(this).build();
        playerView.setPlayer(player);
        // The progressive source reads the live feed as one continuous stream through the RTMP
        // data source factory.
        player.setMediaSource(new ProgressiveMediaSource.Factory(new RtmpDataSource.RtmpDataSourceFactory())
                .createMediaSource(MediaItem.fromUri(stream)));
        player.prepare();
        player.play();

        // BIND_AUTO_CREATE creates IPCService if it is not running; the screenshot loop starts
        // only in onServiceConnected.
        bindService(new Intent(this, IPCService.class), connection, BIND_AUTO_CREATE);
    }

    private void takeScreenshot() {
        // The next run is queued before any early return, so the loop keeps going on older devices
        // and after a failed copy.
        handler.postDelayed(screenshot, SCREENSHOT_EVERY);
        // PixelCopy reads the video's own surface, which drawing the views would leave black.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return;
        SurfaceView video = (SurfaceView) playerView.getVideoSurfaceView();
        // The bitmap matches the surface's current pixel size, so a 1280x720 surface gives a
        // 1280x720 ARGB bitmap.
        Bitmap bitmap = Bitmap.createBitmap(video.getWidth(), video.getHeight(), Bitmap.Config.ARGB_8888);
        // The result is delivered on the handler. Only a successful copy is saved and sent; any
        // other result drops that frame without notice.
        PixelCopy.request(video, bitmap, result -> {
            if (result == PixelCopy.SUCCESS) send(bitmap);
        }, handler);
    }

    private void send(Bitmap bitmap) {
        try {
            // The image file is made under "Elearning/Screenshots" with a jpg extension.
            File file = Helperfunctions.createImageFile(this, "jpg", "Elearning/Screenshots");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // JPEG quality 90 out of 100; try-with-resources closes the stream before the path
                // is sent.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            Bundle bundle = new Bundle();
            bundle.putString("path", file.getAbsolutePath());
            // The org database name and employee id come from Session; live_session_id is this
            // screen's liveId.
            bundle.putString("dbname", Session.getInstance(this).get("org_db"));
            bundle.putString("live_session_id", liveId);
            bundle.putString("emp_id", Session.getInstance(this).get("eid"));
            // Message.obtain reuses a pooled message with what set to CALL_API, and the bundle
            // carries the data.
            Message message = Message.obtain(null, IPCService.CALL_API);
            message.setData(bundle);
            mService.send(message);
        } catch (IOException | RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Pending screenshots are cancelled before unbinding, so no queued run sends through a
        // released connection.
        handler.removeCallbacks(screenshot);
        unbindService(connection);
        player.release();
        super.onDestroy();
    }
}
