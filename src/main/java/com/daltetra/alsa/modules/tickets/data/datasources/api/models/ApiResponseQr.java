/*
 * Gson model of a ticket's QR data: the text content and a description, both fixed once built
 * because there are no setters.
 */
package com.daltetra.alsa.modules.tickets.data.datasources.api.models;

import com.google.gson.annotations.SerializedName;

public class ApiResponseQr {

    @SerializedName("text")
    private String text;

    @SerializedName("description")
    private String description;

    public ApiResponseQr(String text, String description) {
        this.text = text;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public String getText() {
        return text;
    }
}
