/*
 * Covers the forgot-password and change-password screens. Forgot-password is reached through
 * Login's link carrying the typed email; change-password needs a logged-in session. On success
 * each screen returns to Login, finishes and shows a toast; each failure is read from the latest
 * alert dialog.
 */
package com.garvavel.elearning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.garvavel.elearning.uipckg.ForgotPassword;
import com.garvavel.elearning.uipckg.ResetPassword;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PasswordTest extends BackendTest {

    /**
     * The id belongs to the TextInputLayout, so the text goes into its inner EditText.
     */
    private static void type(Activity activity, int layoutId, String text) {
        ((TextInputLayout) activity.findViewById(layoutId)).getEditText().setText(text);
    }

    /**
     * Waits because the alert appears only after the screen's check or request finishes.
     */
    private static String alertMessage() {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Passes only if Login was started and this screen is finishing, so back does not return to
     * it.
     */
    private static void assertOpensLogin(Activity activity) {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(Login.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    private ForgotPassword forgot(String email) {
        // Login's link opens the screen with the typed email.
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        ((TextView) login.findViewById(R.id.email)).setText(email);
        // The link's intent carries the typed email, so the screen opens already filled in.
        login.findViewById(R.id.txtforgetID).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        ForgotPassword screen = Robolectric.buildActivity(ForgotPassword.class, intent).setup().get();
        screen.findViewById(R.id.submit).performClick();
        return screen;
    }

    @Test
    public void forgotPasswordForKnownEmailReturnsToLogin() {
        ForgotPassword screen = forgot("ben@example.com");
        assertOpensLogin(screen);
        assertEquals("Your password has been sent to ben@example.com.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void forgotPasswordForUnknownEmailShowsMessage() {
        forgot("nobody@example.com");
        assertEquals("This email is not registered.", alertMessage());
    }

    @Test
    public void forgotPasswordNeedsAnEmail() {
        forgot("");
        assertEquals("Please enter email id.", alertMessage());
    }

    private ResetPassword reset(String old, String fresh, String confirm) {
        // The change-password screen works on the stored session, so a user is logged in first.
        logIn("asha@example.com");
        ResetPassword screen = Robolectric.buildActivity(ResetPassword.class).setup().get();
        type(screen, R.id.old_password, old);
        type(screen, R.id.new_password, fresh);
        type(screen, R.id.confirm_password, confirm);
        screen.findViewById(R.id.submit).performClick();
        return screen;
    }

    @Test
    public void changedPasswordLogsOutAndIsNeededNext() {
        ResetPassword screen = reset("1234", "5678", "5678");
        assertOpensLogin(screen);
        assertEquals("Password changed successfully", ShadowToast.getTextOfLatestToast());
        // The backend now holds the new pin for user 7.
        assertEquals("5678", backend.find("users", "id", "7").get("pin").getAsString());
    }

    /**
     * Each call builds a new screen. An empty form fails first, then a confirm mismatch is caught
     * even with the right old pin, and only then is the old pin checked against the server.
     */
    @Test
    public void changePasswordChecksInOrder() {
        reset("", "", "");
        assertEquals("Please enter password.", alertMessage());
        reset("1234", "5678", "8765");
        assertEquals("New Password and Confirm Password should be same", alertMessage());
        reset("0000", "5678", "5678");
        assertEquals("Old password is wrong.", alertMessage());
    }
}
