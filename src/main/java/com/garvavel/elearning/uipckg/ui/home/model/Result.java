/*
 * Gson model of one home category: its display name, its icon address and its course list, which
 * HomeRecParentAdapter reads to fill one row.
 */
package com.garvavel.elearning.uipckg.ui.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One category of HomeViewPoJo with its courses. The icon is a full URL.
 */
public class Result {
    @SerializedName("category_name")
    @Expose
    private String categoryName;
    @SerializedName("category_name_icon")
    @Expose
    private String category_name_icon;
    /**
     * Stays null when the reply has no "courses" key, and the getter returns it as it is.
     */
    @SerializedName("courses")
    @Expose
    private List<Course> courses = null;

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategory_name_icon() {
        return category_name_icon;
    }

    public List<Course> getCourses() {
        return courses;
    }
}
