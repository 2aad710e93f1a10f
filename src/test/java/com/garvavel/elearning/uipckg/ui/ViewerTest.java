/*
 * Checks the address each viewer loads. The in-app player resolves a bare file name against the
 * upload base URL. The YouTube viewer loads the embed page of its id with autoplay. The document
 * viewer, given source type 2, loads the upload through the online document viewer with the file
 * URL percent-encoded. loadedUrl reads the WebView that each web viewer places as the first child
 * of its content view.
 */
package com.garvavel.elearning.uipckg.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.garvavel.elearning.BackendTest;
import com.garvavel.elearning.remotecalls.ApiUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ViewerTest extends BackendTest {

    /**
     * The extras is_quiz and lesson_id are both given as 0 next to the URL. The activity is
     * returned after full setup, so its player already holds the media item.
     */
    private static PlayerViewGarvavel play(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerViewGarvavel.class)
                .putExtra("vedio_url", url).putExtra("is_quiz", 0).putExtra("lesson_id", 0);
        return Robolectric.buildActivity(PlayerViewGarvavel.class, intent).setup().get();
    }

    @Test
    public void bareFileNamePlaysFromUploads() {
        PlayerViewGarvavel player = play("intro.mp4");
        // For "intro.mp4", the current item's URI must be BASE_URL_UPLOAD followed by "intro.mp4".
        assertEquals(ApiUtils.BASE_URL_UPLOAD + "intro.mp4",
                player.player.getCurrentMediaItem().playbackProperties.uri.toString());
    }

    @Test
    public void youTubeAndDocumentViewersLoadTheirPages() {
        Intent video = new Intent(RuntimeEnvironment.getApplication(), YoutubePlayer.class).putExtra("video_id", "M7lc1UVf-VE");
        YoutubePlayer youtube = Robolectric.buildActivity(YoutubePlayer.class, video).setup().get();
        assertEquals("https://www.youtube.com/embed/M7lc1UVf-VE?autoplay=1", loadedUrl(youtube));

        Intent document = new Intent(RuntimeEnvironment.getApplication(), WebViewPdfPPT.class)
                .putExtra("vedio_url", "closing.pdf").putExtra("source_type", 2);
        WebViewPdfPPT viewer = Robolectric.buildActivity(WebViewPdfPPT.class, document).setup().get();
        // Uri.encode escapes the file URL's colon and slashes (":" becomes %3A, "/" becomes %2F),
        // so the whole address passes as one url parameter value.
        assertEquals("https://docs.google.com/gview?embedded=true&url=" + Uri.encode(ApiUtils.BASE_URL_UPLOAD + "closing.pdf"),
                loadedUrl(viewer));
    }

    /**
     * The cast expects a WebView as the content view's first child; any other first child throws
     * ClassCastException.
     */
    private static String loadedUrl(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl();
    }
}
