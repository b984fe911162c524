/*
 * Gson-mapped response extending ErrorEnvelope that carries card details (type, encoded form,
 * expiry), an email, a user name, a provider, a sequence, a priority flag and a value, all as
 * strings except priority. Gson fills the public fields from JSON, and the getters only return
 * them unchanged.
 */
package com.daltetra.alsa.modules.additionalservices.list.data.datasources.api.models;

import com.google.gson.annotations.SerializedName;
import com.daltetra.alsa.app.data.api.ErrorEnvelope;

public class ApiTokenServiceModel extends ErrorEnvelope {

    @SerializedName("cardType")
    public String cardType;
    @SerializedName("cardEncoded")
    public String cardEncoded;
    @SerializedName("expDate")
    public String expDate;
    @SerializedName("email")
    public String email;
    /**
     * Deserialized like the rest, but it has no getter, so callers read the public field directly.
     */
    @SerializedName("userName")
    public String userName;
    @SerializedName("provider")
    public String provider;
    @SerializedName("sequence")
    public String sequence;
    /**
     * Read through isPriority; it stays false when the JSON omits the key.
     */
    @SerializedName("priority")
    public boolean priority;
    @SerializedName("value")
    public String value;

    public String getCardEncoded() {
        return cardEncoded;
    }

    public String getCardType() {
        return cardType;
    }

    public String getEmail() {
        return email;
    }

    public String getExpDate() {
        return expDate;
    }

    public String getProvider() {
        return provider;
    }

    public String getSequence() {
        return sequence;
    }

    public String getValue() {
        return value;
    }

    public boolean isPriority() {
        return priority;
    }
}
