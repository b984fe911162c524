/*
 * Holds the locator from a zero-amount ticket payment reply; the error data comes from
 * ErrorEnvelope, and Gson sets the private field by reflection.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.payment.api.models;

import com.google.gson.annotations.SerializedName;
import com.daltetra.alsa.app.data.api.ErrorEnvelope;

public class ApiResponsePaymentTicketsZeroEuros extends ErrorEnvelope {

    @SerializedName("locator")
    private String locator;

    public ApiResponsePaymentTicketsZeroEuros(String locator) {
        this.locator = locator;
    }

    public String getLocator() {
        return locator;
    }

}
