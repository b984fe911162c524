/*
 * Builds the request body for a wallet top-up. The constructor fixes the payment type and the
 * amount, and the encrypted payment data and token information are added later through setters;
 * until then they stay null.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.payment.api.models;

import com.google.gson.annotations.SerializedName;

public class ApiTopUpWalletRequest {

    @SerializedName("paymentType")
    public String paymentType;

    /**
     * The amount is a boxed Double, so null is accepted; Gson then leaves it out of the JSON by
     * default rather than sending zero.
     */
    @SerializedName("amount")
    public Double amount;

    @SerializedName("encryptedPaymentData")
    public String encryptedPaymentData;

    @SerializedName("tokenInformation")
    public String tokenInformation;

    public ApiTopUpWalletRequest(String paymentType, Double amount) {
        this.paymentType = paymentType;
        this.amount = amount;
    }

    public void setEncryptedPaymentData(String encryptedPaymentData) {
        this.encryptedPaymentData = encryptedPaymentData;
    }

    public void setTokenInformation(String tokenInformation) {
        this.tokenInformation = tokenInformation;
    }
}
