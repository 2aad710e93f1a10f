/*
 * Shows one tile of a post's image grid. The constructor inflates the tile and wires a tap handler
 * that reads the post's file list from the chatAdapter passed in, so a holder stays tied to that
 * post's click target. bind takes the image list, counts and context anew on each call. It loads
 * the picture at the given position with Glide and decides whether this tile carries the "+N more"
 * overlay.
 */
package com.garvavel.elearning.uipckg.ui.wall.walladapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.garvavel.elearning.R;
import com.garvavel.elearning.uipckg.ui.wall.pojo.ItemImage;
import com.garvavel.elearning.uipckg.ui.wall.wall_views.BottomSheet;

import java.util.List;

import org.json.JSONArray;

public class ViewHolder extends RecyclerView.ViewHolder {
    private final ImageView mImageView;
    private final TextView textView;

    public ViewHolder(ViewGroup parent, int viewType, List<ItemImage> item, Context context, chatAdapter chatAdapter) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_item, parent, false));
        mImageView =  itemView.findViewById(R.id.img);
        textView =  itemView.findViewById(R.id.tvCount);

        // The tap does anything only when the file URL is not null, not "0", and parses as a JSON
        // array with at least one entry. Otherwise nothing happens.
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String fUrl   = chatAdapter.getFileUrl();

                if(fUrl !=null && !fUrl.equalsIgnoreCase("0"))
                {
                    try {
                        JSONArray jsonArray = new JSONArray(fUrl);
                        if(jsonArray.length()>0){
                            Intent intent = new Intent(context,BottomSheet.class);
                            // The whole post object is handed over as the "data" extra, not the
                            // parsed array.
                            intent.putExtra("data",chatAdapter);
                            context.startActivity(intent);
                        }
                    } catch (Exception e) {
                        // malformed file list: ignore the click
                    }

                }
            }
        });
    }

    public void bind( List<ItemImage> item, final int position, int no_of_images, int total_count, Context context) {
        Log.d("ImageLoadPost","imagesTest "   +item.get(position).getImagePath());

       // Glide loads the path asynchronously and caches both source and transformed data on disk.
       // Both listener callbacks return false, so Glide still does its default handling: failure
       // only logs, and success lets the image be set normally.
       Glide.with(context).load(item.get(position).getImagePath()).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                Log.d("ImageLoadPost","failed "+item.get(position).getImagePath());
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        }).diskCacheStrategy(DiskCacheStrategy.ALL).into(mImageView);
        // The overlay text is the count of images not shown. For example, total_count 7 and
        // no_of_images 4 give "+3". It is set on every bind but made visible only below.
        textView.setText("+" + (total_count - no_of_images));
        // Only the last visible tile, position no_of_images - 1 (3 in that example), shows the
        // count and is dimmed to alpha 72 of 255. Every other tile is reset to full opacity with
        // the count hidden. Both branches reset the tile because recycled holders keep their
        // previous state.
        if(total_count>no_of_images){
            if (position == no_of_images - 1) {
                textView.setVisibility(View.VISIBLE);
                mImageView.setAlpha(72);
            } else {
                textView.setVisibility(View.INVISIBLE);
                mImageView.setAlpha(255);
            }
        }else{
            mImageView.setAlpha(255);
            textView.setVisibility(View.INVISIBLE);
        }
    }
}
