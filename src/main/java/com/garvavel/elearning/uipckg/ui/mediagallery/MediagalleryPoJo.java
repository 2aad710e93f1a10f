package com.garvavel.elearning.uipckg.ui.mediagallery;

/**
 * Gson reply of the media-gallery call.
 */
public class MediagalleryPoJo {
}
