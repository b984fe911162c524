/*
 * Gson response model holding a name and an integer code read from the matching JSON keys, plus
 * the error fields ErrorEnvelope adds; it exposes only getters.
 */
package com.daltetra.alsa.modules.userProfile.travelPreferences.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.daltetra.alsa.app.data.api.ErrorEnvelope;

public class ApiStatesResponse extends ErrorEnvelope {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("code")
    @Expose
    private int code;


    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
