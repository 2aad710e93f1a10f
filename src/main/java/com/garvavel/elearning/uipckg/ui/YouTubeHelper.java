package com.garvavel.elearning.uipckg.ui;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds the 11-character video id in the usual forms of a YouTube link: youtu.be/ID,
 * watch?v=ID, embed/ID, v/ID and shorts/ID.
 */
public class YouTubeHelper {

    private static final Pattern VIDEO_ID = Pattern.compile(
            "(?:youtu\\.be/|[?&]v=|/embed/|/v/|/shorts/)([A-Za-z0-9_-]{11})(?![A-Za-z0-9_-])");

    public static String extractVideoIdFromUrl(String url) {
        if (url == null) return null;
        Matcher matcher = VIDEO_ID.matcher(url);
        return matcher.find() ? matcher.group(1) : null;
    }
}
