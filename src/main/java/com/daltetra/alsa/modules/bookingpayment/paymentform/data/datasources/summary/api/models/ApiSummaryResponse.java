/*
 * Gson model for the price summary that the booking and breakdown endpoints return. On top of the
 * ErrorEnvelope fields, it exposes the total price, insurance price, points, information text, a
 * journey per direction and the service lines.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.summary.api.models;

import com.google.gson.annotations.SerializedName;
import com.daltetra.alsa.app.data.api.ErrorEnvelope;

import java.util.List;

public class ApiSummaryResponse extends ErrorEnvelope {

    /**
     * A boxed Boolean, so it has three states: true, false, or null when the key is missing.
     */
    @SerializedName("digitalVoucher") private Boolean digitalVoucher;
    @SerializedName("information") private String information;
    /**
     * ingoing and outgoing hold the two trip directions, and either one is null when the JSON
     * lacks it.
     */
    @SerializedName("ingoing") private ApiSummaryJourneyResponse ingoing;
    @SerializedName("insurancePrice") private String insurancePrice;
    @SerializedName("outgoing") private ApiSummaryJourneyResponse outgoing;
    @SerializedName("points") private String points;
    @SerializedName("price") private String price;
    @SerializedName("services") private List<ApiSummaryServiceResponse> services;

    public Boolean getDigitalVoucher() {
        return digitalVoucher;
    }

    public String getInformation() {
        return information;
    }

    public ApiSummaryJourneyResponse getIngoing() {
        return ingoing;
    }

    public ApiSummaryJourneyResponse getOutgoing() {
        return outgoing;
    }

    public String getPoints() {
        return points;
    }

    public String getPrice() {
        return price;
    }

    public List<ApiSummaryServiceResponse> getServices() {
        return services;
    }

}
