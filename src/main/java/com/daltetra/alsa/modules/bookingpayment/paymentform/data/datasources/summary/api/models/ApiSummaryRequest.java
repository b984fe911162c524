/*
 * Request body for the summary endpoints, filled once through the constructor. Its public fields
 * have Java names that differ from the JSON keys given in each annotation.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.summary.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApiSummaryRequest {

    @SerializedName("passengers") public List<ApiSummaryPassengerRequest> passengerSummary;
    @SerializedName("insurance") public boolean hasTravelInsurance;
    @SerializedName("sendSms") public boolean sendSms;
    /**
     * Boxed, so it can hold null, while the four boolean flags always hold true or false.
     */
    @SerializedName("pointsDiscount") public Integer pointsDiscounts;
    @SerializedName("useWallet") public boolean useWallet;
    @SerializedName("isTicketEdition") public boolean isTicketEdition;

    public ApiSummaryRequest(List<ApiSummaryPassengerRequest> passengerSummary, boolean hasTravelInsurance, boolean sendSms, Integer pointsDiscounts, boolean useWallet, boolean isTicketEdition) {
        this.passengerSummary = passengerSummary;
        this.hasTravelInsurance = hasTravelInsurance;
        this.sendSms = sendSms;
        this.pointsDiscounts = pointsDiscounts;
        this.useWallet = useWallet;
        this.isTicketEdition = isTicketEdition;
    }

}
