/*
 * Gson model for one payment method in the payment-type response. It holds gateway, name and type
 * strings, a list of modes and an info block, on top of the fields inherited from ErrorEnvelope.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.paymenttype.api.models;

import com.google.gson.annotations.SerializedName;
import com.daltetra.alsa.app.data.api.ErrorEnvelope;

import java.util.List;

public class ApiResponsePaymentMethod extends ErrorEnvelope {

    /**
     * Null when the JSON has no modes key.
     */
    @SerializedName("modes") private List<ApiResponseModes> modes;
    @SerializedName("gateway") private String gateway;
    @SerializedName("info") private ApiInfo info;
    @SerializedName("name") private String name;
    @SerializedName("type") private String type;

    public List<ApiResponseModes> getModes() {
        return modes;
    }

    public String getGateway() {
        return gateway;
    }

    public ApiInfo getInfo() {
        return info;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

}
