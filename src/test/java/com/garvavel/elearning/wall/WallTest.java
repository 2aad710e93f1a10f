/*
 * Drives the group wall (WallPostActivity) and the screens it opens in Robolectric, checking
 * posts, paging, likes, reports, images, comments and new posts against the local backend's data.
 * Each test logs in, opens the wall for one group through the gName and gId extras and waits until
 * the PHOTOS post is shown; rows are found by their post text among the RecyclerView's current
 * children. Robolectric only records activities the wall starts, so open builds each one from the
 * wall's next recorded intent, and alert checks reuse GroupListTest's static dialogMessage and
 * pressOk.
 */
package com.garvavel.elearning.wall;

import static com.garvavel.elearning.wall.GroupListTest.dialogMessage;
import static com.garvavel.elearning.wall.GroupListTest.pressOk;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvavel.elearning.BackendTest;
import com.garvavel.elearning.R;
import com.garvavel.elearning.remotecalls.ApiUtils;
import com.garvavel.elearning.uipckg.ui.PlayerViewGarvavel;
import com.garvavel.elearning.uipckg.ui.wall.wall_views.BottomSheet;
import com.garvavel.elearning.uipckg.ui.wall.wall_views.CommentsActivity;
import com.garvavel.elearning.uipckg.ui.wall.wall_views.CreatePost;
import com.garvavel.elearning.uipckg.ui.wall.wall_views.ParticipantList;
import com.garvavel.elearning.uipckg.ui.wall.wall_views.ShowVideoView;
import com.garvavel.elearning.uipckg.ui.wall.wall_views.WallPostActivity;


import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

public class WallTest extends BackendTest {

    /**
     * The newest post's text; most tests use its row as their starting point.
     */
    private static final String PHOTOS = "Photos from the team lunch";
    private WallPostActivity wall;
    private RecyclerView posts;

    @Before
    public void openWall() {
        logIn("asha@example.com");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WallPostActivity.class)
                .putExtra("gName", "Sales Team").putExtra("gId", 1);
        wall = Robolectric.buildActivity(WallPostActivity.class, intent).setup().get();
        posts = wall.findViewById(R.id.wall_recycler);
        waitFor(() -> posts.getAdapter() != null && post(PHOTOS) != null);
        // Change animations are turned off after the first load, so a changed row is not held in
        // an animation while tests read or click it.
        posts.setItemAnimator(null);
    }

    /** The shown row of the post with this text, or null. */
    private View post(String text) {
        // Scans laid-out children only, so a post scrolled off screen gives null; rows without a
        // post_text view are skipped.
        for (int i = 0; i < posts.getChildCount(); i++) {
            TextView postText = posts.getChildAt(i).findViewById(R.id.post_text);
            if (postText != null && postText.getText().toString().equals(text)) return posts.getChildAt(i);
        }
        return null;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Waits until the picture is one loaded from the server, not the placeholder. */
    private static void waitForPicture(View view, int id) {
        ImageView picture = view.findViewById(id);
        // A null drawable means nothing is set yet; pic_1 is taken as the placeholder, so any
        // other picture ends the wait.
        waitFor(() -> picture.getDrawable() != null && shadowOf(picture.getDrawable()).getCreatedFromResId() != R.drawable.pic_1);
    }

    private <T extends Activity> T open(Class<T> type) {
        // Each call consumes one recorded intent, so it must follow the click that started the
        // screen, once per launch.
        return Robolectric.buildActivity(type, shadowOf(wall).getNextStartedActivity()).setup().get();
    }

    @Test
    public void listsPostsNewestFirstAndPages() {
        // The first page holds ten posts, newest first; scrolling to the tenth row loads more,
        // taking the count to twelve, and the twelfth row holds the welcome post.
        assertEquals(10, posts.getAdapter().getItemCount());
        assertEquals("Ben Okafor", text(posts.getChildAt(0), R.id.poster_name));
        assertEquals(PHOTOS, text(posts.getChildAt(0), R.id.post_text));
        // The poster's picture and the user's own come from the server.
        waitForPicture(posts.getChildAt(0), R.id.poster_image);
        waitForPicture(wall.getWindow().getDecorView(), R.id.poster_image_mine);
        posts.scrollToPosition(9);
        waitFor(() -> posts.getAdapter().getItemCount() == 12 && post("Q1 targets are out, check your inbox.") == null);
        posts.scrollToPosition(11);
        waitFor(() -> post("Welcome to the Sales Team wall!") != null);
    }

    @Test
    public void likeUpdatesCountAndListsWhoLiked() {
        View row = post(PHOTOS);
        assertEquals("(1)", text(row, R.id.like_count));
        row.findViewById(R.id.like).performClick();
        // The count goes from (1) to (2) on the click itself, with no wait, while the like reaches
        // the backend's post_likes table only later, hence the wait on its size.
        assertEquals("(2)", text(row, R.id.like_count));
        waitFor(() -> backend.table("post_likes").size() == 2);

        row.findViewById(R.id.like_count).performClick();
        ParticipantList likes = open(ParticipantList.class);
        waitFor(() -> text(likes.getWindow().getDecorView(), R.id.participant_number).equals("Liked By 2 Peoples"));
        RecyclerView people = likes.findViewById(R.id.recy_img_tex);
        waitFor(() -> people.getChildCount() == 2);
        assertEquals("Ben Okafor", text(people.getChildAt(0), R.id.participant_name));
        assertEquals("Asha Rao", text(people.getChildAt(1), R.id.participant_name));
        waitForPicture(people.getChildAt(0), R.id.poster_image);
    }

    @Test
    public void viewsAndParticipantsLists() {
        // Opening the wall counted Asha's view.
        post(PHOTOS).findViewById(R.id.viewed_by_count).performClick();
        ParticipantList views = open(ParticipantList.class);
        waitFor(() -> text(views.getWindow().getDecorView(), R.id.participant_number).equals("Viewed By 2 Peoples"));

        // The group info menu item opens the same ParticipantList screen, here counting the
        // group's members.
        shadowOf(wall).clickMenuItem(R.id.group_info);
        ParticipantList members = open(ParticipantList.class);
        waitFor(() -> text(members.getWindow().getDecorView(), R.id.participant_number).equals("2 Participants"));
    }

    @Test
    public void videoGoesToThePlayerOtherFilesOpenInAnotherApp() {
        posts.scrollToPosition(1);
        waitFor(() -> post("Please read the employee handbook.") != null);
        post("Please read the employee handbook.").findViewById(R.id.thumbnail).performClick();
        ShowVideoView file = open(ShowVideoView.class);
        // For this .txt file ShowVideoView finishes at once and hands the file to another app
        // through an ACTION_VIEW intent typed text/plain.
        assertTrue(file.isFinishing());
        Intent view = shadowOf(file).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("text/plain", view.getType());
        assertTrue(view.getDataString().endsWith("/uploads/handbook.txt"));

        // Built directly with an upload URL ending in .mp4 to check the video branch, which starts
        // the in-app player with the address in the vedio_url extra.
        Intent video = new Intent(wall, ShowVideoView.class).putExtra("file_url", ApiUtils.BASE_URL_UPLOAD + "clip.mp4");
        ShowVideoView videoFile = Robolectric.buildActivity(ShowVideoView.class, video).setup().get();
        Intent play = shadowOf(videoFile).getNextStartedActivity();
        assertEquals(PlayerViewGarvavel.class.getName(), play.getComponent().getClassName());
        assertEquals(ApiUtils.BASE_URL_UPLOAD + "clip.mp4", play.getStringExtra("vedio_url"));
    }

    @Test
    public void scrollingDuringARefreshKeepsTheList() {
        // Pull to refresh, then scroll before the reload arrives.
        ((SwipeRefreshLayout.OnRefreshListener) wall.getSupportFragmentManager().getFragments().get(0)).onRefresh();
        // The refresh is triggered through the first fragment's listener; scrolling far down
        // before the reload arrives must still leave the first page's ten posts, with the newest
        // found again at the top.
        posts.scrollBy(0, 3000);
        waitFor(() -> posts.getAdapter().getItemCount() == 10);
        posts.scrollToPosition(0);
        waitFor(() -> post(PHOTOS) != null);
    }

    @Test
    public void failedRefreshShowsAnErrorAndStopsTheSpinner() {
        backend.stop();
        // A pull shows the spinner, then asks for the refresh.
        SwipeRefreshLayout swipe = wall.findViewById(R.id.simpleSwipeRefreshLayout);
        // Calling onRefresh directly does not show the spinner, so it is turned on by hand; the
        // assert checks the error path has turned it off once the alert shows.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) wall.getSupportFragmentManager().getFragments().get(0)).onRefresh();
        waitFor(() -> "Something went wrong".equals(dialogMessage()));
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void reportThenUndo() {
        post(PHOTOS).findViewById(R.id.flag).performClick();
        // Asserted without a wait: the confirm alert appears on the click itself, before any
        // server call.
        assertEquals("Do you really want to report the content to HR?", dialogMessage());
        pressOk();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.flag_reason) != null);
        Dialog box = ShadowDialog.getLatestDialog();
        // The reason dialog's button shares the id flag with the row's button, so it is found
        // through box, not through the activity.
        box.findViewById(R.id.flag).performClick();
        assertEquals(box, ShadowDialog.getLatestDialog());   // a reason is needed
        ((EditText) box.findViewById(R.id.flag_reason)).setText("Not work related");
        box.findViewById(R.id.flag).performClick();
        waitFor(() -> "The content has been reported to HR.".equals(dialogMessage()));
        pressOk();
        // The reported row's button reads REPORTED, and a second click starts the undo path.
        waitFor(() -> text(post(PHOTOS), R.id.flag).equals("REPORTED"));

        post(PHOTOS).findViewById(R.id.flag).performClick();
        assertEquals("Do you really want to undo report?", dialogMessage());
        pressOk();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.flag_reason) != null);
        box = ShadowDialog.getLatestDialog();
        EditText reason = box.findViewById(R.id.flag_reason);
        // On undo the dialog reopens with the saved reason, disabled, and its button reads UNDO
        // REPORT; withdrawing sets the row back to REPORT.
        assertEquals("Not work related", reason.getText().toString());
        assertFalse(reason.isEnabled());
        assertEquals("UNDO REPORT", text(box.getWindow().getDecorView(), R.id.flag));
        box.findViewById(R.id.flag).performClick();
        waitFor(() -> "Your report has been withdrawn.".equals(dialogMessage()));
        waitFor(() -> text(post(PHOTOS), R.id.flag).equals("REPORT"));
    }

    @Test
    public void postWithImagesOpensAllOfThem() {
        // Five images: the grid shows four in two rows of two, the last one with "+1".
        RecyclerView grid = post(PHOTOS).findViewById(R.id.recycler_view_assy);
        // The grid's children are rows of two cells, so four shown images make two rows, and the
        // fourth cell shows the 5 - 4 = 1 image left over as +1.
        waitFor(() -> grid.getChildCount() == 2);
        ViewGroup secondRow = (ViewGroup) grid.getChildAt(1);
        assertEquals(2, secondRow.getChildCount());
        assertEquals(View.VISIBLE, secondRow.getChildAt(1).findViewById(R.id.tvCount).getVisibility());
        assertEquals("+1", text(secondRow.getChildAt(1), R.id.tvCount));

        secondRow.getChildAt(1).findViewById(R.id.img).performClick();
        BottomSheet sheet = open(BottomSheet.class);
        assertEquals(5, ((ViewGroup) sheet.findViewById(R.id.images)).getChildCount());
    }

    @Test
    public void commentsShow() {
        // The row's count (2) matches the two comments the comments screen lists, Ben Okafor's
        // first.
        assertEquals("(2)", text(post(PHOTOS), R.id.comment_count));
        post(PHOTOS).findViewById(R.id.comments).performClick();
        CommentsActivity comments = open(CommentsActivity.class);
        RecyclerView list = comments.findViewById(R.id.comments_recycler);
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("Ben Okafor", text(list.getChildAt(0), R.id.commentators_name));
        assertEquals("Great photos!", text(list.getChildAt(0), R.id.comment_text));
        waitForPicture(list.getChildAt(0), R.id.commentators_pic);
        assertEquals("Thanks, it was fun.", text(list.getChildAt(1), R.id.comment_text));
    }

    @Test
    public void newPostWithImageAppearsAfterResultOk() throws Exception {
        wall.findViewById(R.id.write_post).performClick();
        // The wall starts CreatePost for a result; its intent is taken from Robolectric and the
        // screen is built by hand.
        ShadowActivity.IntentForResult write = shadowOf(wall).getNextStartedActivityForResult();
        CreatePost create = Robolectric.buildActivity(CreatePost.class, write.intent).setup().get();
        create.findViewById(R.id.post_button).performClick();
        // Posting with no text and no file is refused with this toast.
        assertEquals("Please write something or attach a file", ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.post_text)).setText("Hello wall");

        create.findViewById(R.id.add_images).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(create).getNextStartedActivityForResult();
        // The picked image is copied into the app's files folder and shared through the app's
        // FileProvider authority; the source path is relative, so the test runs from the project
        // root, and the copy throws if picked.png already exists.
        File picked = new File(create.getFilesDir(), "picked.png");
        Files.copy(new File("stubs/backend/media/meeting.png").toPath(), picked.toPath());
        Uri uri = FileProvider.getUriForFile(create, "com.garvavel.elearning.fileprovider", picked);
        // The picker's result is fed back by hand; one URI gives 1 file(s) attached.
        shadowOf(create).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        assertEquals("1 file(s) attached", text(create.getWindow().getDecorView(), R.id.attached_count));

        create.findViewById(R.id.post_button).performClick();
        waitFor(create::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        // The result is not passed to the wall on its own, so it is delivered by hand; RESULT_OK
        // makes the wall show the new post, with Asha as poster and a one-cell image grid.
        shadowOf(wall).receiveResult(write.intent, Activity.RESULT_OK, null);
        waitFor(() -> post("Hello wall") != null);
        View row = post("Hello wall");
        assertEquals("Asha Rao", text(row, R.id.poster_name));
        RecyclerView grid = row.findViewById(R.id.recycler_view_assy);
        waitFor(() -> grid.getChildCount() == 1);
        assertNotNull(grid.getChildAt(0).findViewById(R.id.img));
    }
}
