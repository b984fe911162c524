/*
 * Gson-filled line of the summary response; each field maps to the JSON key in its annotation and
 * stays null when that key is absent.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.summary.api.models;

import com.google.gson.annotations.SerializedName;

/**
 * One extra, discount, fare, insurance or seat line of a passenger in the summary response.
 */
public class ApiSummaryExtraResponse {

    /**
     * The price arrives as text, so callers must parse it before doing any arithmetic.
     */
    @SerializedName("price") private String price;
    @SerializedName("name") private String name;
    @SerializedName("description") private String description;
    @SerializedName("type") private String type;
    @SerializedName("codeType") private String codeType;

    public String getPrice() {
        return price;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getType() {
        return type;
    }

    public String getCodeType() {
        return codeType;
    }
}
