/*
 * Full-screen view of a post's images. onCreate parses the post's file URL field as a JSON array.
 * For each entry it adds an ImageView to the images container and has Glide load that entry's
 * "file_path" into it.
 */
package com.garvavel.elearning.uipckg.ui.wall.wall_views;

import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.garvavel.elearning.R;
import com.garvavel.elearning.uipckg.ui.wall.walladapters.chatAdapter;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Every image of a post, one below the other. The post comes in the extra "data", and the images
 * are read from its file_array.
 */
public class BottomSheet extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.post_images_layout);
        LinearLayout images = findViewById(R.id.images);
        chatAdapter post = getIntent().getParcelableExtra("data");
        try {
            JSONArray files = new JSONArray(post.getFileUrl());
            for (int i = 0; i < files.length(); i++) {
                ImageView image = new ImageView(this);
                // With the width matching the parent and the height wrapping, adjustViewBounds
                // lets each image keep its aspect ratio.
                image.setAdjustViewBounds(true);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.bottomMargin = getResources().getDimensionPixelSize(R.dimen.list_Activit_list_row_wall);
                images.addView(image, params);
                // The placeholder shows until the load finishes. Glide.with(this) ties the request
                // to this activity's lifecycle.
                Glide.with(this).load(files.getJSONObject(i).getString("file_path")).placeholder(R.drawable.pic_1).into(image);
            }
        } catch (JSONException e) {
            // A malformed array or an entry without "file_path" ends the loop. Images already
            // added stay on screen, and the error is only logged.
            Log.d("BottomSheet", "file_array " + e);
        }
    }
}
