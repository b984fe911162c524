/*
 * Request body for a young-Navarra discount. It adds a card number and that card's expiry date to
 * the four shared fields of the base class. The constructor copies all six arguments as given,
 * with no checks.
 */
package com.daltetra.alsa.modules.passengersdiscounts.data.datasources.discounts.api.models;

import com.google.gson.annotations.SerializedName;

public class ApiDiscountYoungNavarraRequest extends ApiDiscountRequest {
    @SerializedName("youngNavarraCardNumber") public String youngNavarraCardNumber;
    /**
     * A plain string sent as is; nothing here checks its format or whether the date has passed.
     */
    @SerializedName("youngNavarraCardNumberExpiryDate") public String youngNavarraCardNumberExpiryDate;

    public ApiDiscountYoungNavarraRequest(String name, int type, String shortName, String percentage,
            String youngNavarraCardNumber, String youngNavarraCardNumberExpiryDate) {
        this.name = name;
        this.type = type;
        this.shortName = shortName;
        this.percentage = percentage;
        this.youngNavarraCardNumber = youngNavarraCardNumber;
        this.youngNavarraCardNumberExpiryDate = youngNavarraCardNumberExpiryDate;
    }
}
