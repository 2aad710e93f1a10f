package com.garvavel.elearning.uipckg.ui.wall.Assymetric;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public final class Utils {

    /**
     * Converts density independent pixels to absolute pixels.
     * 
     * @param context Context
     * @param dp dp value
     * 
     * @return px value
     */
    public static int dpToPx(Context context, float dp) {

        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest: 3dp at density 1.5 gives 4.5 + 0.5 =
        // 5, not 4.
        return (int) (dp * scale + 0.5f);

    }

    /**
     * Get the screen dimensions
     * 
     * @param context Context
     * @return DisplayMetrics of the screen
     */
    static DisplayMetrics getDisplayMetrics(Context context) {
        WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    static int getScreenWidth(Context context) {
        // A null context yields width 0 instead of a metrics lookup.
        if (context == null) {
            return 0;
        }
        return getDisplayMetrics(context).widthPixels;
    }
}
