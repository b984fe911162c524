/*
 * Gson model of a ticket endpoint (origin or destination) with a code, a name and a nested
 * ApiResponseCountry that callers reach only through the flattened country getters.
 */
package com.daltetra.alsa.modules.tickets.data.datasources.api.models;

import com.google.gson.annotations.SerializedName;

public class ApiResponseDestiny {

    @SerializedName("code")
    private int code;

    @SerializedName("name")
    private String name;

    @SerializedName("country")
    private ApiResponseCountry country;

    public ApiResponseDestiny(int code, String name, ApiResponseCountry country) {
        this.code = code;
        this.name = name;
        this.country = country;
    }

    public int getCode() {
        return code;
    }

    /**
     * Falls back to 1, not 0, when no country object is nested, so callers cannot tell a missing
     * country from a real one with code 1.
     */
    public int getCountryCode() {
        if (country != null)
            return country.getCode();
        else
            return 1;
    }

    /**
     * Gives an empty string instead of null when the country is missing.
     */
    public String getCountryName() {
        if (country != null)
            return country.getName();
        else
            return "";
    }

    public String getName() {
        return name;
    }

}
