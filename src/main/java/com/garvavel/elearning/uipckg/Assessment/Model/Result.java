/*
 * Holds one quiz question read by Gson, with its id, text and option list; each Option pairs an id
 * with its text. AttemptQuiz draws each option as a radio button whose view id is the option id,
 * and sends question_id back with the chosen option_id.
 */
package com.garvavel.elearning.uipckg.Assessment.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One question of a lesson quiz, with its options.
 */
public class Result {
    @SerializedName("question_id")
    @Expose
    private int questionId;
    @SerializedName("question")
    @Expose
    private String question;
    @SerializedName("options")
    @Expose
    private List<Option> options;

    public int getQuestionId() {
        return questionId;
    }

    public String getQuestion() {
        return question;
    }

    public List<Option> getOptions() {
        return options;
    }

    public static class Option {
        @SerializedName("option_id")
        @Expose
        private int optionId;
        @SerializedName("option_text")
        @Expose
        private String optionText;

        public int getOptionId() {
            return optionId;
        }

        public String getOptionText() {
            return optionText;
        }
    }
}
