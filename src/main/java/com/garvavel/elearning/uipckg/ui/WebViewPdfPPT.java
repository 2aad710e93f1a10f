package com.garvavel.elearning.uipckg.ui;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.garvavel.elearning.remotecalls.ApiUtils;

/**
 * Shows the PDF or PPT document of the "vedio_url" extra in a web view, through an online
 * document viewer, since a web view can't render either itself. A bare file name is an upload of
 * the server.
 */
public class WebViewPdfPPT extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String url = getIntent().getStringExtra("vedio_url");
        if (!url.contains("://")) url = ApiUtils.BASE_URL_UPLOAD + url;
        webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + Uri.encode(url));
    }
}
