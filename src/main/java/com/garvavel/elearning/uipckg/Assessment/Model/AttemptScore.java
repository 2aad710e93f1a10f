/*
 * Holds the answered questions of a quiz attempt, read from the response key; AttemptQuiz turns
 * this list back into JSON for Results_activity.
 */
package com.garvavel.elearning.uipckg.Assessment.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The answers of a lesson quiz's attempt.
 */
public class AttemptScore {
    @SerializedName("response")
    @Expose
    private List<Response> response;

    public List<Response> getResponse() {
        return response;
    }
}
