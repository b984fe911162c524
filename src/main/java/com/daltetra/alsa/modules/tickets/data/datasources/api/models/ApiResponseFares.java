/*
 * Gson model of a fare: description, price, conditions, name and type, all kept as strings, so the
 * price arrives as text rather than a number and callers parse it themselves.
 */
package com.daltetra.alsa.modules.tickets.data.datasources.api.models;

import com.google.gson.annotations.SerializedName;

public class ApiResponseFares {

    @SerializedName("fareTypeDescription")
    public String fareTypeDescription;

    @SerializedName("price")
    public String price;

    @SerializedName("conditions")
    public String conditions;

    @SerializedName("name")
    public String name;

    @SerializedName("type")
    public String type;

    public ApiResponseFares() {
    }

    public String getConditions() {
        return conditions;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }
}
