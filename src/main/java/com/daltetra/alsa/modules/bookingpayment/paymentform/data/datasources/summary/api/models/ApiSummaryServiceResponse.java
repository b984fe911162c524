/*
 * Gson model for one breakdown line in a summary response: a line-type label and its price, both
 * kept as strings.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.summary.api.models;

import com.google.gson.annotations.SerializedName;

public class ApiSummaryServiceResponse {

    @SerializedName("breakdownLineType") private String breakdownLineType;
    @SerializedName("price") private String price;

    public String getBreakdownLineType() {
        return breakdownLineType;
    }

    public String getPrice() {
        return price;
    }

}
