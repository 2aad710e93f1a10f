package com.garvavel.elearning;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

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

   /**
    * With viewMore, cuts the text to its first maxLine lines once it is laid out and ends it with
    * expandText; a tap on that shows the whole text again.
    */
   public static void makeTextViewResizable(final TextView tv, final int maxLine, final String expandText, final boolean viewMore) {
       final CharSequence fullText = tv.getText();
       if (!viewMore) return;
       tv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
           @Override
           public void onGlobalLayout() {
               tv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
               if (tv.getLineCount() <= maxLine) return;
               int end = tv.getLayout().getLineEnd(maxLine - 1);
               SpannableStringBuilder collapsed = new SpannableStringBuilder(fullText.subSequence(0, Math.max(0, end - expandText.length())));
               int start = collapsed.length();
               collapsed.append(expandText);
               collapsed.setSpan(new ClickableSpan() {
                   @Override
                   public void onClick(View widget) {
                       tv.setText(fullText);
                   }
               }, start, collapsed.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
               tv.setText(collapsed, TextView.BufferType.SPANNABLE);
               tv.setMovementMethod(LinkMovementMethod.getInstance());
           }
       });
   }
}
