/*
 * Runs a lesson's quiz screen for a seed user: it answers two questions, submits them, then checks
 * the stored attempt, the lesson's is_attempt flag and the results screen. Reopening the screen
 * with is_attempt 1 skips the questions and forwards to the same result, so both paths are checked
 * by one helper.
 */
package com.garvavel.elearning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.garvavel.elearning.uipckg.Assessment.AttemptQuiz;
import com.garvavel.elearning.uipckg.Assessment.Results_activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class LessonQuizTest extends BackendTest {

    /**
     * Builds the screen for lesson 2 of employee course 101. isAttempt 0 shows the questions; 1
     * forwards to the result, as the test below shows.
     */
    private AttemptQuiz open(int isAttempt) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AttemptQuiz.class)
                .putExtra("lesson_id", 2).putExtra("is_attempt", isAttempt).putExtra("emp_course_id", 101);
        return Robolectric.buildActivity(AttemptQuiz.class, intent).setup().get();
    }

    @Test
    public void quizIsAnsweredSubmittedAndShowsItsResult() {
        logIn("asha@example.com");
        AttemptQuiz quiz = open(0);
        View submit = quiz.findViewById(R.id.submit);
        // The submit button becomes visible only after the questions have loaded, so its
        // visibility is the wait condition.
        waitFor(() -> submit.getVisibility() == View.VISIBLE);
        LinearLayout questions = quiz.findViewById(R.id.questions_lay);
        // The layout alternates a question TextView and its RadioGroup. Child 0 is question 1's
        // text, child 1 its group and child 3 the second group; check takes button ids.
        assertEquals("1. Who should talk most in a first call?", ((TextView) questions.getChildAt(0)).getText().toString());
        ((RadioGroup) questions.getChildAt(1)).check(2);
        ((RadioGroup) questions.getChildAt(3)).check(4);
        submit.performClick();
        waitFor(quiz::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(quiz).getResultCode());
        // Exactly one attempt row exists after a single submit.
        assertEquals(1, backend.table("lesson_quiz_attempts").size());
        // The lesson now counts its quiz as attempted.
        assertEquals(1, backend.find("employee_lessons", "lesson_id", "2").get("is_attempt").getAsInt());
        checkResult(shadowOf(quiz).getNextStartedActivity());

        // Opened again ("View Quiz Result"), it goes straight to the result.
        AttemptQuiz again = open(1);
        waitFor(again::isFinishing);
        checkResult(shadowOf(again).getNextStartedActivity());
    }

    /**
     * Both the submit path and the reopen path must produce the same result: 1 of 2, with the
     * chosen and correct answers in each row.
     */
    private static void checkResult(Intent intent) {
        assertEquals(Results_activity.class.getName(), intent.getComponent().getClassName());
        Results_activity results = Robolectric.buildActivity(Results_activity.class, intent).setup().get();
        assertEquals("Listening to the customer", results.getTitle().toString());
        assertEquals("Total Score 1/2", ((TextView) results.findViewById(R.id.total_score)).getText().toString());
        LinearLayout rows = results.findViewById(R.id.main_lay);
        assertEquals(2, rows.getChildCount());
        assertEquals("The customer", ((TextView) rows.getChildAt(0).findViewById(R.id.selected_answer)).getText().toString());
        assertTrue(((TextView) rows.getChildAt(1).findViewById(R.id.actual_answer)).getText().toString().equals("Wait"));
    }
}
