/*
 * Holds the reply to a wallet top-up, alongside ErrorEnvelope's error data: a locator, a PSP URL,
 * the OK and KO callback URLs, and a message.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.payment.api.models;

import com.google.gson.annotations.SerializedName;
import com.daltetra.alsa.app.data.api.ErrorEnvelope;

public class ApiResponseTopUpWallet extends ErrorEnvelope {

    @SerializedName("locator")
    public String locator;
    @SerializedName("callbackUrlOk")
    public String callbackUrlOk;
    @SerializedName("callbackUrlKo")
    public String callbackUrlKo;
    @SerializedName("pspUrl")
    public String pspUrl;
    @SerializedName("message")
    public String message;

    /**
     * The fields are public, so these getters return the same values a caller could read directly;
     * Gson fills them either way.
     */
    public String getCallbackUrlKo() {
        return callbackUrlKo;
    }

    public String getCallbackUrlOk() {
        return callbackUrlOk;
    }

    public String getLocator() {
        return locator;
    }

    public String getMessage() {
        return message;
    }

    public String getPspUrl() {
        return pspUrl;
    }
}
