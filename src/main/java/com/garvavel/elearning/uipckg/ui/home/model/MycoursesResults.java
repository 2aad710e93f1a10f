package com.garvavel.elearning.uipckg.ui.home.model;

/**
 * Element type of MyCoursePojo's results. Nothing reads MyCoursePojo, so it holds no fields.
 */
public class MycoursesResults {
}
