/*
 * Fields serialized for every discount request. The class is abstract, so only subclasses are ever
 * built, and each subclass constructor fills these four before its own card fields.
 */
package com.daltetra.alsa.modules.passengersdiscounts.data.datasources.discounts.api.models;

import com.google.gson.annotations.SerializedName;

public abstract class ApiDiscountRequest {
    @SerializedName("name") public String name;
    @SerializedName("type") public int type;
    @SerializedName("shortName") public String shortName;
    @SerializedName("percentage") public String percentage;
}
