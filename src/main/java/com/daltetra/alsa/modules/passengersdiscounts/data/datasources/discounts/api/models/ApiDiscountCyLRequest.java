/*
 * Request body for one discount: the four shared fields from the base class plus a card number,
 * sent under the key "cardNumberDto". The constructor copies all five arguments as given, with no
 * checks.
 */
package com.daltetra.alsa.modules.passengersdiscounts.data.datasources.discounts.api.models;

import com.google.gson.annotations.SerializedName;

public class ApiDiscountCyLRequest extends ApiDiscountRequest {
    @SerializedName("cardNumberDto") public String cardNumberDto;

    public ApiDiscountCyLRequest(String name, int type, String shortName, String percentage, String cardNumberDto) {
        this.name = name;
        this.type = type;
        this.shortName = shortName;
        this.percentage = percentage;
        this.cardNumberDto = cardNumberDto;
    }
}
