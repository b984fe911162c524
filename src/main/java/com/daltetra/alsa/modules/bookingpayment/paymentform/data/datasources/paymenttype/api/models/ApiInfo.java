package com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.paymenttype.api.models;

import com.google.gson.annotations.SerializedName;

/**
 * The "info" block of a payment method as Gson reads it. Wallet amounts and discount text arrive
 * as strings, not numbers.
 */
public class ApiInfo {
    @SerializedName("walletBalance") private String walletBalance;
    @SerializedName("walletDiscount") private String walletDiscount;
    @SerializedName("discount_info") private String discountInfo;

    public String getDiscountInfo(){
        return discountInfo;
    }

    public String getWalletBalance(){
        return walletBalance;
    }

    public String getWalletDiscount(){
        return walletDiscount;
    }
}
