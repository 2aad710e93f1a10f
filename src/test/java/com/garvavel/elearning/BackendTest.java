package com.garvavel.elearning;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvavel.elearning.remotecalls.ApiUtils;
import com.garvavel.elearning.uipckg.Session;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URI;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.Backend;

/** Base of the tests that run the app against the backend stand-in, started afresh for each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {

    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        // Session is a process-wide singleton: forget the previous test's preferences.
        Field session = Session.class.getDeclaredField("session");
        session.setAccessible(true);
        session.set(null, null);
        backend = new Backend(new File("stubs/backend/seed"), new File("target/backend-uploads"));
        backend.start(URI.create(ApiUtils.BASE_URL).getPort());
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Runs the main looper until the condition holds, while the app's requests are answered. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            // Advancing the clock also runs frame callbacks, such as pending data bindings.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met in time");
    }

    /** The shown TextView below the view with this text, or null. */
    protected static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) return (TextView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** Stores a seed user's session as Login does. */
    protected Session logIn(String email) {
        JsonObject user = backend.find("users", "email_id", email);
        Session session = Session.getInstance(RuntimeEnvironment.getApplication());
        for (String key : new String[]{"email_id", "role", "org_db", "profile_photo", "username", "phone_no", "vertical",
                "country_name", "gender", "designation", "cust_id", "id", "country_id", "eid", "division_id"}) {
            session.set(key, user.get(key).getAsString());
        }
        session.setInt("is_login", 1);
        return session;
    }
}
