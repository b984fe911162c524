/*
 * Gson response holding only departure and return journey lists of ApiJourneyModel entries, plus
 * the error fields of ErrorEnvelope.
 */
package com.daltetra.alsa.modules.journeys.data.datasources.journey.api.models;

import com.google.gson.annotations.SerializedName;
import com.daltetra.alsa.app.data.api.ErrorEnvelope;

import java.util.List;

public class ApiResponseOpenReturnJourneyModel extends ErrorEnvelope{

    @SerializedName("departureJourneys")
    public List<ApiJourneyModel> departureJourneys;

    @SerializedName("returnJourneys")
    public List<ApiJourneyModel> returnJourneys;

}
