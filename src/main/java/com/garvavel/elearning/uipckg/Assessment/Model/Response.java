/*
 * Maps one question's result within an attempt from JSON with Gson: the question, the option the
 * user chose, the answer, and the marks available and achieved. Every field is either a boxed type
 * or a string, so each one is null when its key is missing from the JSON.
 */
package com.garvavel.elearning.uipckg.Assessment.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Response {

    /**
     * Marks are strings, so parse them before adding up a score.
     */
    @SerializedName("marks")
    @Expose
    private String marks;

    public String getMarks() {
        return marks;
    }

    public void setMarks(String marks) {
        this.marks = marks;
    }

    public String getMarks_achieved() {
        return marks_achieved;
    }

    public void setMarks_achieved(String marks_achieved) {
        this.marks_achieved = marks_achieved;
    }

    /**
     * This field is declared after its accessors, but Gson maps it by its annotation, so its
     * position in the class has no effect.
     */
    @SerializedName("marks_achieved")
    @Expose
    private String marks_achieved;

    @SerializedName("question_id")
    @Expose
    private Integer questionId;
    @SerializedName("question")
    @Expose
    private String question;
    @SerializedName("select_option_id")
    @Expose
    private Integer selectOptionId;
    @SerializedName("select_option_text")
    @Expose
    private String selectOptionText;
    /**
     * answer_id is a String while select_option_id is an Integer, so checking whether the chosen
     * option is the answer needs a conversion, for example comparing
     * String.valueOf(selectOptionId) with answerId.
     */
    @SerializedName("answer_id")
    @Expose
    private String answerId;
    @SerializedName("answer_text")
    @Expose
    private String answerText;

    public Integer getQuestionId() {
        return questionId;
    }

    public void setQuestionId(Integer questionId) {
        this.questionId = questionId;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public Integer getSelectOptionId() {
        return selectOptionId;
    }

    public void setSelectOptionId(Integer selectOptionId) {
        this.selectOptionId = selectOptionId;
    }

    public String getSelectOptionText() {
        return selectOptionText;
    }

    public void setSelectOptionText(String selectOptionText) {
        this.selectOptionText = selectOptionText;
    }

    public String getAnswerId() {
        return answerId;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public String getAnswerText() {
        return answerText;
    }

    public void setAnswerText(String answerText) {
        this.answerText = answerText;
    }
}
