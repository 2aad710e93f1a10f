package com.garvavel.elearning.uipckg.ui.wall.wall_views;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.garvavel.elearning.uipckg.ui.PlayerViewGarvavel;
import com.garvavel.elearning.utils.Helperfunctions;

/**
 * A post's file (extra "file_url"): a video plays in PlayerViewGarvavel, any other file opens in
 * an app that can show it.
 */
public class ShowVideoView extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String fileUrl = getIntent().getStringExtra("file_url");
        if (fileUrl != null) {
            String mimeType = Helperfunctions.getCuztomeMIMEType(fileUrl.substring(fileUrl.lastIndexOf('.') + 1));
            if (mimeType.equals("video/*")) {
                startActivity(new Intent(this, PlayerViewGarvavel.class).putExtra("vedio_url", fileUrl));
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // "0" is the helper's mark for an unknown type.
                intent.setDataAndType(Uri.parse(fileUrl), mimeType.equals("0") ? "*/*" : mimeType);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, "No app can open this file", Toast.LENGTH_SHORT).show();
                }
            }
        }
        finish();
    }
}
