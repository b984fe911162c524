/*
 * Gson model of a city in a journey leg: its name, numeric code and nested country.
 */
package com.daltetra.alsa.modules.journeys.data.datasources.journey.api.models;

import com.google.gson.annotations.SerializedName;

public class ApiCityModel {

    @SerializedName("name")
    public String name;

    @SerializedName("code")
    public int code;

    @SerializedName("country")
    public ApiCountryModel country;


}
