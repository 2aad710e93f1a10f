/*
 * Gson model of one lesson in the lessons reply. Only emp_course_id has a setter; every other
 * field is read-only after parsing.
 */
package com.garvavel.elearning.uipckg.ui.courselessonpkg.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One lesson with the employee's progress on it. source_type: 1 video, 2 PDF, 3 PPT, 4 YouTube.
 * attend_status: 0 not started, 2 started, 4 completed. content_text and short_description are
 * Base64 HTML; related_articles_links is a comma-separated list of URLs.
 */
public class Lesson {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("course_id")
    @Expose
    private String courseId;
    /**
     * The only field with a setter, so it can be changed after Gson has filled the object.
     */
    @SerializedName("emp_course_id")
    @Expose
    private int emp_course_id;
    @SerializedName("lesson_title")
    @Expose
    private String lessonTitle;
    /**
     * Read only through its getter; LessonAdapter lists lessons in the order the reply gives them,
     * not by this number.
     */
    @SerializedName("order_number")
    @Expose
    private int orderNumber;
    @SerializedName("is_last_lesson")
    @Expose
    private int is_last_lesson;
    @SerializedName("source_type")
    @Expose
    private int source_type;
    @SerializedName("file_path")
    @Expose
    private String filePath;
    /**
     * A reply without this field leaves 0, which LessonAdapter shows as not started.
     */
    @SerializedName("attend_status")
    @Expose
    private int attend_status;
    @SerializedName("is_quiz")
    @Expose
    private int is_quiz;
    @SerializedName("is_attempt")
    @Expose
    private int is_attempt;
    /**
     * Kept as the raw comma-separated string; readers split it themselves.
     */
    @SerializedName("related_articles_links")
    @Expose
    private String relatedArticlesLinks;
    /**
     * The getter returns it still Base64-encoded.
     */
    @SerializedName("content_text")
    @Expose
    private String contentText;
    @SerializedName("short_description")
    @Expose
    private String shortDescription;

    public String getId() {
        return id;
    }

    public String getCourseId() {
        return courseId;
    }

    public int getEmp_course_id() {
        return emp_course_id;
    }

    public void setEmp_course_id(int emp_course_id) {
        this.emp_course_id = emp_course_id;
    }

    public String getLessonTitle() {
        return lessonTitle;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    public int getIs_last_lesson() {
        return is_last_lesson;
    }

    public int getSource_type() {
        return source_type;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getAttend_status() {
        return attend_status;
    }

    public int getIs_quiz() {
        return is_quiz;
    }

    public int getIs_attempt() {
        return is_attempt;
    }

    public String getRelatedArticlesLinks() {
        return relatedArticlesLinks;
    }

    public String getContentText() {
        return contentText;
    }

    public String getShortDescription() {
        return shortDescription;
    }
}
