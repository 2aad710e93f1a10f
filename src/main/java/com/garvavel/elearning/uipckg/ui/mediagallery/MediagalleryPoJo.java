/*
 * Gson model of the media-gallery reply: a count and a list of Result items, both read only
 * through getters.
 */
package com.garvavel.elearning.uipckg.ui.mediagallery;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson reply of the media-gallery call.
 */
public class MediagalleryPoJo {

    /**
     * Left at 0 when the key is missing, and taken as sent rather than checked against the list's
     * size.
     */
    @SerializedName("numResults")
    @Expose
    private int numResults;
    @SerializedName("results")
    @Expose
    private List<Result> results;

    public int getNumResults() {
        return numResults;
    }

    public List<Result> getResults() {
        return results;
    }
}
