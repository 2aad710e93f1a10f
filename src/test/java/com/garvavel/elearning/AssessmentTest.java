/*
 * Drives the assessment screens end to end for a logged-in seed user. Each screen is built from
 * the intent that the previous screen started, which follows the app's own navigation. The helpers
 * openList, row and click share the controller and lst fields, so openList must run before the
 * other two. The tests cover how list rows are drawn, opening the attached file, answering and
 * submitting with an attachment, an attachment that fails, result and detail screens, deadline
 * popups and retrying when offline. Backend tables are read back afterwards to confirm what the
 * app stored.
 */
package com.garvavel.elearning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.garvavel.elearning.uipckg.Assessment.FileDownLoadQuiz;
import com.garvavel.elearning.uipckg.Assessment.QuizDesc;
import com.garvavel.elearning.uipckg.Assessment.Question_fragment;
import com.garvavel.elearning.uipckg.Assessment.Quiz_List_fragment;
import com.garvavel.elearning.uipckg.Assessment.Results_activity;
import com.garvavel.elearning.uipckg.ui.announcements.model.ImagePoJo;
import com.garvavel.elearning.uipckg.ui.announcements.model.ViewpagerClient;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;

public class AssessmentTest extends BackendTest {

    /**
     * The list activity from the latest openList call. click reads started activities from it, and
     * one test pauses and resumes it to force a reload.
     */
    private ActivityController<Quiz_List_fragment> controller;
    private ListView lst;

    @Before
    public void forgetFileProviderRoots() throws Exception {
        // FileProvider keeps its roots in a static cache; each test has new app folders.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // The field is private, so access must be lifted before get(null) can read the static map.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Stores the session before the activity is built, so the list's setup runs for that user. The
     * wait pumps the main looper until the response has set an adapter, because the adapter is
     * null until then.
     */
    private void openList(String email) {
        logIn(email);
        controller = Robolectric.buildActivity(Quiz_List_fragment.class).setup();
        lst = controller.get().findViewById(R.id.lst);
        waitFor(() -> lst.getAdapter() != null);
    }

    /**
     * Builds a fresh view for position i straight from the adapter, with no recycled view. The
     * result reflects the adapter's current data whether or not the ListView has laid out that
     * row.
     */
    private View row(int i) {
        return lst.getAdapter().getView(i, null, lst);
    }

    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Passes i as both position and id. getNextStartedActivity removes the intent it returns and
     * gives null when the tap only showed a dialog or did nothing.
     */
    private Intent click(int i) {
        lst.performItemClick(row(i), i, i);
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    /**
     * Casts to the androidx AlertDialog, so this throws if the latest dialog is another kind.
     */
    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Checks the target class first, so a wrong navigation fails as a clear class-name mismatch
     * rather than building the wrong screen. setup then runs create, start and resume.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Picks a file: the picker hands back a content URI, which is copied into the app's folder. */
    private static void attach(Question_fragment questions, String name, String content, String type) throws Exception {
        // Tapping attach must launch a picker for result; the intent recorded here is the one the
        // result is delivered against.
        questions.findViewById(R.id.attach).performClick();
        Intent pick = shadowOf(questions).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The picked file is written into internal storage so that the provider below can serve
        // it.
        File picked = new File(questions.getFilesDir(), name);
        Files.write(picked.toPath(), content.getBytes());
        // Registers the extension's type so lookups by extension resolve it. For example,
        // "exit_plan.pdf" gives everything after the last dot, "pdf", mapped to application/pdf.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping(name.substring(name.lastIndexOf('.') + 1), type);
        // The authority must match the app's declared provider, or getUriForFile cannot map the
        // file to a content URI.
        Uri uri = FileProvider.getUriForFile(questions, "com.garvavel.elearning.fileprovider", picked);
        // Delivers RESULT_OK with the content URI, as a real picker would, so the screen's result
        // handling copies the file.
        shadowOf(questions).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /**
     * The first seed user has four assessments. Row 0 is pending, so its score area is gone; row 1
     * is cleared at 50%. The second user has none, so the adapter holds one placeholder string.
     */
    @Test
    public void listShowsStatusAndScore() {
        openList("asha@example.com");
        assertEquals(4, lst.getAdapter().getCount());
        View pending = row(0);
        assertEquals("Fire safety basics 0", text(pending, R.id.txt));
        assertEquals("F", text(pending, R.id.imgtxt));
        assertEquals("pending", text(pending, R.id.status));
        assertTrue(text(pending, R.id.deadline).startsWith("Expiry :31 Dec,2099"));
        assertEquals(View.GONE, pending.findViewById(R.id.lscore).getVisibility());
        View done = row(1);
        assertEquals("Cleared", text(done, R.id.status));
        assertEquals("50%", text(done, R.id.score));
        assertEquals(View.VISIBLE, done.findViewById(R.id.lscore).getVisibility());
        assertEquals("Jan ,2024", text(done, R.id.month_year));

        // Calling openList again replaces controller and lst, so the later row and click calls act
        // on the second user's list.
        openList("ben@example.com");
        assertEquals(1, lst.getAdapter().getCount());
        assertEquals("No records found", lst.getAdapter().getItem(0));
        // Tapping the placeholder row opens nothing.
        assertNull(click(0));
    }

    /**
     * Follows description, then download, then viewer. The download screen saves the file under
     * the external "Assessment" folder, starts an ACTION_VIEW through the provider and finishes,
     * which is why the test waits for isFinishing.
     */
    @Test
    public void descriptionOpensTheAttachedFile() throws Exception {
        openList("asha@example.com");
        Intent descIntent = click(0);
        QuizDesc desc = start(QuizDesc.class, descIntent);
        assertEquals("Fire safety basics", text(desc.getWindow().getDecorView(), R.id.title));
        assertEquals(View.VISIBLE, desc.findViewById(R.id.startquiz).getVisibility());
        desc.findViewById(R.id.filess).performClick();
        Intent fileIntent = shadowOf(desc).getNextStartedActivity();
        assertEquals("fire_safety.pdf", fileIntent.getStringExtra("file_path"));
        assertEquals(1, fileIntent.getIntExtra("is_view", 0));

        FileDownLoadQuiz download = start(FileDownLoadQuiz.class, fileIntent);
        waitFor(download::isFinishing);
        Intent view = shadowOf(download).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals("com.garvavel.elearning.fileprovider", view.getData().getAuthority());
        File file = new File(download.getExternalFilesDir("Assessment"), "fire_safety.pdf");
        assertTrue(new String(Files.readAllBytes(file.toPath())).contains("Fire safety guide"));

        // Reading-only content has no start button.
        QuizDesc reading = start(QuizDesc.class, descIntent.putExtra("is_questions", 0));
        // putExtra changed descIntent itself, so this screen differs from the first only in
        // is_questions being 0.
        assertTrue(text(reading.getWindow().getDecorView(), R.id.infohard).contains("reading purpose"));
        assertEquals(View.GONE, reading.findViewById(R.id.startquiz).getVisibility());
    }

    @Test
    public void pendingAssessmentIsAnsweredAndSubmitted() throws Exception {
        openList("asha@example.com");
        QuizDesc desc = start(QuizDesc.class, click(0));
        // Starting the quiz finishes the description screen and launches the question screen.
        desc.findViewById(R.id.startquiz).performClick();
        assertTrue(desc.isFinishing());
        Question_fragment questions = start(Question_fragment.class, shadowOf(desc).getNextStartedActivity());

        RadioGroup options = questions.findViewById(R.id.options);
        assertEquals(3, options.getChildCount());
        // RadioGroup.check takes a button's view id, not its position.
        options.check(2);
        questions.findViewById(R.id.next).performClick();
        // After next, the second question has no options and takes a typed answer instead.
        assertEquals(View.GONE, options.getVisibility());
        ((TextView) questions.findViewById(R.id.answer)).setText("Stairs B, then the gate.");

        attach(questions, "exit_plan.pdf", "exit plan", "application/pdf");

        questions.findViewById(R.id.attachments).performClick();
        Intent viewer = shadowOf(questions).getNextStartedActivityForResult().intent;
        assertEquals(ViewpagerClient.class.getName(), viewer.getComponent().getClassName());
        // Before submission the single attachment has server id 0 and is tied to question 12.
        ArrayList<ImagePoJo> files = viewer.getParcelableArrayListExtra("img_array");
        assertEquals(1, files.size());
        assertEquals(0, files.get(0).getServerId());
        assertEquals(12, files.get(0).getQuestion_id());
        // With no platform type for the extension, the file opens with the app's own type for it.
        shadowOf(MimeTypeMap.getSingleton()).clearMappings();
        // The type mappings were cleared just above, so application/pdf here must come from the
        // app's own table.
        ViewpagerClient pages = start(ViewpagerClient.class, viewer);
        pages.findViewById(R.id.open_txt_files).performClick();
        Intent open = shadowOf(pages).getNextStartedActivityForResult().intent;
        assertEquals("application/pdf", open.getType());
        assertEquals("content", open.getData().getScheme());

        questions.findViewById(R.id.submit).performClick();
        waitFor(questions::isFinishing);
        // The uploaded copy is looked up by question id and its bytes compared with what the
        // picker supplied.
        JsonObject stored = backend.find("assessment_attachments", "question_id", "12");
        assertEquals("exit plan", new String(Files.readAllBytes(new File(backend.uploads(), stored.get("file").getAsString()).toPath())));
        // toString serializes whatever JSON the response holds, so contains works whether it is a
        // plain string or a structure.
        String response = backend.find("assessment_assignments", "id", "91").get("response").toString();
        assertTrue(response.contains("Stairs B, then the gate."));

        // Back on the list, the reload shows the assessment done with its score.
        controller.pause().resume();
        // Resuming the list triggers a reload; the wait covers the network round trip.
        waitFor(() -> text(row(0), R.id.status).equals("Cleared"));
        // The number after the title goes from 0 to 1 once the assessment has been submitted.
        assertEquals("Fire safety basics 1", text(row(0), R.id.txt));
        assertEquals("100%", text(row(0), R.id.score));
        // The result's total agrees: only the objective question has marks yet.
        click(0);
        // Tapping a cleared row opens a dialog instead of an activity, and its view_result button
        // starts the results screen.
        dialog().findViewById(R.id.view_result).performClick();
        Results_activity results = start(Results_activity.class, shadowOf(controller.get()).getNextStartedActivity());
        assertEquals("Total Score 1/1", text(results.getWindow().getDecorView(), R.id.total_score));
        // The assessment is still active, so whether the answer was right stays hidden.
        View objective = ((LinearLayout) results.findViewById(R.id.main_lay)).getChildAt(0);
        // Row 0 is the objective question; its right/wrong icon stays gone while the assessment is
        // active.
        assertEquals(View.GONE, objective.findViewById(R.id.imageView2).getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void attachmentThatCannotBeReadStopsTheSubmission() throws Exception {
        openList("asha@example.com");
        QuizDesc desc = start(QuizDesc.class, click(0));
        desc.findViewById(R.id.startquiz).performClick();
        Question_fragment questions = start(Question_fragment.class, shadowOf(desc).getNextStartedActivity());
        attach(questions, "whiteboard.jpg", "not a picture", "image/jpeg");

        questions.findViewById(R.id.submit).performClick();
        // The failure shows up asynchronously as a dialog, so the test waits for it.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals(questions.getString(R.string.went_wrong), text(dialog().getWindow().getDecorView(), android.R.id.message));
        assertFalse(questions.isFinishing());
        // The assignment's response stays empty, so nothing was half-submitted.
        assertEquals("", backend.find("assessment_assignments", "id", "91").get("response").getAsString());
    }

    /**
     * Row 1 is cleared with one of two marks. Row 0 of the result shows a right icon; row 1 shows
     * a wrong icon with 0/1 and both the chosen and the correct answer.
     */
    @Test
    public void doneAssessmentShowsResultRowsAndDetails() {
        openList("asha@example.com");
        click(1);
        dialog().findViewById(R.id.view_result).performClick();
        Results_activity results = start(Results_activity.class, shadowOf(controller.get()).getNextStartedActivity());
        LinearLayout rows = results.findViewById(R.id.main_lay);
        assertEquals("Total Score 1/2", text(results.getWindow().getDecorView(), R.id.total_score));
        assertEquals(2, rows.getChildCount());
        assertEquals(R.drawable.right, mark(rows.getChildAt(0)));
        assertEquals("Score 0/1", text(rows.getChildAt(1), R.id.score));
        assertEquals(R.drawable.wrong, mark(rows.getChildAt(1)));
        assertEquals("The manager", text(rows.getChildAt(1), R.id.selected_answer));
        assertEquals("You", text(rows.getChildAt(1), R.id.actual_answer));

        click(1);
        // The details path reopens the description with no start button, because the assessment is
        // done.
        dialog().findViewById(R.id.view_details).performClick();
        QuizDesc details = start(QuizDesc.class, shadowOf(controller.get()).getNextStartedActivity());
        assertEquals(View.GONE, details.findViewById(R.id.startquiz).getVisibility());

        // Row 3 starts nothing; it only explains in a dialog that the deadline passed before the
        // user took the assessment.
        assertNull(click(3));
        assertEquals("The deadline passed before you took this assessment.", text(dialog().getWindow().getDecorView(), android.R.id.message));
    }

    /**
     * Asserts the icon is visible first, then returns the resource id its drawable was created
     * from, so callers compare against R.drawable values.
     */
    private static int mark(View row) {
        ImageView icon = row.findViewById(R.id.imageView2);
        assertEquals(View.VISIBLE, icon.getVisibility());
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    /**
     * Row 2 is pending but past its deadline. The popup's positive button opens the description
     * with isDeadline true, and that description hides the start button.
     */
    @Test
    public void expiredPendingAssessmentShowsTheDeadlinePopup() {
        openList("asha@example.com");
        assertNull(click(2));
        assertTrue(text(dialog().getWindow().getDecorView(), android.R.id.message).startsWith("Deadline for the assessment is passed"));
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A condition that is already true still runs the looper once, so the work posted by the
        // click runs before the started intent is read.
        waitFor(() -> true);
        Intent desc = shadowOf(controller.get()).getNextStartedActivity();
        assertTrue(desc.getBooleanExtra("isDeadline", false));
        assertEquals(View.GONE, start(QuizDesc.class, desc).findViewById(R.id.startquiz).getVisibility());
    }

    /**
     * Checks that the list loads only after a retry made while a network is present.
     */
    @Test
    public void retryLoadsTheListOnceOnline() {
        logIn("asha@example.com");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Saved so the same network can be restored later in the test.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network the list does not load and shows a retry dialog instead.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        controller = Robolectric.buildActivity(Quiz_List_fragment.class).setup();
        lst = controller.get().findViewById(R.id.lst);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
        // A retry while still offline leaves the adapter unset and the dialog showing.
        assertNull(lst.getAdapter());
        assertTrue(dialog().isShowing());

        // After the network is restored, the same dialog button loads all four rows.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> lst.getAdapter() != null);
        assertEquals(4, lst.getAdapter().getCount());
    }
}
