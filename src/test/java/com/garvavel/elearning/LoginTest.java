package com.garvavel.elearning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.garvavel.elearning.uipckg.MainActivity;
import com.garvavel.elearning.uipckg.Session;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;

import androidx.appcompat.app.AlertDialog;

public class LoginTest extends BackendTest {

    private Login login;

    private void submit(String email, String pin) {
        login = Robolectric.buildActivity(Login.class).setup().get();
        ((EditText) login.findViewById(R.id.email)).setText(email);
        ((EditText) login.findViewById(R.id.password)).setText(pin);
        waitFor(() -> true);
        // The login button has no id: it is the form's only Button.
        ViewGroup form = (ViewGroup) login.findViewById(R.id.email).getParent();
        for (int i = 0; i < form.getChildCount(); i++)
            if (form.getChildAt(i) instanceof Button) form.getChildAt(i).performClick();
    }

    @Test
    public void successStoresSessionAndOpensMain() {
        submit("asha@example.com", "1234");
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Session session = Session.getInstance(login);
        assertEquals(1, session.getInt("is_login"));
        assertEquals("Asha Rao", session.get("username"));
        assertEquals("7", session.get("id"));
        assertEquals("garvavel_demo", session.get("org_db"));
    }
}
