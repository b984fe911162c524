/*
 * Gson model of the transaction behind a ticket: its id, the purchaser nested as
 * ApiResponsePurchaser, and the net price, which stays a string for callers to parse.
 */
package com.daltetra.alsa.modules.tickets.data.datasources.api.models;

import com.google.gson.annotations.SerializedName;

public class ApiResponseTransaction {

    @SerializedName("id")
    private String id;

    @SerializedName("purchaser")
    private ApiResponsePurchaser purchaser;

    @SerializedName("netPrice")
    private String netPrice;

    public ApiResponseTransaction(String id, ApiResponsePurchaser purchaser, String netPrice) {
        this.id = id;
        this.purchaser = purchaser;
        this.netPrice = netPrice;
    }

    public String getId() {
        return id;
    }

    public String getNetPrice() {
        return netPrice;
    }

    public ApiResponsePurchaser getPurchaser() {
        return purchaser;
    }
}
