/*
 * Request body for a large-family discount. It adds the card number and that card's expiry date to
 * the four shared fields of the base class. The constructor copies all six arguments as given.
 */
package com.daltetra.alsa.modules.passengersdiscounts.data.datasources.discounts.api.models;

import com.google.gson.annotations.SerializedName;

public class ApiDiscountLargeFamilyRequest extends ApiDiscountRequest {
    @SerializedName("largeFamiliesCardNumber") public String largeFamiliesCardNumber;
    /**
     * Kept as a string and sent unchanged; no date parsing or formatting happens here.
     */
    @SerializedName("largeFamiliesCardNumberExpiryDate") public String largeFamiliesCardNumberExpiryDate;

    public ApiDiscountLargeFamilyRequest(String name, int type, String shortName, String percentage,
            String largeFamiliesCardNumber, String largeFamiliesCardNumberExpiryDate) {
        this.name = name;
        this.type = type;
        this.shortName = shortName;
        this.percentage = percentage;
        this.largeFamiliesCardNumber = largeFamiliesCardNumber;
        this.largeFamiliesCardNumberExpiryDate = largeFamiliesCardNumberExpiryDate;
    }
}
