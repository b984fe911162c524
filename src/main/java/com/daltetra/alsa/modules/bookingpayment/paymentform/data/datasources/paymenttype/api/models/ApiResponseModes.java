/*
 * Gson model for one entry of a payment method's modes list, read through plain getters. Amounts
 * and the percentage arrive as strings, and points arrives as a number.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.paymenttype.api.models;

import com.google.gson.annotations.SerializedName;

public class ApiResponseModes {
    @SerializedName("cashPoints") private String cashPoints;
    @SerializedName("name") private String name;
    @SerializedName("percentage") private String percentage;
    /**
     * This field is a primitive int, so a missing or null points key leaves it at 0. A missing
     * type key leaves the Integer below as null.
     */
    @SerializedName("points") private int points;
    @SerializedName("price") private String price;
    @SerializedName("totalToPay") private String totalToPay;
    @SerializedName("type") private Integer type;

    public String getCashPoints() {
        return cashPoints;
    }

    public String getName() {
        return name;
    }

    public String getPercentage() {
        return percentage;
    }

    public int getPoints() {
        return points;
    }

    public String getPrice() {
        return price;
    }

    public String getTotalToPay() {
        return totalToPay;
    }

    public Integer getType() {
        return type;
    }
}
