/*
 * Tests the announcements tab. It checks the rows with their formatted date and time, the empty
 * state, and the dialog for a row without a live session. It also checks the live row, which opens
 * the video screen, plays an RTMP stream and uploads a periodic screenshot. The live test starts a
 * local socket as the stream host, points the elearning.live system property at it and binds
 * IPCService by hand. The property is restored afterwards, so later tests see its earlier value.
 * The last test checks that opening a stream on a closed port throws IOException.
 */
package com.garvavel.elearning.uipckg.ui.announcements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.garvavel.elearning.BackendTest;
import com.garvavel.elearning.R;
import com.garvavel.elearning.RtmpDataSource;
import com.garvavel.elearning.uipckg.IPCService;
import com.garvavel.elearning.uipckg.MainActivity;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

public class AnnouncementsTest extends BackendTest {

    /** Logs in, opens the main screen and goes to the announcements with the bottom navigation. */
    private MainActivity openAnnouncements() {
        logIn("asha@example.com");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_dashboard);
        return main;
    }

    /**
     * Waits until the list exists and shows exactly two rows, the seeded count, so this helper
     * only suits the default data.
     */
    private static View row(MainActivity main, int position) {
        waitFor(() -> main.findViewById(R.id.anno_rec) != null && ((RecyclerView) main.findViewById(R.id.anno_rec)).getChildCount() == 2);
        return ((RecyclerView) main.findViewById(R.id.anno_rec)).getChildAt(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsEachAnnouncementWithItsDateAndTime() {
        View live = row(openAnnouncements(), 0);
        assertEquals("Live Q&A on workplace safety: join the session now.", text(live, R.id.annoncements_text));
        // The date is shown as day, short month and year, and the time in 12-hour form with an
        // AM/PM marker.
        assertEquals("14, Mar 2024", text(live, R.id.anno_date));
        assertEquals("03:30 PM", text(live, R.id.anno_time));
    }

    @Test
    public void noAnnouncementsShowsCloudNothing() {
        // Removing index 1 before index 0 clears both rows. The reverse order would leave one row
        // at index 0 and make remove(1) fail.
        backend.table("announcements").remove(1);
        backend.table("announcements").remove(0);
        MainActivity main = openAnnouncements();
        waitFor(() -> main.findViewById(R.id.cloud_nothing).getVisibility() == View.VISIBLE);
        // The empty state also hides the loading shimmer.
        assertEquals(View.GONE, main.findViewById(R.id.shimmerFrameLayout).getVisibility());
    }

    @Test
    public void rowWithoutLiveIdShowsSessionNotAvailable() {
        MainActivity main = openAnnouncements();
        // The second row has no live session id, so clicking it shows an alert with
        // session_not_available and starts no activity.
        row(main, 1).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.session_not_available),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** Serves one stream client from the socket and answers the path it asked for, once it has. */
    private static AtomicReference<String> serveStream(ServerSocket streamHost) {
        AtomicReference<String> asked = new AtomicReference<>();
        // The thread accepts a single client, takes the first text line it sends as the requested
        // path and writes back 188 zero bytes. Any exception is swallowed, so a failed accept
        // leaves the reference null, and the caller's wait on it is what fails.
        new Thread(() -> {
            try (Socket client = streamHost.accept()) {
                asked.set(new BufferedReader(new InputStreamReader(client.getInputStream())).readLine());
                client.getOutputStream().write(new byte[188]);
            } catch (Exception ignored) {
            }
        }).start();
        // The reference is returned before the thread fills it, so callers must poll it.
        return asked;
    }

    @Test
    public void liveRowPlaysTheSessionAndItsScreenshotReachesTheServer() throws Exception {
        MainActivity main = openAnnouncements();
        row(main, 0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AnnouncementsVideo.class.getName(), intent.getComponent().getClassName());
        // The live row passes announcement id 11 to the video screen.
        assertEquals(11, intent.getIntExtra("announcement_id", 0));

        // Robolectric starts no bound service: bindService gets the service's own binder.
        Application app = RuntimeEnvironment.getApplication();
        // The service is created here and its onBind binder is registered, so the video screen
        // receives that binder when it binds IPCService.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, IPCService.class),
                Robolectric.buildService(IPCService.class).create().get().onBind(new Intent()));
        // The earlier value is saved before it is overwritten, so the finally block can restore
        // it.
        String live = System.getProperty("elearning.live");
        // Port 0 lets the system choose a free port. Try-with-resources closes the socket even
        // when an assertion fails, which also ends a pending accept with an exception.
        try (ServerSocket streamHost = new ServerSocket(0)) {
            AtomicReference<String> asked = serveStream(streamHost);
            // The property is set before the activity is built, because its setup opens the
            // stream. The host then sees the prefix's path followed by the session id,
            // "/live/session5".
            System.setProperty("elearning.live", "rtmp://127.0.0.1:" + streamHost.getLocalPort() + "/live/");
            AnnouncementsVideo video = Robolectric.buildActivity(AnnouncementsVideo.class, intent).setup().get();
            waitFor(() -> asked.get() != null);
            assertEquals("/live/session5", asked.get());

            // Advancing the main looper's clock by SCREENSHOT_EVERY fires the first periodic
            // screenshot with no real waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AnnouncementsVideo.SCREENSHOT_EVERY));
            waitFor(() -> backend.table("live_session_screenshots").size() == 1);
            // The upload row carries the session id, the logged-in user's employee id and database
            // name, and a non-empty file path.
            JsonObject upload = backend.table("live_session_screenshots").get(0).getAsJsonObject();
            assertEquals("session5", upload.get("session_id").getAsString());
            assertEquals("7", upload.get("emp_id").getAsString());
            assertEquals("garvavel_demo", upload.get("dbname").getAsString());
            assertFalse(upload.get("filepath").getAsString().isEmpty());
            // Exactly one .jpg must exist in the app's external Elearning/Screenshots folder.
            // listFiles returns null if the folder was never created, and the length check then
            // throws NullPointerException.
            File[] shots = video.getExternalFilesDir("Elearning/Screenshots").listFiles();
            assertTrue(shots.length == 1 && shots[0].getName().endsWith(".jpg"));
        } finally {
            // Put back a value given on the command line.
            if (live == null) System.clearProperty("elearning.live");
            else System.setProperty("elearning.live", live);
        }
    }

    @Test
    public void unreachableStreamFailsToOpen() throws Exception {
        // A socket opened on port 0 and closed at once yields a port that was free a moment ago
        // and now has no listener, so connecting there is refused.
        int closed;
        try (ServerSocket free = new ServerSocket(0)) {
            closed = free.getLocalPort();
        }
        DataSpec stream = new DataSpec(Uri.parse("rtmp://127.0.0.1:" + closed + "/live/session5"));
        // A refused connection must reach the caller as an IOException from open, not as a silent
        // failure.
        assertThrows(IOException.class, () -> new RtmpDataSource.RtmpDataSourceFactory().createDataSource().open(stream));
    }
}
