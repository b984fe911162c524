/*
 * Gson model of a country, holding only its numeric code.
 */
package com.daltetra.alsa.modules.journeys.data.datasources.journey.api.models;

import com.google.gson.annotations.SerializedName;

public class ApiCountryModel {

    @SerializedName("code")
    public int code;
}
