/*
 * Carries the request for one lesson quiz: key, database name, employee id, lesson id and
 * employee-course id. AttemptQuiz's loadQuiz passes them all to the constructor, and Gson writes
 * each under its SerializedName key.
 */
package com.garvavel.elearning.uipckg.Assessment.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson body of the lesson-quiz call.
 */
public class FetchLessonQuiz {
    @SerializedName("key")
    @Expose
    String key;
    @SerializedName("dbname")
    @Expose
    String dbname;
    @SerializedName("empid")
    @Expose
    String empid;
    @SerializedName("lesson_id")
    @Expose
    int lesson_id;
    @SerializedName("emp_course_id")
    @Expose
    int emp_course_id;

    public FetchLessonQuiz(String key, String dbname, String empid, int lesson_id, int emp_course_id) {
        this.key = key;
        this.dbname = dbname;
        this.empid = empid;
        this.lesson_id = lesson_id;
        this.emp_course_id = emp_course_id;
    }
}
