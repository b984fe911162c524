/*
 * Gson model of one fare offered for a journey: its type, name and description, its total net and
 * gross prices, and the per-traveller entries behind them.
 */
package com.daltetra.alsa.modules.journeys.data.datasources.journey.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApiFaresModel {

    @SerializedName("fareType")
    public String fareType;

    @SerializedName("fareName")
    public String fareName;

    @SerializedName("fareTotalPrice")
    public double fareTotalPrice;

    @SerializedName("fareTotalGrossPrice")
    public double fareTotalGrossPrice;

    @SerializedName("fareTypeDescription")//String
    public String fareTypeDescription;

    @SerializedName("travellers")
    public List<ApiTravellersModel> travellers;
}
