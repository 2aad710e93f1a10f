package com.garvavel.elearning.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson reply of the login call: numResults is 0 for a refused login, with the reason in message.
 */
public class LoginPoJo {
    @SerializedName("numResults")
    @Expose
    private Integer numResults;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("results")
    @Expose
    private List<Result> results = null;

    public Integer getNumResults() {
        return numResults;
    }

    public String getMessage() {
        return message;
    }

    public List<Result> getResults() {
        return results;
    }
}
