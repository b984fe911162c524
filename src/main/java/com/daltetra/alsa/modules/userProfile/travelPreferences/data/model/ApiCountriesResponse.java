package com.daltetra.alsa.modules.userProfile.travelPreferences.data.model;

import com.google.gson.annotations.SerializedName;
import com.daltetra.alsa.app.data.api.ErrorEnvelope;

/**
 * One country of the countries list: Gson fills code, name and diallingCode from JSON keys of the
 * same name.
 */
public class ApiCountriesResponse extends ErrorEnvelope {

    @SerializedName("code")
    private int code;

    @SerializedName("name")
    private String name;

    @SerializedName("diallingCode")
    private String diallingCode;

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getDiallingCode() {
        return diallingCode;
    }
}
