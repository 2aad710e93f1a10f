/*
 * Holds one course record that Gson fills from server JSON, and two static helpers that put course
 * data into views. Each @SerializedName gives the exact JSON key for its field. @Expose only
 * matters if the Gson instance is built to exclude fields without it. loadImage builds an image
 * address from the upload base and loads it with Glide. setDesc turns a Base64-encoded HTML
 * description into styled text. Neither helper reads the fields; callers pass the values in.
 */
package com.garvavel.elearning.uipckg.ui.home.model;

import android.os.Build;
import android.text.Html;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garvavel.elearning.R;
import com.garvavel.elearning.remotecalls.ApiUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.UnsupportedEncodingException;

public class Course {

    /**
     * A primitive int, so a missing or null JSON key leaves it at 0 rather than null; the same
     * holds for emp_course_id and is_result.
     */
    @SerializedName("attend_status")
    @Expose
    private int attend_status;
    @SerializedName("status_color")
    @Expose
    private String status_color;
    /**
     * Numeric, unlike id below, which the server sends as text and which is kept as a String.
     */
    @SerializedName("emp_course_id")
    @Expose
    private int emp_course_id;
    @SerializedName("result_string")
    @Expose
    private String result_string;
    @SerializedName("result_color")
    @Expose
    private String result_color;
    @SerializedName("is_result")
    @Expose
    private int is_result;
    @SerializedName("status_string")
    @Expose
    private String status_string;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("course_name")
    @Expose
    private String courseName;
    @SerializedName("date_created")
    @Expose
    private String dateCreated;
    @SerializedName("created_by")
    @Expose
    private String createdBy;
    @SerializedName("expiry_date")
    @Expose
    private String expiryDate;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("thumbnail_image")
    @Expose
    private String thumbnailImage;
    @SerializedName("duration")
    @Expose
    private String duration;
    /**
     * Kept as the server's text, so checks on it must compare strings rather than test a boolean.
     */
    @SerializedName("is_compulsory")
    @Expose
    private String isCompulsory;
    /**
     * The key must match the server's spelling character for character; if it differs, Gson leaves
     * the field null without any error.
     */
    @SerializedName("cumpulsory_deadline")
    @Expose
    private String cumpulsoryDeadline;
    /**
     * status holds the raw value; status_string and status_color above carry separate display text
     * and colour.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("last_updated")
    @Expose
    private String lastUpdated;
    @SerializedName("division_id")
    @Expose
    private String divisionId;
    @SerializedName("employee_assigned")
    @Expose
    private String employeeAssigned;
    @SerializedName("open_for_all")
    @Expose
    private String openForAll;
    @SerializedName("category")
    @Expose
    private String category;


    public int getIs_result() {
        return is_result;
    }

    public void setIs_result(int is_result) {
        this.is_result = is_result;
    }

    public String getResult_color() {
        return result_color;
    }

    public void setResult_color(String result_color) {
        this.result_color = result_color;
    }

    public String getResult_string() {
        return result_string;
    }

    public void setResult_string(String result_string) {
        this.result_string = result_string;
    }

    public int getEmp_course_id() {
        return emp_course_id;
    }

    public void setEmp_course_id(int emp_course_id) {
        this.emp_course_id = emp_course_id;
    }

    public String getStatus_color() {
        return status_color;
    }

    public void setStatus_color(String status_color) {
        this.status_color = status_color;
    }

    public int getAttend_status() {
        return attend_status;
    }

    public void setAttend_status(int attend_status) {
        this.attend_status = attend_status;
    }

    public String getStatus_string() {
        return status_string;
    }

    public void setStatus_string(String status_string) {
        this.status_string = status_string;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getThumbnailImage() {
        return thumbnailImage;
    }

    public void setThumbnailImage(String thumbnailImage) {
        this.thumbnailImage = thumbnailImage;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getIsCompulsory() {
        return isCompulsory;
    }

    public void setIsCompulsory(String isCompulsory) {
        this.isCompulsory = isCompulsory;
    }

    public String getCumpulsoryDeadline() {
        return cumpulsoryDeadline;
    }

    public void setCumpulsoryDeadline(String cumpulsoryDeadline) {
        this.cumpulsoryDeadline = cumpulsoryDeadline;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public String getDivisionId() {
        return divisionId;
    }

    public void setDivisionId(String divisionId) {
        this.divisionId = divisionId;
    }

    public String getEmployeeAssigned() {
        return employeeAssigned;
    }

    public void setEmployeeAssigned(String employeeAssigned) {
        this.employeeAssigned = employeeAssigned;
    }

    public String getOpenForAll() {
        return openForAll;
    }

    public void setOpenForAll(String openForAll) {
        this.openForAll = openForAll;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * The file name is appended to the server's upload path with no encoding; a null name becomes the
     * text "null" in the URL. asBitmap shows only the first frame of an animated file.
     * DiskCacheStrategy.ALL keeps both the source and the resized copy on disk. The placeholder
     * shows until the load finishes.
     */
    public static void loadImage(ImageView imageView, String fileName) {
        Log.d("courseImages", "Course " + ApiUtils.BASE_URL_UPLOAD + fileName);
        // into(imageView) cancels any earlier request on the same view first, so rebinding a
        // reused view replaces its image rather than racing it. For fileName "a.png" the address
        // is BASE_URL_UPLOAD followed directly by "a.png", so the base must end with its own
        // separator.
        Glide.with(imageView.getContext()).asBitmap()
                .load(ApiUtils.BASE_URL_UPLOAD + fileName)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.exo_icon_stop)
                .into(imageView);
    }

    // The description arrives as Base64-encoded HTML.
    public static void setDesc(TextView tv, String descStr) {
        // equalsIgnoreCase("") works the same as an isEmpty check. A text of only spaces still
        // counts as present. INVISIBLE, unlike GONE, keeps the view's space in the layout.
        if (descStr != null && !descStr.equalsIgnoreCase("")) {
            tv.setVisibility(View.VISIBLE);
        } else {
            tv.setVisibility(View.INVISIBLE);
        }
        // On null the method returns with the view hidden but its old text still set. An empty
        // string goes on, decodes to zero bytes and sets empty text.
        if (descStr == null) {
            return;
        }
        // android.util.Base64 throws IllegalArgumentException on malformed input. The catch below
        // does not handle it, so it reaches the caller. For example, "PGI+SGk8L2I+" decodes to the
        // bytes of "<b>Hi</b>".
        byte[] data = Base64.decode(descStr, Base64.DEFAULT);
        try {
            // The charset is named by string, so the constructor declares a checked
            // UnsupportedEncodingException, which forces the catch. UTF-8 is always available on
            // Android.
            String text = new String(data, "UTF-8");
            // From API 24 the mode-taking overload is used. COMPACT separates block elements with
            // single line breaks, and older devices fall back to the one-argument legacy form.
            // "<b>Hi</b>" shows as a bold "Hi" either way.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tv.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
            } else {
                tv.setText(Html.fromHtml(text));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
