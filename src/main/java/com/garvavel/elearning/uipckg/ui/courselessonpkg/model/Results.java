/*
 * Gson model of one course with the employee's progress, its lessons and related courses, read
 * from the lessons reply's "results". CourseDetailsFragment binds it and compares its id to tell
 * whether a new selection is the same course.
 */
package com.garvavel.elearning.uipckg.ui.courselessonpkg.model;

import com.garvavel.elearning.uipckg.ui.home.model.Course;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One course with the employee's progress on it (attend_status 0 not started, 2 started,
 * 4 completed), its lessons and related courses. The three texts are Base64 HTML, as a course's
 * description.
 */
public class Results {
    /**
     * Kept as a string: compared with equals in CourseDetailsFragment and parsed to int for
     * FetchLesson.
     */
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * The enrolment id sent as emp_course_id in both the reset and the refetch requests.
     */
    @SerializedName("emp_course_id")
    @Expose
    private int emp_course_id;
    /**
     * A missing field leaves 0. Only the value 4 shows the "take course again" button.
     */
    @SerializedName("attend_status")
    @Expose
    private int attend_status;
    @SerializedName("course_name")
    @Expose
    private String courseName;
    @SerializedName("duration")
    @Expose
    private String duration;
    @SerializedName("thumbnail_image")
    @Expose
    private String thumbnailImage;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("what_you_learn")
    @Expose
    private String whatYouLearn;
    @SerializedName("requirements")
    @Expose
    private String requirements;
    /**
     * Null unless the reply has "lessons"; LessonAdapter then shows no rows.
     */
    @SerializedName("lessons")
    @Expose
    private List<Lesson> lessons = null;
    /**
     * Shown as cards through HomeRecChildAdapter; a null or empty list hides the related heading.
     */
    @SerializedName("related_courses")
    @Expose
    private List<Course> relatedCourses = null;

    public String getId() {
        return id;
    }

    public int getEmp_course_id() {
        return emp_course_id;
    }

    public int getAttend_status() {
        return attend_status;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getDuration() {
        return duration;
    }

    public String getThumbnailImage() {
        return thumbnailImage;
    }

    public String getDescription() {
        return description;
    }

    public String getWhatYouLearn() {
        return whatYouLearn;
    }

    public String getRequirements() {
        return requirements;
    }

    public List<Lesson> getLessons() {
        return lessons;
    }

    public List<Course> getRelatedCourses() {
        return relatedCourses;
    }
}
