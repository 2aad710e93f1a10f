package com.garvavel.elearning.uipckg.ui.courselessonpkg.model;

/**
 * Gson body of the lessons call.
 */
public class FetchLesson {
}
