/*
 * Response wrapper that Gson fills with a result count and the list of MycoursesResults entries.
 */
package com.garvavel.elearning.uipckg.ui.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyCoursePojo {
    @SerializedName("numResults")
    @Expose
    private Integer numResults;
    @SerializedName("results")
    @Expose
    private List<MycoursesResults> results = null;

    public Integer getNumResults() {
        return numResults;
    }

    public void setNumResults(Integer numResults) {
        this.numResults = numResults;
    }

    public List<MycoursesResults> getResults() {
        return results;
    }

    public void setResults(List<MycoursesResults> results) {
        this.results = results;
    }
}
