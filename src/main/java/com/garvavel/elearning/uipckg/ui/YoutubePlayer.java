/*
 * Plays one YouTube video full screen in a WebView built in code, with no layout file. onCreate
 * reads the "video_id" extra once and appends it to the embed page URL with autoplay switched on.
 */
package com.garvavel.elearning.uipckg.ui;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Plays a YouTube video, by the "video_id" extra, in YouTube's embed page.
 */
public class YoutubePlayer extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        // The embed page runs its player in JavaScript, so the video does not play without this
        // setting.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        setContentView(webView);
        // A missing extra comes back as null, and string concatenation then writes the text "null"
        // into the URL.
        webView.loadUrl("https://www.youtube.com/embed/" + getIntent().getStringExtra("video_id") + "?autoplay=1");
    }
}
