/*
 * Callback that receives the Lesson a user selects.
 */
package com.garvavel.elearning.uipckg.ui.home.model;

import com.garvavel.elearning.uipckg.ui.courselessonpkg.model.Lesson;

public interface LessonClickListner {
    void OnLessonSelected(Lesson lesson);
}
