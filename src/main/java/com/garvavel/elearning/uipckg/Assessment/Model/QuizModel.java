/*
 * Holds the quiz data for one lesson as mapped from JSON by Gson: whether the lesson was
 * attempted, the score for that attempt, the total and gained scores, the lesson name, and a list
 * of results with its count. QuizRepo receives it as the body of the Retrofit call, and
 * QuizViewModel passes it on through LiveData.
 */
package com.garvavel.elearning.uipckg.Assessment.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuizModel {

    /**
     * This is a primitive int, so a missing "is_attempt" key leaves it at 0, while the boxed
     * numResults stays null.
     */
    @SerializedName("is_attempt")
    @Expose
    private int is_attempt;

    @SerializedName("attempt_score")
    @Expose
    private AttemptScore attemptScore;

    /**
     * The total and gained scores are held as strings, so callers must parse them before doing any
     * arithmetic or comparison.
     */
    @SerializedName("total_score")
    @Expose
    private String total_score;

    @SerializedName("total_score_gain")
    @Expose
    private String total_score_gain;


    /**
     * There is a getter but no setter, so only deserialization fills this field.
     */
    @SerializedName("lesson_name")
    @Expose
    private String lesson_name;

    @SerializedName("numResults")
    @Expose
    private Integer numResults;

    /**
     * This starts as null and stays null if the JSON has no "results" key, so check it before
     * iterating; numResults is filled separately and is not kept in step with the list's size.
     */
    @SerializedName("results")
    @Expose
    private List<Result> results = null;

    public String getLesson_name() {
        return lesson_name;
    }

    public Integer getNumResults() {
        return numResults;
    }

    public void setNumResults(Integer numResults) {
        this.numResults = numResults;
    }

    public List<Result> getResults() {
        return results;
    }

    public void setResults(List<Result> results) {
        this.results = results;
    }


    public int getIs_attempt() {
        return is_attempt;
    }

    public void setIs_attempt(int is_attempt) {
        this.is_attempt = is_attempt;
    }

    public AttemptScore getAttemptScore() {
        return attemptScore;
    }

    public void setAttemptScore(AttemptScore attemptScore) {
        this.attemptScore = attemptScore;
    }

    public String getTotal_score() {
        return total_score;
    }

    public void setTotal_score(String total_score) {
        this.total_score = total_score;
    }

    public String getTotal_score_gain() {
        return total_score_gain;
    }

    public void setTotal_score_gain(String total_score_gain) {
        this.total_score_gain = total_score_gain;
    }
}
