package com.garvavel.elearning.uipckg.ui.home.model;

/**
 * Gson reply of the course calls: the categories with their courses.
 */
public class HomeViewPoJo {
}
