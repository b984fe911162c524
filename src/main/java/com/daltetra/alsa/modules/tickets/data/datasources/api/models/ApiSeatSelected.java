/*
 * Gson model of the chosen seat as a numeric id and a label; ApiResponseBus wraps it and
 * substitutes 0 or an empty string when it is missing.
 */
package com.daltetra.alsa.modules.tickets.data.datasources.api.models;

import com.google.gson.annotations.SerializedName;

public class ApiSeatSelected {

    @SerializedName("id")
    private int id;

    @SerializedName("label")
    private String label;

    public ApiSeatSelected(int id, String label) {
        this.id = id;
        this.label = label;
    }

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }
}
