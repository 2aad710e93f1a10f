package com.garvavel.elearning.uipckg.Assessment.Model;

/**
 * Gson body of the lesson-quiz call.
 */
public class FetchLessonQuiz {
}
