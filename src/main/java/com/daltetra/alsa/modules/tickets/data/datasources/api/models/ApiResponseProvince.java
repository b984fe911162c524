/*
 * Gson model of a province holding two int fields, code and name, set only by the constructor or
 * by Gson.
 */
package com.daltetra.alsa.modules.tickets.data.datasources.api.models;

import com.google.gson.annotations.SerializedName;

public class ApiResponseProvince {

    @SerializedName("code")
    private int code;

    @SerializedName("name")
    private int name;

    public ApiResponseProvince(int code, int name) {
        this.code = code;
        this.name = name;
    }
}
