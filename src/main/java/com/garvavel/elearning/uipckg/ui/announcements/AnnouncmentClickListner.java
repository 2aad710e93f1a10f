package com.garvavel.elearning.uipckg.ui.announcements;

/**
 * A tap on an announcement row.
 */
public interface AnnouncmentClickListner {
    void onAnnoClick(Result result);
}
