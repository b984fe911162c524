/*
 * Gson model of a country as a numeric code and a name; ApiResponseDestiny nests it and reads both
 * through its country getters.
 */
package com.daltetra.alsa.modules.tickets.data.datasources.api.models;

import com.google.gson.annotations.SerializedName;

public class ApiResponseCountry {

    @SerializedName("code")
    private int code;

    @SerializedName("name")
    private String name;

    public ApiResponseCountry(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
