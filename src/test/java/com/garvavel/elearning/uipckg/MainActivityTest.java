/*
 * Drives the main screen after a login. The drawer header must show the logged-in user's name and
 * email. The bottom navigation and the drawer must move one NavController between the same
 * destinations and retitle the toolbar to match. The drawer's remaining items must start the quiz
 * list, the password reset and, for logout, the login screen. startMain logs in before building
 * the activity, so the session already holds the user when the activity reads it.
 */
package com.garvavel.elearning.uipckg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.garvavel.elearning.BackendTest;
import com.garvavel.elearning.Login;
import com.garvavel.elearning.R;
import com.garvavel.elearning.uipckg.Assessment.Quiz_List_fragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends BackendTest {

    /**
     * The condition is true at once, so this waitFor matters only for the work it lets run before
     * returning, not for anything it waits on.
     */
    private MainActivity startMain() {
        logIn("asha@example.com");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> true);
        return main;
    }

    @Test
    public void drawerHeaderShowsUserAndDestinationsSetTitles() {
        MainActivity main = startMain();
        NavigationView drawer = main.findViewById(R.id.navView);
        // Header 0 is the drawer's first header view; its username and position views carry the
        // user's name and email.
        assertEquals("Asha Rao", ((TextView) drawer.getHeaderView(0).findViewById(R.id.username)).getText().toString());
        assertEquals("asha@example.com", ((TextView) drawer.getHeaderView(0).findViewById(R.id.position)).getText().toString());

        Toolbar toolbar = main.findViewById(R.id.toolbar);
        NavController nav = Navigation.findNavController(main, R.id.nav_host_fragment);
        // Home is the start destination, so right after setup the controller sits on it and the
        // toolbar shows its label.
        assertEquals(R.id.navigation_home, nav.getCurrentDestination().getId());
        assertEquals("Home", toolbar.getTitle().toString());

        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_mycourses);
        waitFor(() -> true);
        assertEquals(R.id.navigation_mycourses, nav.getCurrentDestination().getId());
        assertEquals("My Courses", toolbar.getTitle().toString());

        // The drawer holds the same destinations.
        drawer.getMenu().performIdentifierAction(R.id.navigation_home, 0);
        waitFor(() -> true);
        assertEquals(R.id.navigation_home, nav.getCurrentDestination().getId());
        assertEquals("Home", toolbar.getTitle().toString());
    }

    @Test
    public void drawerOpensAssessmentsAndResetPasswordAndLogsOut() {
        MainActivity main = startMain();
        NavigationView drawer = main.findViewById(R.id.navView);

        drawer.getMenu().performIdentifierAction(R.id.navigation_assessments, 0);
        // Assessments starts a separate activity instead of a navigation destination, so the check
        // reads the started intent and not the controller.
        assertEquals(Quiz_List_fragment.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        drawer.getMenu().performIdentifierAction(R.id.reset_password, 0);
        assertEquals(ResetPassword.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Logout must do four things at once: start login, clear the task, finish the main screen
        // and set is_login back to 0.
        drawer.getMenu().performIdentifierAction(R.id.logout_user, 0);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Login.class.getName(), next.getComponent().getClassName());
        // Clearing the task takes effect only together with a new task.
        int clearTask = Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK;
        // Masking with both flags requires both to be set and allows any others. For example, an
        // intent carrying only FLAG_ACTIVITY_CLEAR_TASK masks to a value without NEW_TASK, and the
        // check fails.
        assertEquals(clearTask, next.getFlags() & clearTask);
        assertTrue(main.isFinishing());
        assertEquals(0, Session.getInstance(main).getInt("is_login"));
    }
}
