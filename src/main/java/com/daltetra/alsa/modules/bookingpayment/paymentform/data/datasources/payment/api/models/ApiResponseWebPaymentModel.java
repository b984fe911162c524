/*
 * Holds the URLs from a web payment reply, a main url plus the OK and KO urls, and the carrier for
 * a carrier payment; error data comes from ErrorEnvelope.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.payment.api.models;

import com.google.gson.annotations.SerializedName;
import com.daltetra.alsa.app.data.api.ErrorEnvelope;

public class ApiResponseWebPaymentModel extends ErrorEnvelope {
    @SerializedName("url")
    public String url;
    @SerializedName("urlOK")
    public String urlOK;
    @SerializedName("urlKO")
    public String urlKO;
    /** The carrier of a carrier payment. */
    @SerializedName("operator")
    public String operator;
}
