package com.garvavel.elearning;

import android.content.Context;
import android.content.Intent;

/**
 * Helpers and extra keys for showing push-notification messages through a broadcast.
 */
public final class CommonUtilities {

	static final String TAG = "PushNotification Log"; //  >> for tagging

   public static int a;
   public static int b;
   public static int d;

   /**
    * Intent used to display a message in the screen.
    */
   public static final String DISPLAY_MESSAGE_ACTION =
           "com.customize.DISPLAY_MESSAGE";

   /**
    * Intent's extra that contains the message to be displayed.
    */
   public static final String EXTRA_MESSAGE = "message";


   public static final String EXTRA_MESSAGE_TITLE = "title";

   /**
    * Notifies UI to display a message.
    *
    * @param context application's context.
    * @param message message to be displayed.
    * @param title title of the message.
    */
   static void displayMessage(Context context, String message,String title) {
       // Only receivers registered for DISPLAY_MESSAGE_ACTION get this; they read the text under
       // "message" and "title".
       Intent intent = new Intent(DISPLAY_MESSAGE_ACTION);
       intent.putExtra(EXTRA_MESSAGE, message);
       intent.putExtra(EXTRA_MESSAGE_TITLE, title);
       context.sendBroadcast(intent);
   }
}
