/*
 * Holds the session data read from a payment backend reply: a client API URL, an asset URL, a
 * customer id and a client session id. Any error details come through the inherited ErrorEnvelope.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.payment.api.models;

import com.google.gson.annotations.SerializedName;
import com.daltetra.alsa.app.data.api.ErrorEnvelope;

public class ApiResponseGooglePaySession extends ErrorEnvelope {

    @SerializedName("clientApiUrl")
    public String clientApiUrl;
    @SerializedName("assetUrl")
    public String assetUrl;
    @SerializedName("customerId")
    public String customerId;
    @SerializedName("clientSessionId")
    public String clientSessionId;

}
