/*
 * Tests the lesson details screen, reached from My courses through the course details of Selling
 * Basics. Starting a lesson must open the viewer that matches its source type and record
 * attendance. An unattempted quiz hides the move-to-next control. Completing a lesson shows the
 * next one with only its own links, and completing the last lesson completes the course. A refused
 * completion shows the server's message, and a long description collapses behind a More link. main
 * and nav persist across openLesson calls in one test, so later lessons are reached by popping
 * back to the course details, and the tall screen keeps the controls laid out.
 */
package com.garvavel.elearning.uipckg.ui.courselessonpkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.garvavel.elearning.BackendTest;
import com.garvavel.elearning.R;
import com.garvavel.elearning.uipckg.Assessment.AttemptQuiz;
import com.garvavel.elearning.uipckg.MainActivity;
import com.garvavel.elearning.uipckg.ui.PlayerViewGarvavel;
import com.garvavel.elearning.uipckg.ui.WebViewPdfPPT;
import com.garvavel.elearning.uipckg.ui.YoutubePlayer;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@Config(qualifiers = "h1200dp")
public class LessonTest extends BackendTest {

    /**
     * main stays null until the first openLesson, and that decides whether openLesson builds the
     * activity or only navigates back.
     */
    private MainActivity main;
    private NavController nav;

    /** Opens a lesson of Selling Basics from My courses, through the course details. */
    private void openLesson(String title) {
        if (main == null) {
            logIn("asha@example.com");
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            nav = Navigation.findNavController(main, R.id.nav_host_fragment);
            ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_mycourses);
            waitFor(() -> find("Selling Basics") != null);
            ((View) find("Selling Basics").getParent()).performClick();
        } else {
            // One pop leaves the lesson details where the previous call ended and returns to the
            // course details.
            nav.popBackStack();
        }
        // Checking the destination as well as the title makes the match come from the course
        // details, not from a view left over on the lesson screen.
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.all_leasson_fragment && find(title) != null);
        ((View) find(title).getParent()).performClick();
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.lesson_details_fragment && find(title) != null);
    }

    private TextView find(String text) {
        return find(main.findViewById(R.id.nav_host_fragment), text);
    }


    private Intent startLesson() {
        // The start control sends its intent later, so peekNextStartedActivity, which does not
        // consume the intent, is polled first. getNextStartedActivity then takes it.
        main.findViewById(R.id.textView4).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void startOpensTheViewerOfTheSourceType() {
        openLesson("Welcome to selling");
        // The lesson screen darkens the status bar.
        assertEquals(Color.BLACK, main.getWindow().getStatusBarColor());
        Intent video = startLesson();
        assertEquals(PlayerViewGarvavel.class.getName(), video.getComponent().getClassName());
        // A video lesson passes the bare file name, not the full upload URL.
        assertEquals("selling_intro.mp4", video.getStringExtra("vedio_url"));

        openLesson("Listening to the customer");
        Intent youtube = startLesson();
        assertEquals(YoutubePlayer.class.getName(), youtube.getComponent().getClassName());
        assertEquals("M7lc1UVf-VE", youtube.getStringExtra("video_id"));

        openLesson("Closing the sale");
        Intent document = startLesson();
        assertEquals(WebViewPdfPPT.class.getName(), document.getComponent().getClassName());
        assertEquals(2, document.getIntExtra("source_type", 0));
        // Starting the document lesson, lesson 3, sets its attend_status in the backend to 2.
        assertEquals(2, backend.find("employee_lessons", "lesson_id", "3").get("attend_status").getAsInt());
    }

    @Test
    public void quizButtonOpensTheLessonQuiz() {
        openLesson("Listening to the customer");
        TextView quiz = main.findViewById(R.id.quiz);
        assertEquals("Attempt Quiz", quiz.getText().toString());
        // An unattempted quiz holds the lesson back.
        assertEquals(View.GONE, main.findViewById(R.id.moveToNext).getVisibility());
        quiz.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AttemptQuiz.class.getName(), intent.getComponent().getClassName());
        // The quiz receives the lesson id 2 and the user's enrollment id 101 for Selling Basics.
        assertEquals(2, intent.getIntExtra("lesson_id", 0));
        assertEquals(101, intent.getIntExtra("emp_course_id", 0));
    }

    @Test
    public void completingShowsTheNextLessonWithOnlyItsOwnLinks() {
        openLesson("Welcome to selling");
        LinearLayout links = main.findViewById(R.id.mainLayLink);
        // The first lesson has two links and no short description.
        assertEquals(2, links.getChildCount());
        assertEquals(View.GONE, main.findViewById(R.id.shortDesc).getVisibility());

        main.findViewById(R.id.moveToNext).performClick();
        waitFor(() -> find("Listening to the customer") != null);
        // The same container now holds one link, not three, so moving on clears the old links
        // before adding the new lesson's links, numbered from "1)".
        assertEquals(1, links.getChildCount());
        assertEquals("1)https://example.com/selling/listening", ((TextView) links.getChildAt(0)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.shortDesc).getVisibility());
    }

    @Test
    public void completingTheLastLessonCompletesTheCourse() {
        openLesson("Closing the sale");
        assertEquals(View.GONE, main.findViewById(R.id.textView3).getVisibility());
        // Starting the lesson is what makes moveToNext appear on this lesson, so the test waits
        // for it to become visible.
        startLesson();
        waitFor(() -> main.findViewById(R.id.moveToNext).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.moveToNext).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("Course completed successfully",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // Completing the last lesson sets enrollment 101's attend_status to 4 in the backend.
        assertEquals(4, backend.find("employee_courses", "id", "101").get("attend_status").getAsInt());
    }

    @Test
    public void refusedCompletionShowsTheServerMessage() {
        // This route replaces the backend's answer for the completion call with an error status,
        // and the dialog must show its msg word for word.
        backend.route("courses/employeeCourseAndLessonStatuscompleted", request -> "{\"status\":\"error\",\"msg\":\"Watch the whole lesson first.\"}");
        openLesson("Welcome to selling");
        main.findViewById(R.id.moveToNext).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("Watch the whole lesson first.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void longDescriptionCollapsesAndExpands() {
        openLesson("Closing the sale");
        TextView description = main.findViewById(R.id.shortDescMain);
        // Once the text ends with ".. More", it holds a ClickableSpan. Clicking the first span
        // replaces the text with the full description, ending at the sixth step.
        waitFor(() -> description.getText().toString().endsWith(".. More"));
        Spanned collapsed = (Spanned) description.getText();
        collapsed.getSpans(0, collapsed.length(), ClickableSpan.class)[0].onClick(description);
        assertTrue(description.getText().toString().trim().endsWith("6. Hand over to delivery and support."));
    }
}
