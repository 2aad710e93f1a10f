/*
 * Holds the email, pin and key sent to log in. Each is set through its setter, and Gson writes it
 * under its SerializedName; by default Gson leaves out a field that is null.
 */
package com.garvavel.elearning.postpojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson body of the login call.
 */
public class LoginPostPojo {
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("pin")
    @Expose
    private String pin;
    @SerializedName("key")
    @Expose
    private String key;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
