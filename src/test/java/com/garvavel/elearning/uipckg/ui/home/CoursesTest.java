/*
 * Tests course browsing on the home and My courses tabs against the backend. It covers the
 * category chips and course lists, a category's own course page, and a course's details with
 * lesson statuses and related courses. It also covers Back from a related course, taking a
 * completed course again, and the error dialog when the server is down. startMain sets main and
 * nav and waits for a known course title. The other helpers search the navigation host for shown
 * text views by their text.
 */
package com.garvavel.elearning.uipckg.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.garvavel.elearning.BackendTest;
import com.garvavel.elearning.R;
import com.garvavel.elearning.uipckg.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

// A tall screen, so every row is laid out.
@Config(qualifiers = "h1200dp")
public class CoursesTest extends BackendTest {

    private MainActivity main;
    private NavController nav;

    /**
     * With myCourses false, the screen stays on home, the start destination. Either way, the wait
     * for Selling Basics means the list has loaded.
     */
    private void startMain(boolean myCourses) {
        logIn("asha@example.com");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        nav = Navigation.findNavController(main, R.id.nav_host_fragment);
        if (myCourses) ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_mycourses);
        waitFor(() -> find("Selling Basics") != null);
    }

    /** The shown TextView with this text, or null. */
    private TextView find(String text) {
        return find(main.findViewById(R.id.nav_host_fragment), text);
    }


    /** Clicks a course card by its name, then waits for the course details. */
    private void openCourse(String name) {
        ((View) find(name).getParent()).performClick();
        // The test also waits for at least one lesson row, because lessonStatus reads rows and
        // fails on a null find.
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.all_leasson_fragment
                && ((RecyclerView) main.findViewById(R.id.lesson_rec)).getChildCount() > 0);
    }

    private String lessonStatus(String title) {
        // A lesson's status view is a sibling of its title inside the same row, so it is found
        // through the title's parent.
        return ((TextView) ((ViewGroup) find(title).getParent()).findViewById(R.id.lesson_status)).getText().toString();
    }

    private String alertMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void homeListsCategoriesAndAChipOpensItsCourses() {
        startMain(false);
        // Five categories: the first four chips in the top row, the fifth below.
        LinearLayout row1 = main.findViewById(R.id.hor_lay_1), row2 = main.findViewById(R.id.hor_lay_2);
        waitFor(() -> row1.getChildCount() == 4);
        assertEquals(1, row2.getChildCount());
        assertEquals("Compliance", ((TextView) row2.getChildAt(0).findViewById(R.id.category_name)).getText().toString());
        // The home list holds one entry per category, 5 in all.
        assertEquals(5, ((RecyclerView) main.findViewById(R.id.parent_rec)).getAdapter().getItemCount());
        assertNotNull(find("Product Tour"));

        // Tapping a chip opens that category's page, titled with its name and listing its 2
        // courses.
        find("Sales").performClick();
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.all_courses_category && find("Negotiation") != null);
        assertEquals("Sales", ((TextView) main.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.parent_rec_all_courses)).getAdapter().getItemCount());
        assertNotNull(find("Selling Basics"));

        // imageView4 on the category page returns to home.
        main.findViewById(R.id.imageView4).performClick();
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.navigation_home);
    }

    @Test
    public void myCoursesListsOnlyTheUsersCourses() {
        startMain(true);
        // My courses hides the category chips.
        assertEquals(View.GONE, main.findViewById(R.id.category_horizontal_view).getVisibility());
        waitFor(() -> find("Fire Safety") != null);
        // Only the user's 2 enrolled courses are listed; other seeded courses such as Negotiation
        // and Product Tour must be absent.
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.parent_rec)).getAdapter().getItemCount());
        assertNull(find("Negotiation"));
        assertNull(find("Product Tour"));
    }

    @Test
    public void myCoursesShowLaterCategoriesWhenTheFirstHasNoCourses() {
        // The answer below reuses the seeded course JSON, so it describes a real course. The first
        // category's list is empty and the second holds that course.
        String course = backend.find("courses", "course_name", "Fire Safety").toString();
        backend.route("courses/fetchAllCoursesByDifferentType", request -> "{\"numResults\":2,\"results\":["
                + "{\"id\":\"1\",\"category_name\":\"Sales\",\"category_name_icon\":\"\",\"courses\":[]},"
                + "{\"id\":\"2\",\"category_name\":\"Safety\",\"category_name_icon\":\"\",\"courses\":[" + course + "]}]}");
        // startMain is not used here because it waits for Selling Basics, which this answer does
        // not contain.
        logIn("asha@example.com");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_mycourses);
        waitFor(() -> find("Fire Safety") != null);
        // Both categories stay in the list, so an empty first category does not stop the second
        // one's courses from showing.
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.parent_rec)).getAdapter().getItemCount());
    }

    @Test
    public void courseCardOpensDetailsAndBackFromARelatedCourseReturnsToIt() {
        startMain(true);
        openCourse("Selling Basics");
        // The details show the course duration and its description.
        assertNotNull(find("45 Min."));
        assertNotNull(find("How a sale is opened and closed."));
        assertEquals("Completed", lessonStatus("Welcome to selling"));
        assertEquals("Started", lessonStatus("Listening to the customer"));
        assertEquals("Not started", lessonStatus("Closing the sale"));
        assertNotNull(find("Negotiation"));
        // Only a completed course can be taken again.
        assertEquals(View.GONE, main.findViewById(R.id.take_course_again).getVisibility());

        // A related course opens its own details; Back shows the first course again.
        ((View) find("Negotiation").getParent()).performClick();
        // Anchors belongs to Negotiation, so its presence shows that the related course's details
        // replaced the first course's.
        waitFor(() -> find("Anchors") != null);
        assertNull(find("Closing the sale"));
        // Back must return to the first course's details, with its lessons, description and
        // related courses.
        main.onBackPressed();
        waitFor(() -> find("Closing the sale") != null);
        assertNotNull(find("How a sale is opened and closed."));
        assertNull(find("Anchors"));
        assertNotNull(find("Negotiation"));
    }

    @Test
    public void takeCourseAgainResetsProgress() {
        startMain(true);
        waitFor(() -> find("Fire Safety") != null);
        openCourse("Fire Safety");
        assertEquals("Completed", lessonStatus("Raising the alarm"));
        main.findViewById(R.id.take_course_again).performClick();
        // The reset ends asynchronously, so the test waits for the status text to change. The
        // dialog, the hidden button and attend_status 0 for enrollment 102 follow from that.
        waitFor(() -> "Not started".equals(lessonStatus("Raising the alarm")));
        assertEquals("Not started", lessonStatus("Using an extinguisher"));
        assertEquals(View.GONE, main.findViewById(R.id.take_course_again).getVisibility());
        assertEquals("Your progress is cleared: you can take the course again.", alertMessage());
        JsonElement status = backend.find("employee_courses", "id", "102").get("attend_status");
        assertEquals(0, status.getAsInt());
    }

    @Test
    public void courseCardShowsAnErrorWhenTheServerFails() {
        startMain(true);
        // The backend stops after the list has loaded, so only the click's request fails, and the
        // controller stays on My courses.
        backend.stop();
        ((View) find("Selling Basics").getParent()).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("Something went wrong", alertMessage());
        assertEquals(R.id.navigation_mycourses, nav.getCurrentDestination().getId());
    }
}
