/*
 * Holds the announcements list that Gson reads from the reply's "results" field. The list stays
 * null when the reply has no such field.
 */
package com.garvavel.elearning.uipckg.ui.announcements;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson reply of the announcements call.
 */
public class AnnouncementPoJo {

    @SerializedName("results")
    @Expose
    private List<Result> results;

    public List<Result> getResults() {
        return results;
    }
}
