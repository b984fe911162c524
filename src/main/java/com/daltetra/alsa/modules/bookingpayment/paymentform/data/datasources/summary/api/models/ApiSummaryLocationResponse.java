/*
 * Gson model for a location in a summary response, carrying only its name string.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.summary.api.models;

import com.google.gson.annotations.SerializedName;

public class ApiSummaryLocationResponse {

    @SerializedName("name") private String name;

    public String getName() {
        return name;
    }

}
