package com.garvavel.elearning.uipckg.ui.courselessonpkg.model;

/**
 * Gson reply of the lessons call: the course with its lessons.
 */
public class CourseLessonModel {
}
