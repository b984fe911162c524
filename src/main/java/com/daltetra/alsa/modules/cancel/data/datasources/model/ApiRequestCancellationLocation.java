/*
 * Location part of a cancellation request: a numeric code, a name and a country model, each
 * serialized by Gson under its matching lowercase key.
 */
package com.daltetra.alsa.modules.cancel.data.datasources.model;

import com.google.gson.annotations.SerializedName;
import com.daltetra.alsa.modules.journeys.data.datasources.journey.api.models.ApiCountryModel;

public class ApiRequestCancellationLocation {

    @SerializedName("code")
    private int code;
    @SerializedName("name")
    private String name;
    @SerializedName("country")
    private ApiCountryModel country;

    public ApiRequestCancellationLocation(int code, String name, ApiCountryModel country) {
        this.code = code;
        this.name = name;
        this.country = country;
    }

}
