package com.garvavel.elearning.uipckg.ui.announcements;

/**
 * Gson reply of the announcements call.
 */
public class AnnouncementPoJo {
}
