/*
 * Request body that Gson serializes to send four values: a database name, an employee id, a key
 * and an all-items flag. Callers set values through setters; only empid can be read back.
 */
package com.garvavel.elearning.uipckg.ui.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FetchCategories {
    @SerializedName("dbname")
    @Expose
    String dbname;
    @SerializedName("empid")
    @Expose
    int empid;
    @SerializedName("key")
    @Expose
    String key;

    /**
     * As an int it is always written and is 0 if setIs_all is never called. Null strings are left
     * out under Gson's default settings.
     */
    @SerializedName("is_all")
    @Expose
    int is_all;

    public void setIs_all(int is_all) {
        this.is_all = is_all;
    }

    public int getEmpid() {
        return empid;
    }

    public void setEmpid(int empid) {
        this.empid = empid;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setDbname(String dbname) {
        this.dbname = dbname;
    }
}
