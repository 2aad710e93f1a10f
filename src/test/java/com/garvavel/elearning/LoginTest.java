/*
 * Drives the Login screen through its form against the backend for success, wrong pin, server
 * failure and empty pin. The static submit helper is shared with other tests. On success the
 * session must be filled and MainActivity started; on failure a dialog shows and the session stays
 * logged out.
 */
package com.garvavel.elearning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.garvavel.elearning.uipckg.MainActivity;
import com.garvavel.elearning.uipckg.Session;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class LoginTest extends BackendTest {

    private Login login;

    /** Opens Login, fills in the form and presses the button, as the user does. */
    static Login submit(String email, String pin) {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        ((EditText) login.findViewById(R.id.email)).setText(email);
        ((EditText) login.findViewById(R.id.password)).setText(pin);
        // Runs the main looper once so the text changes are processed before the click.
        waitFor(() -> true);
        // The login button has no id: it is the form's only Button.
        ViewGroup form = (ViewGroup) login.findViewById(R.id.email).getParent();
        // Clicks every Button child of the form; with only one Button present, that is one click.
        for (int i = 0; i < form.getChildCount(); i++)
            if (form.getChildAt(i) instanceof Button) form.getChildAt(i).performClick();
        return login;
    }

    @Test
    public void successStoresSessionAndOpensMain() {
        login = submit("asha@example.com", "1234");
        // Login is asynchronous, so the test waits until a started activity is recorded.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Session session = Session.getInstance(login);
        assertEquals(1, session.getInt("is_login"));
        assertEquals("Asha Rao", session.get("username"));
        assertEquals("7", session.get("id"));
        assertEquals("garvavel_demo", session.get("org_db"));

        // The next start prefills the stored email.
        Login again = Robolectric.buildActivity(Login.class).setup().get();
        // The stored session outlives the first Login instance, so a new one reads the email back
        // from it.
        assertEquals("asha@example.com", ((EditText) again.findViewById(R.id.email)).getText().toString());
    }

    @Test
    public void wrongPinShowsServerMessage() {
        login = submit("asha@example.com", "9999");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Invalid email or password.", message.getText().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
        // A failed login leaves is_login at 0.
        assertEquals(0, Session.getInstance(login).getInt("is_login"));
    }

    @Test
    public void serverErrorShowsTheFailureDialog() {
        // Replaces the login endpoint's handler with one that throws, so the request fails on the
        // server side.
        backend.route("mobileapp/LoginHrms", request -> {
            throw new IllegalStateException("server down");
        });
        login = submit("asha@example.com", "1234");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Entered email/password might be wrong", message.getText().toString());
        // The progress bar is hidden again once the failure is handled.
        assertEquals(View.GONE, login.findViewById(R.id.progressBar2).getVisibility());
    }

    @Test
    public void emptyPasswordIsAFieldError() {
        // An empty pin is rejected on the field before any request, so no dialog appears and the
        // email field has no error.
        login = submit("asha@example.com", "");
        EditText password = login.findViewById(R.id.password);
        assertEquals("Please enter valid password.", String.valueOf(password.getError()));
        assertNull(((EditText) login.findViewById(R.id.email)).getError());
        assertTrue(ShadowDialog.getLatestDialog() == null);
    }
}
