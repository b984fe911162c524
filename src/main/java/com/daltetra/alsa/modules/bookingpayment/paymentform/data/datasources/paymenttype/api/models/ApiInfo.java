/*
 * Gson model for the info block of a payment method response, holding three strings. Each getter
 * returns one field whose JSON key differs from the getter's name.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.paymenttype.api.models;

import com.google.gson.annotations.SerializedName;

public class ApiInfo {
    @SerializedName("walletBalance") private String walletBalance;
    @SerializedName("walletDiscount") private String walletDiscount;
    @SerializedName("discount_info") private String discountInfo;

    public String getPointsInfo(){
        return discountInfo;
    }

    public String getImportTotal(){
        return walletBalance;
    }

    public String getImportToPay(){
        return walletDiscount;
    }
}
