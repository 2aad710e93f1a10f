/*
 * Drives the group list screen in Robolectric against the local backend: each test logs in, opens
 * the list from the navigation drawer, then clicks rows and dialogs and checks the texts and icons
 * that follow. Rows are found by the text of their group name among the RecyclerView's current
 * children, so a group must be laid out on screen to be found. dialogMessage and pressOk are
 * static so that WallTest reuses them for its alert checks.
 */
package com.garvavel.elearning.wall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.garvavel.elearning.BackendTest;
import com.garvavel.elearning.R;
import com.garvavel.elearning.uipckg.MainActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class GroupListTest extends BackendTest {

    /**
     * Set in openGroups once the recycler is shown; every helper scans its children.
     */
    private RecyclerView list;

    @Before
    public void openGroups() {
        logIn("asha@example.com");
        // The drawer's Groups item opens the list.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) main.findViewById(R.id.navView)).getMenu().performIdentifierAction(R.id.GroupList, 0);
        waitFor(() -> main.findViewById(R.id.group_list_recycler) != null);
        list = main.findViewById(R.id.group_list_recycler);
        // Waiting for a row, not just the recycler, makes each test start with the groups already
        // loaded from the server.
        waitFor(() -> row("Leadership Circle") != null);
    }

    /** The shown row of a group, or null. */
    private View row(String name) {
        // Header rows have no group_name view, so the null check skips them; a group scrolled off
        // screen has no child and gives null.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView groupName = list.getChildAt(i).findViewById(R.id.group_name);
            if (groupName != null && groupName.getText().toString().equals(name)) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * Throws NullPointerException when the group's row is not shown.
     */
    private String text(String group, int id) {
        return ((TextView) row(group).findViewById(id)).getText().toString();
    }

    /**
     * Null while the latest dialog is not an AlertDialog or is closed, so a wait on an equals
     * check keeps waiting instead of matching a dismissed alert.
     */
    static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (!(dialog instanceof AlertDialog) || !dialog.isShowing()) return null;
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Assumes the latest dialog is the alert just checked; any other kind gives a
     * ClassCastException.
     */
    static void pressOk() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    private void join(String group) {
        row(group).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.join).performClick();
    }

    @Test
    public void listsGroupsAndJoinsPublicThenRequestsPrivate() {
        String[] headings = new String[2];
        // h counts header rows only; screen order puts My Groups first, and a third header would
        // overflow the two-slot array.
        for (int i = 0, h = 0; i < list.getChildCount(); i++) {
            TextView header = list.getChildAt(i).findViewById(R.id.header);
            if (header != null) headings[h++] = header.getText().toString();
        }
        assertEquals("My Groups", headings[0]);
        assertEquals("Other Groups", headings[1]);
        assertEquals("Participants-2", text("Sales Team", R.id.participant_count));
        assertEquals("Join Now", text("Company News", R.id.group_status_for_me));

        // Joining Company News adds the user at once; the participant count turns visible only
        // after that, so the wait is on visibility before the text is read.
        join("Company News");
        waitFor(() -> "You have joined the group.".equals(dialogMessage()));
        pressOk();
        waitFor(() -> row("Company News").findViewById(R.id.participant_count).getVisibility() == View.VISIBLE);
        assertEquals("Participants-2", text("Company News", R.id.participant_count));

        // Leadership Circle only takes a request: the status turns to Pending, and clicking the
        // row again answers with the already-requested message.
        join("Leadership Circle");
        waitFor(() -> "Your request to join the group has been sent.".equals(dialogMessage()));
        pressOk();
        waitFor(() -> text("Leadership Circle", R.id.group_status_for_me).equals("Pending"));
        row("Leadership Circle").performClick();
        waitFor(() -> "You have already requested to join the group.".equals(dialogMessage()));
    }

    @Test
    public void unreachableServerShowsAnError() {
        // With the backend stopped every server call fails; the join and the mute paths each show
        // the same alert.
        backend.stop();
        join("Company News");
        waitFor(() -> "Something went wrong".equals(dialogMessage()));
        pressOk();
        row("Sales Team").findViewById(R.id.notification_icon).performClick();
        waitFor(() -> "Something went wrong".equals(dialogMessage()));
    }

    @Test
    public void muteToggles() {
        ImageView bell = row("Sales Team").findViewById(R.id.notification_icon);
        assertEquals(R.drawable.ic_notifications_green_34dp, shadowOf(bell.getDrawable()).getCreatedFromResId());

        bell.performClick();
        waitFor(() -> "Notifications of this group are muted.".equals(dialogMessage()));
        pressOk();
        // The icon is looked up again inside each wait, since the row may be rebound after the
        // update and the earlier reference would show old state.
        waitFor(() -> shadowOf(((ImageView) row("Sales Team").findViewById(R.id.notification_icon)).getDrawable())
                .getCreatedFromResId() == R.drawable.ic_notifications_off_black_34dp);

        row("Sales Team").findViewById(R.id.notification_icon).performClick();
        waitFor(() -> "Notifications of this group are on.".equals(dialogMessage()));
        pressOk();
        waitFor(() -> shadowOf(((ImageView) row("Sales Team").findViewById(R.id.notification_icon)).getDrawable())
                .getCreatedFromResId() == R.drawable.ic_notifications_green_34dp);
    }
}
