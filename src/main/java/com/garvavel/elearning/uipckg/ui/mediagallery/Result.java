/*
 * One media gallery entry that Gson fills from server JSON. MediaRecyclerView shows articleName as
 * the row text. It uses filetype and fileUrl to pick and load the thumbnail, and hands the whole
 * object back through its selection callback. All fields are Strings, so types and ids are
 * compared as text.
 */
package com.garvavel.elearning.uipckg.ui.mediagallery;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("article_name")
    @Expose
    private String articleName;
    @SerializedName("file_url")
    @Expose
    private String fileUrl;
    /**
     * The key "tages" must match the server's spelling exactly, or the field stays null.
     */
    @SerializedName("tages")
    @Expose
    private String tages;
    @SerializedName("division_id")
    @Expose
    private String divisionId;
    @SerializedName("extn")
    @Expose
    private String extn;
    /**
     * The adapter treats "1" as a YouTube link and "2" as an uploaded video. Any other value, or
     * null, leaves the row without an image.
     */
    @SerializedName("filetype")
    @Expose
    private String filetype;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getArticleName() {
        return articleName;
    }

    public void setArticleName(String articleName) {
        this.articleName = articleName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getTages() {
        return tages;
    }

    public void setTages(String tages) {
        this.tages = tages;
    }

    public String getDivisionId() {
        return divisionId;
    }

    public void setDivisionId(String divisionId) {
        this.divisionId = divisionId;
    }

    public String getExtn() {
        return extn;
    }

    public void setExtn(String extn) {
        this.extn = extn;
    }

    public String getFiletype() {
        return filetype;
    }

    public void setFiletype(String filetype) {
        this.filetype = filetype;
    }

}
