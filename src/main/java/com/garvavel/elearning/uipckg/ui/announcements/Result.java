package com.garvavel.elearning.uipckg.ui.announcements;

import android.widget.TextView;

import com.garvavel.elearning.utils.Helperfunctions;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One announcement. A non-empty liveid marks one with a live session. The date is
 * "yyyy-MM-dd HH:mm:ss"; the row shows its date part and its time part apart.
 */
public class Result {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("liveid")
    @Expose
    private String liveid;
    @SerializedName("announcement_date")
    @Expose
    private String announcementDate;
    @SerializedName("announcement_text")
    @Expose
    private String announcementText;

    public String getId() {
        return id;
    }

    public String getLiveid() {
        return liveid;
    }

    public String getAnnouncementDate() {
        return announcementDate;
    }

    public String getAnnouncementText() {
        return announcementText;
    }

    public static void setAnoDate(TextView view, String date) {
        view.setText(Helperfunctions.convert_date_short_form_date(date));
    }

    public static void setAnoTime(TextView view, String date) {
        view.setText(Helperfunctions.convert_date_short_time(date));
    }
}
