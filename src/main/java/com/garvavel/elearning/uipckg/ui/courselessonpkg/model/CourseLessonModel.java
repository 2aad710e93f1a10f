package com.garvavel.elearning.uipckg.ui.courselessonpkg.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson reply of the lessons call: the course with its lessons.
 */
public class CourseLessonModel {
    @SerializedName("results")
    @Expose
    private Results results;

    public Results getResults() {
        return results;
    }
}
