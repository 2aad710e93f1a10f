package com.garvavel.elearning.uipckg.ui.announcements.model;

/**
 * Gson body of the announcements call.
 */
public class FetchAnoPoJo {
}
