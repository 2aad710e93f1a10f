/*
 * Request body Gson writes for the announcements call: database name, key, an id and a search
 * string, each filled through its setter before the call.
 */
package com.garvavel.elearning.uipckg.ui.announcements.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson body of the announcements call.
 */
public class FetchAnoPoJo {

    @SerializedName("dbname")
    @Expose
    private String dbname;
    @SerializedName("key")
    @Expose
    private String key;
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * A field left unset stays null, and Gson by default leaves null fields out of the JSON.
     */
    @SerializedName("search")
    @Expose
    private String search;

    public void setDbname(String dbname) {
        this.dbname = dbname;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSearch(String search) {
        this.search = search;
    }
}
