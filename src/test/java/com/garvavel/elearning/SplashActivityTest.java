/*
 * Checks where the splash screen sends the user. With no login flag in the session, it finishes
 * and starts the login screen, which must have its email, password and forgotten-password views.
 * With the flag set to 1, it starts the main screen instead. Both tests use startSplash, which
 * runs the splash through full setup and returns the intent it started.
 */
package com.garvavel.elearning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.garvavel.elearning.uipckg.MainActivity;
import com.garvavel.elearning.uipckg.Session;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class SplashActivityTest extends BackendTest {

    /**
     * Asserting isFinishing first proves that the splash closes itself instead of staying under
     * the next screen. The intent comes from the Robolectric shadow's record of started
     * activities, so it is null when nothing was started.
     */
    private Intent startSplash() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(controller.get().isFinishing());
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    @Test
    public void withoutSessionOpensLogin() {
        Intent next = startSplash();
        assertEquals(Login.class.getName(), next.getComponent().getClassName());
        Login login = Robolectric.buildActivity(Login.class, next).setup().get();
        assertNotNull(login.findViewById(R.id.email));
        assertNotNull(login.findViewById(R.id.password));
        assertNotNull(login.findViewById(R.id.txtforgetID));
    }

    @Test
    public void loggedInOpensMain() {
        // The flag must be set before startSplash, because the splash decides during setup.
        Session.getInstance(RuntimeEnvironment.getApplication()).setInt("is_login", 1);
        assertEquals(MainActivity.class.getName(), startSplash().getComponent().getClassName());
    }
}
