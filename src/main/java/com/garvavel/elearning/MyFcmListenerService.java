/*
 * Handles Firebase Cloud Messaging callbacks. A new token is only saved to Session as "fctocken",
 * with "is_fctocken" reset to "0". Login later reads that token to decide whether to start
 * SyncService, which uploads it. An incoming data message must carry message, title and data keys.
 * The first two build a system notification that reopens SplashActivity; then the data payload and
 * title go to CommonUtilities.displayMessage.
 */
package com.garvavel.elearning;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.garvavel.elearning.uipckg.Session;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class MyFcmListenerService extends FirebaseMessagingService {

    /**
     * Used both by the notification builder and by the channel created on Android O and later, so
     * the two must stay equal.
     */
    public static final String NOTIFICATION_CHANNEL_ID = "80004";
    private final static String TAG = "MyAndroidFCMService";


    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        if (token != null) {
            Log.d(TAG, token);
            sendRegistrationToServer(token);
        }
    }

    private void sendRegistrationToServer(String token) {
        Session session = Session.getInstance(getApplicationContext());
        session.set("fctocken", token);
        session.set("is_fctocken", "0");
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            // If any of the three keys is absent, get returns null and toString throws. The catch
            // below then skips both the notification and displayMessage.
            Map<String, String> data = remoteMessage.getData();
            String message = data.get("message").toString();
            String titile = data.get("title").toString();
            String payload = data.get("data").toString();
            Log.d("messagePNS", message + ",," + data.toString());
            createNotification(message, titile);
            CommonUtilities.displayMessage(this, payload, titile);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void createNotification(String notificationMessage, String title) {
        if (title == null || title.isEmpty()) {
            title = "Larenon";
        }
        Intent notifyIntent = new Intent(this, SplashActivity.class);
        // NEW_TASK with CLEAR_TASK makes a tap start SplashActivity in a fresh task, clearing the
        // app's existing activities.
        notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent notifyPendingIntent = PendingIntent.getActivity(this, 0, notifyIntent, 0);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Notification notification;
        notification = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(notificationMessage)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(notificationMessage))
                .setSound(defaultSoundUri)
                .setTicker("")
                .setContentIntent(notifyPendingIntent).build();

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from Android O. Creating a channel whose id already exists keeps the
        // sound settings that channel already has.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build();
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "LarenonSFA", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription("Service Running");
            notificationChannel.setSound(defaultSoundUri, audioAttributes);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        int id = getNotiId(this);
        notificationManager.notify(id, notification);
    }

    /**
     * The cast binds tighter than %, so the millisecond clock is first cut to its low 32 bits as a
     * signed int and then reduced, giving ids from -9999 to 9999. For example, low bits of
     * 1,234,567 give 4567. Two notifications with equal ids replace each other.
     */
    public static int getNotiId(Context c) {
        long time = System.currentTimeMillis();
        return (int) time % 10000;
    }
}
