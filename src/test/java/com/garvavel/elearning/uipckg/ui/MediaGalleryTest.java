/*
 * Tests the media gallery reached through the bottom navigation. The grid must hold only the seed
 * items of the user's division. A YouTube item must open the YouTube viewer with its video id. An
 * uploaded item must open the in-app player with the upload base URL put in front of its file
 * name. When no item of the division is left, the empty-state view replaces the grid.
 */
package com.garvavel.elearning.uipckg.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvavel.elearning.BackendTest;
import com.garvavel.elearning.R;
import com.garvavel.elearning.remotecalls.ApiUtils;
import com.garvavel.elearning.uipckg.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MediaGalleryTest extends BackendTest {

    /** Logs in, opens the main screen and goes to the media gallery with the bottom navigation. */
    private MainActivity openGallery() {
        logIn("asha@example.com");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_media_gallery);
        return main;
    }

    @Test
    public void galleryListsTheDivisionsMediaAndOpensEachKindInItsViewer() {
        MainActivity main = openGallery();
        // The third seed item belongs to another division.
        waitFor(() -> main.findViewById(R.id.media_recyclerview) != null
                && ((RecyclerView) main.findViewById(R.id.media_recyclerview)).getChildCount() == 2);
        RecyclerView grid = main.findViewById(R.id.media_recyclerview);
        View youtube = grid.getChildAt(0);
        View upload = grid.getChildAt(1);
        assertEquals("Welcome to the academy", ((TextView) youtube.findViewById(R.id.filename)).getText().toString());
        assertEquals("Safety briefing (audio)", ((TextView) upload.findViewById(R.id.filename)).getText().toString());

        // The row's options view is the control that starts a viewer, and the item's kind picks
        // which one. A YouTube item passes only its id, under video_id.
        youtube.findViewById(R.id.textViewOptions).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(YoutubePlayer.class.getName(), intent.getComponent().getClassName());
        assertEquals("dQw4w9WgXcQ", intent.getStringExtra("video_id"));

        upload.findViewById(R.id.textViewOptions).performClick();
        intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayerViewGarvavel.class.getName(), intent.getComponent().getClassName());
        // An uploaded item passes its full URL, base plus file name, under the key spelled
        // vedio_url, which the player reads with that same spelling.
        assertEquals(ApiUtils.BASE_URL_UPLOAD + "safety_briefing.wav", intent.getStringExtra("vedio_url"));
    }

    @Test
    public void emptyGalleryShowsCloudNothing() {
        // Left: one item of another division.
        backend.table("media").remove(1);
        // Index 1 goes before index 0. Removing 0 first would shift the second seed item down to
        // index 0, and the second call would remove the other division's item instead.
        backend.table("media").remove(0);
        MainActivity main = openGallery();
        waitFor(() -> main.findViewById(R.id.cloud_nothing) != null
                && main.findViewById(R.id.cloud_nothing).getVisibility() == View.VISIBLE);
        // With nothing to show, the grid is hidden (GONE), not just left empty.
        assertEquals(View.GONE, main.findViewById(R.id.media_recyclerview).getVisibility());
    }
}
