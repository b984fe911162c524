/*
 * Gson model for one direction of the trip in a summary response: the origin and destination
 * locations and the passengers on that leg.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.summary.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApiSummaryJourneyResponse {

    @SerializedName("destination") private ApiSummaryLocationResponse destination;
    @SerializedName("origin") private ApiSummaryLocationResponse origin;
    /**
     * Null rather than an empty list when the JSON omits the key.
     */
    @SerializedName("passengers") private List<ApiSummaryPassengerResponse> passengers;

    public ApiSummaryLocationResponse getDestination() {
        return destination;
    }

    public ApiSummaryLocationResponse getOrigin() {
        return origin;
    }

    public List<ApiSummaryPassengerResponse> getPassengers() {
        return passengers;
    }

}
