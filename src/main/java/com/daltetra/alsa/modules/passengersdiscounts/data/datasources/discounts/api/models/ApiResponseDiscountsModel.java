/*
 * Reply carrying a list of discounts and a type, on top of the error fields inherited from
 * ErrorEnvelope.
 */
package com.daltetra.alsa.modules.passengersdiscounts.data.datasources.discounts.api.models;

import com.google.gson.annotations.SerializedName;
import com.daltetra.alsa.app.data.api.ErrorEnvelope;

import java.util.List;

public class ApiResponseDiscountsModel extends ErrorEnvelope   {
    @SerializedName("type") public int type;
    /**
     * Read from the plural key "discounts"; it stays null if the reply lacks that key.
     */
    @SerializedName("discounts") public List<ApiDiscountResponse> discount;
}
