/*
 * RecyclerView adapter for the media gallery. Each row shows a Result's article name and a
 * thumbnail chosen by its filetype. Tapping the row's options icon sends that Result to the
 * onItemSelected callback given at construction. The adapter keeps the caller's list object
 * itself, so later changes to that list show only after the caller notifies the adapter.
 */
package com.garvavel.elearning.uipckg.ui.mediagallery;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garvavel.elearning.R;
import com.garvavel.elearning.remotecalls.ApiUtils;
import com.garvavel.elearning.uipckg.ui.GlideApp;
import com.garvavel.elearning.uipckg.ui.GlideRequest;
import com.garvavel.elearning.uipckg.ui.YouTubeHelper;

import java.util.List;

public class MediaRecyclerView extends RecyclerView.Adapter<MediaRecyclerView.Custome> {
    List<Result> results;
    onItemSelected onItemSelected;

    /**
     * Implemented by the screen that owns the list; it receives the full Result of the tapped row.
     */
    public interface onItemSelected {
        void selectedItem(Result result);
    }

    public MediaRecyclerView(List<Result> results, onItemSelected onItemSelected) {
        this.results = results;
        this.onItemSelected = onItemSelected;
    }

    @Override
    public Custome onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, but passing parent keeps
        // the row layout's sizing parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.medial_gallery_row, parent, false);
        return new Custome(view);
    }

    @Override
    public void onBindViewHolder(Custome holder, int position) {
        holder.filename.setText(results.get(position).getArticleName());
        // Runs on every bind, including for reused rows, so setImg must set or clear the image in
        // every branch.
        setImg(holder.fileImg, results.get(position).getExtn(), results.get(position).getFiletype(), results.get(position).getFileUrl());
    }

    // filetype "1" is a YouTube link, "2" an uploaded video.
    private void setImg(ImageView imageView, String extn, String filetype, String fileUrl) {

        // Any other filetype, or none, clears what a reused row showed before.
        if ("1".equalsIgnoreCase(filetype)) {
            Log.d("CheckUrl", "You tube " + filetype);
            // Only the video id is kept, and it is put into YouTube's still-image address to get a
            // preview picture.
            String vId = YouTubeHelper.extractVideoIdFromUrl(fileUrl);
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.isMemoryCacheable();
            Glide.with(imageView.getContext())
                    .setDefaultRequestOptions(requestOptions)
                    .load("https://img.youtube.com/vi/" + vId + "/0.jpg")
                    .into(imageView);
        } else if ("2".equalsIgnoreCase(filetype)) {
            Log.d("CheckUrl", "Our video " + filetype);
            // The thumbnail request uses the same address as the main one; Glide shows whichever
            // finishes first and replaces the thumbnail once the main load completes.
            GlideRequest<Drawable> thumbnailRequest = GlideApp
                    .with(imageView.getContext())
                    .load(ApiUtils.BASE_URL_UPLOAD + fileUrl);
             GlideApp.with(imageView.getContext())
                    .load(ApiUtils.BASE_URL_UPLOAD + fileUrl)
                    .thumbnail(thumbnailRequest)
                     .into(imageView);
        } else {
            Glide.with(imageView.getContext()).clear(imageView);
        }

    }

    @Override
    public int getItemCount() {
        // The constructor does not check results, so a null list fails here on the first layout.
        return results.size();
    }

    /**
     * Finds its three views once per inflated row. Binding then only changes their contents.
     */
    public class Custome extends RecyclerView.ViewHolder {
        ImageView textViewOptions;
        ImageView fileImg;
        TextView filename;

        public Custome(View itemView) {
            super(itemView);
            textViewOptions = itemView.findViewById(R.id.textViewOptions);
            fileImg = itemView.findViewById(R.id.fileImg);
            filename = itemView.findViewById(R.id.filename);

            // The listener is set once per holder, not per bind. It therefore reads the position
            // when the click happens.
            textViewOptions.setOnClickListener((view)-> {
                // NO_POSITION happens while the item is being removed or the layout is pending;
                // returning avoids results.get(-1).
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                onItemSelected.selectedItem(results.get(getAdapterPosition()));

            });
        }
    }
}
