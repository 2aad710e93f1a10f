/*
 * Lists media items in a two-column grid and opens a player for the item tapped. onCreateView
 * sends the org_db and division_id values from Session to the view model, shows a shimmer
 * placeholder, and observes the media list the view model publishes. Each update hides the shimmer
 * and either fills the grid or shows the empty-state view. Taps reach selectedItem through the
 * MediaRecyclerView callback, which starts YoutubePlayer or PlayerViewGarvavel depending on the
 * file type.
 */
package com.garvavel.elearning.uipckg.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.garvavel.elearning.R;
import com.garvavel.elearning.databinding.MedialGalleryMainBinding;
import com.garvavel.elearning.remotecalls.ApiUtils;
import com.garvavel.elearning.uipckg.Session;
import com.garvavel.elearning.uipckg.ui.home.HomeViewModel;
import com.garvavel.elearning.uipckg.ui.mediagallery.MediaRecyclerView;
import com.garvavel.elearning.uipckg.ui.mediagallery.Result;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.HashMap;

public class MediaGallery extends Fragment implements MediaRecyclerView.onItemSelected {

    /**
     * These view references are set in onCreateView and used again by onResume, onPause and the
     * observer.
     */
    HomeViewModel homeViewModel;
    MedialGalleryMainBinding medialGalleryMainBinding;
    View root;
    ShimmerFrameLayout shimmerFrameLayout;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        medialGalleryMainBinding = DataBindingUtil.inflate(layoutInflater, R.layout.medial_gallery_main, viewGroup, false);
        // Scoped to the activity, so this fragment shares one HomeViewModel instance with the rest
        // of that activity.
        homeViewModel = ViewModelProviders.of(getActivity()).get(HomeViewModel.class);
        root = medialGalleryMainBinding.getRoot();
        shimmerFrameLayout = medialGalleryMainBinding.shimmerFrameLayout;

        HashMap<String, String> mediaParams = new HashMap<>();
        mediaParams.put("key", "YOUR_API_KEY");
        mediaParams.put("dbname", Session.getInstance(requireActivity()).get("org_db"));
        mediaParams.put("id", "0");
        mediaParams.put("division_id", Session.getInstance(requireActivity()).get("division_id"));
        homeViewModel.getMediaGalleryServer(mediaParams);

        // The shimmer stays visible until the first update arrives, whether that update is a
        // filled list, an empty one or null.
        shimmerFrameLayout.setVisibility(View.VISIBLE);

        // Bound to the view's lifecycle, so updates stop when the view is destroyed and a
        // recreated view does not add a second active observer.
        homeViewModel.getMeadiList().observe(getViewLifecycleOwner(), mediaseGalleryPoJo -> {
            shimmerFrameLayout.setVisibility(View.GONE);
            if (mediaseGalleryPoJo != null){
                // Only a positive count builds the grid. Zero and null both show cloudNothing, and
                // in those branches the grid's visibility is left as it was.
                if (mediaseGalleryPoJo.getNumResults() > 0){
                    // A new adapter is built on every update, with this fragment's selectedItem as
                    // the tap callback.
                    MediaRecyclerView mediaRecyclerView = new MediaRecyclerView(mediaseGalleryPoJo.getResults(), MediaGallery.this::selectedItem);
                    medialGalleryMainBinding.mediaRecyclerview.setLayoutManager(new GridLayoutManager(requireActivity(), 2));
                    medialGalleryMainBinding.mediaRecyclerview.setAdapter(mediaRecyclerView);
                    medialGalleryMainBinding.mediaRecyclerview.setVisibility(View.VISIBLE);
                    medialGalleryMainBinding.cloudNothing.setVisibility(View.GONE);
                }else {
                    medialGalleryMainBinding.cloudNothing.setVisibility(View.VISIBLE);
                }
            } else {
                medialGalleryMainBinding.cloudNothing.setVisibility(View.VISIBLE);
            }
        });

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // shimmerFrameLayout is already set here because onCreateView runs before onResume.
        shimmerFrameLayout.startShimmerAnimation();
    }

    @Override
    public void onPause() {
        // Guarded against null, unlike onResume, in case the view was never inflated.
        if (shimmerFrameLayout != null) {
            shimmerFrameLayout.stopShimmerAnimation();
        }
        super.onPause();

    }

    /**
     * File type "1" opens YoutubePlayer with only the video id taken from the URL. File type "2"
     * opens PlayerViewGarvavel with the full upload URL. Any other type does nothing, and both
     * branches pass is_quiz and lesson_id as 0.
     */
    @Override
    public void selectedItem(Result item) {
        Log.d("CheckUrl", item.getFileUrl());
        String videoId = "";
        if (item.getFiletype().equalsIgnoreCase("1")) {
            // The id is pulled out of the stored URL because YoutubePlayer receives only video_id.
            videoId = YouTubeHelper.extractVideoIdFromUrl(item.getFileUrl());

            Intent intent = new Intent(getContext(), YoutubePlayer.class);
            intent.putExtra("video_id", videoId);
            intent.putExtra("is_quiz", 0);
            intent.putExtra("lesson_id", 0);
            startActivity(intent);

        } else if (item.getFiletype().equalsIgnoreCase("2")) {
            Intent intent = new Intent(this.getContext(), PlayerViewGarvavel.class);
            // The file URL is treated as relative to BASE_URL_UPLOAD. The extra key must match
            // exactly what PlayerViewGarvavel reads.
            intent.putExtra("vedio_url", ApiUtils.BASE_URL_UPLOAD + item.getFileUrl());
            intent.putExtra("is_quiz", 0);
            intent.putExtra("lesson_id", 0);
            startActivity(intent);
        }

    }
}
