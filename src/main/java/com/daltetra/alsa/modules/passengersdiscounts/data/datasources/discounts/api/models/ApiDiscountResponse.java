/*
 * Model of one discount as returned by the server: the same four fields as a request, plus whether
 * it combines with other offers and web observation text. Keys absent from the reply leave nulls,
 * 0 or false.
 */
package com.daltetra.alsa.modules.passengersdiscounts.data.datasources.discounts.api.models;

import com.google.gson.annotations.SerializedName;

public class ApiDiscountResponse {
    @SerializedName("name") public String name;
    @SerializedName("shortName") public String shortName;
    @SerializedName("type") public int type;
    @SerializedName("percentage") public String percentage;
    @SerializedName("accumulativeWithOtherOffers") public boolean accumulativeWithOtherOffers;
    @SerializedName("webObservations") public String webObservations;
}
