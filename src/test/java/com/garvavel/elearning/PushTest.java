/*
 * Tests push handling. A token received before login is uploaded by the SyncService that login
 * starts. An incoming message becomes a notification that opens SplashActivity and a broadcast
 * carrying its data field.
 */
package com.garvavel.elearning;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class PushTest extends BackendTest {

    @Test
    public void newTokenIsUploadedAfterLogin() {
        // The token arrives before anyone is logged in and is kept until the login.
        Robolectric.buildService(MyFcmListenerService.class).create().get().onNewToken("token-42");
        Login login = LoginTest.submit("asha@example.com", "1234");
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        // The login started SyncService with the token stored: run it.
        Intent sync = shadowOf(login).getNextStartedService();
        assertEquals(SyncService.class.getName(), sync.getComponent().getClassName());
        // create does not deliver the intent, so onHandleIntent is called directly and the upload
        // runs on the test thread.
        Robolectric.buildService(SyncService.class, sync).create().get().onHandleIntent(sync);
        // The first stored row must carry the token and user 7's id.
        JsonObject stored = backend.table("push_tokens").get(0).getAsJsonObject();
        assertEquals("token-42", stored.get("regid").getAsString());
        assertEquals("7", stored.get("userId").getAsString());
    }

    @Test
    public void messageBecomesNotificationAndBroadcast() {
        MyFcmListenerService service = Robolectric.buildService(MyFcmListenerService.class).create().get();
        // The title, message and data fields map to the notification title and the broadcast
        // extra.
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm")
                .addData("message", "New course published").addData("title", "Courses").addData("data", "course:5").build());

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> notifications = shadowOf(manager).getAllNotifications();
        assertEquals(1, notifications.size());
        Notification notification = notifications.get(0);
        assertEquals("80004", notification.getChannelId());
        assertEquals("Courses", notification.extras.getString(Notification.EXTRA_TITLE));
        // The saved intent is what tapping the notification would start.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());

        // The first broadcast recorded carries the display action and the raw data value
        // "course:5" as its message.
        Intent broadcast = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(CommonUtilities.DISPLAY_MESSAGE_ACTION, broadcast.getAction());
        assertEquals("course:5", broadcast.getStringExtra("message"));
    }
}
