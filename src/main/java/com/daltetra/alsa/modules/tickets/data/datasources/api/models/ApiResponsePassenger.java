/*
 * Gson model of the passenger on a ticket: email, personal id, name and type, plus the fare
 * applied to them and any extras, with the extras typed by the booking-payment summary model.
 */
package com.daltetra.alsa.modules.tickets.data.datasources.api.models;

import com.google.gson.annotations.SerializedName;
import com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.summary.api.models.ApiSummaryExtraResponse;

import java.util.List;

public class ApiResponsePassenger {

    @SerializedName("email")
    private String email;

    @SerializedName("personalId")
    private String personalId;

    @SerializedName("fare")
    private ApiResponseFares fare;

    @SerializedName("name")
    private String name;

    /**
     * Gson leaves this null, not empty, when the reply has no extras key, so callers iterating it
     * must check for null first.
     */
    @SerializedName("extras")
    private List<ApiSummaryExtraResponse> extras;

    @SerializedName("type")
    private String type;

    /**
     * Sets only the four string fields; fare and extras stay null for objects built here, since no
     * setters exist.
     */
    public ApiResponsePassenger(String email, String personalId, String name, String type) {
        this.email = email;
        this.personalId = personalId;
        this.name = name;
        this.type = type;
    }

    public String getEmail() {
        return email;
    }

    public List<ApiSummaryExtraResponse> getExtras() {
        return extras;
    }

    public ApiResponseFares getFare() {
        return fare;
    }

    public String getName() {
        return name;
    }

    public String getPersonalId() {
        return personalId;
    }

    public String getType() {
        return type;
    }
}
