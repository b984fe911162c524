/*
 * Gson model of the buyer behind a transaction, holding only an email and a personal id;
 * ApiResponseTransaction nests it under its purchaser key.
 */
package com.daltetra.alsa.modules.tickets.data.datasources.api.models;

import com.google.gson.annotations.SerializedName;

public class ApiResponsePurchaser {

    @SerializedName("email")
    private String email;

    @SerializedName("personalId")
    private String personalId;

    public ApiResponsePurchaser(String email, String personalId) {
        this.email = email;
        this.personalId = personalId;
    }

    public String getEmail() {
        return email;
    }

    public String getPersonalId() {
        return personalId;
    }
}
