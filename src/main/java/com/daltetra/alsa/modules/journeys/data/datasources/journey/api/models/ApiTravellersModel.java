/*
 * Per-traveller price line within a fare. The passengerType key holds a nested ApiPassengerModel
 * and the outwardReturnRequired key fills isOutboundJourney, alongside net price, promotion code
 * and promotion description.
 */
package com.daltetra.alsa.modules.journeys.data.datasources.journey.api.models;

import com.google.gson.annotations.SerializedName;

public class ApiTravellersModel {

    @SerializedName("passengerType")
    public ApiPassengerModel apiPassengerModel;

    @SerializedName("netPrice")
    public double netPrice;

    @SerializedName("outwardReturnRequired")
    public boolean isOutboundJourney;

    @SerializedName("promotionCode")//String
    public String promotionCode;

    @SerializedName("promotionDescription")//String
    public String promotionDescription;




}
