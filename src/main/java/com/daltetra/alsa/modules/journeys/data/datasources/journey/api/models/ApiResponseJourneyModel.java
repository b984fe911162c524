/*
 * Top-level Gson response of the journey search: departure and return journey lists, information
 * text for each direction, jalraVikText and promotion code details. ApiJourneyDataStore casts the
 * call result to this type before mapping it.
 */
package com.daltetra.alsa.modules.journeys.data.datasources.journey.api.models;

import com.google.gson.annotations.SerializedName;
import com.daltetra.alsa.app.data.api.ErrorEnvelope;

import java.util.List;

public class ApiResponseJourneyModel extends ErrorEnvelope{

    @SerializedName("departureJourneys")
    public List<ApiJourneyModel> departureJourneys;

    @SerializedName("returnJourneys")
    public List<ApiJourneyModel> returnJourneys;

    @SerializedName(value="outboundInformation")
    public String outboundInformation;

    @SerializedName(value="inboundInformation")
    public String inboundInformation;

    @SerializedName("jalraVikText")
    public String jalraVikText;

    @SerializedName("promotionCodeInfo")
    public DataModel apiPromotionalCodeInfoModel;

}
