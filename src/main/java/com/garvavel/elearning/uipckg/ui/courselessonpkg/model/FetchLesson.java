/*
 * Request body Gson writes for the lessons call. Callers fill it from Session (org_db, eid) and
 * from the course (id parsed to int, emp_course_id) before passing it to the view model.
 */
package com.garvavel.elearning.uipckg.ui.courselessonpkg.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson body of the lessons call.
 */
public class FetchLesson {
    @SerializedName("dbname")
    @Expose
    String dbname;
    @SerializedName("key")
    @Expose
    String key;
    /**
     * Primitive ints can't be left out like null strings, so any id not set is sent as 0.
     */
    @SerializedName("courseid")
    @Expose
    int courseid;
    /**
     * The employee's enrolment in the course, copied from Course or Results.
     */
    @SerializedName("emp_course_id")
    @Expose
    int emp_course_id;
    @SerializedName("empid")
    @Expose
    int empid;

    public void setDbname(String dbname) {
        this.dbname = dbname;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setCourseid(int courseid) {
        this.courseid = courseid;
    }

    public void setEmp_course_id(int emp_course_id) {
        this.emp_course_id = emp_course_id;
    }

    public void setEmpid(int empid) {
        this.empid = empid;
    }
}
