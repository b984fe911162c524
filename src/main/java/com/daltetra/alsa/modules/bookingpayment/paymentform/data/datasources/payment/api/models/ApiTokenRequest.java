/*
 * Builds a card-token request body through setters only, since it has no constructor arguments and
 * no getters; Gson writes the private fields by reflection.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.payment.api.models;

import com.google.gson.annotations.SerializedName;

public class ApiTokenRequest {

    @SerializedName("cardType")
    private String cardType;

    /**
     * Both flags are primitives, so they are sent as false unless set, while unset strings stay
     * null and are left out by Gson's default.
     */
    @SerializedName("generate")
    private boolean generate;

    @SerializedName("pay")
    private boolean pay;

    @SerializedName("sequence")
    private String sequence;

    @SerializedName("value")
    private String value;

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setGenerate(boolean generate) {
        this.generate = generate;
    }

    public void setPay(boolean pay) {
        this.pay = pay;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
