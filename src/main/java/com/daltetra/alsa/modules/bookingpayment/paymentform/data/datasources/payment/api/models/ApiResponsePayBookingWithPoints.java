/*
 * Reads the booking locator from a points-payment reply; Gson fills the private field by
 * reflection, and the constructor lets code build a reply directly.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.payment.api.models;

import com.google.gson.annotations.SerializedName;
import com.daltetra.alsa.app.data.api.ErrorEnvelope;

public class ApiResponsePayBookingWithPoints extends ErrorEnvelope {

    @SerializedName("locator")
    private String locator;

    public ApiResponsePayBookingWithPoints(String locator) {
        this.locator = locator;
    }

    public String getLocator() {
        return locator;
    }
}
