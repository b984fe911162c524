/*
 * Fetches the outbound and return journeys for a search request from the remote API and turns the
 * response into a JourneyPair. The request becomes a query map and goes to either the changes
 * endpoint or the normal search endpoint. The call runs through the inherited execute, and
 * JourneyResponseMapper maps the raw model. The three collaborators are fixed at construction.
 */
package com.daltetra.alsa.modules.journeys.data.datasources.journey.api;

import app.apierror.ApiErrorMapper;

import app.net.exception.ConnectionException;

import android.util.Log;

import com.google.gson.annotations.SerializedName;
import com.daltetra.alsa.app.data.api.AlsaApiService;
import com.daltetra.alsa.app.data.api.BaseNetService;
import com.daltetra.alsa.modules.journeys.data.datasources.journey.api.models.ApiResponseJourneyModel;

import app.journey.mapping.PassengerParamsBuilder;
import app.journey.mapping.JourneyResponseMapper;

import java.util.Map;

import app.booking.models.JourneyPair;

import app.net.exception.PaymentException;
import app.net.exception.ValidationFailedException;

import app.booking.request.JourneyRequest;

import retrofit2.Call;

public class ApiJourneyDataStore extends BaseNetService {

    @SerializedName("apiEndPoint")
    private final AlsaApiService apiEndPoint;

    @SerializedName("apiRequestJouneys")
    private final PassengerParamsBuilder apiRequestJouneys;

    @SerializedName("journeyMapper")
    private final JourneyResponseMapper journeyMapper;

    public ApiJourneyDataStore(AlsaApiService apiEndPoint, ApiErrorMapper apiErrorMapper,
                              PassengerParamsBuilder apiRequestJouneys, JourneyResponseMapper journeyMapper) {
        super(apiErrorMapper);
        this.apiEndPoint = apiEndPoint;
        this.apiRequestJouneys = apiRequestJouneys;
        this.journeyMapper = journeyMapper;
    }

    /**
     * A null response yields a JourneyPair with both sides null rather than null itself.
     * Exceptions from execute are not caught here and reach the caller as declared.
     */
    public JourneyPair fetchJourneys(JourneyRequest request) throws PaymentException, ValidationFailedException, ConnectionException {
        Map<String, String> params = apiRequestJouneys.buildSearchParams(request);
        Call apiCall;
        // Requests marked as a change go to getExpeditionsChanges and all others to
        // getExpeditions, with the same parameter map.
        if(request.isChange()) {
            apiCall = apiEndPoint.getExpeditionsChanges(params);
        }else{
            apiCall = apiEndPoint.getExpeditions(params);
        }
        Log.d("JourneyData", apiCall.request().toString());
        // The cast relies on both endpoints answering with ApiResponseJourneyModel.
        ApiResponseJourneyModel apiResponse = (ApiResponseJourneyModel) execute(apiCall);
        if (apiResponse != null) {
            JourneyPair journeyPair=journeyMapper.map(apiResponse);
            // Logs the first outbound journey, when the day has one.
            if (journeyPair.hasOutbound() && !journeyPair.getOutbound().getJourneys().isEmpty())
            Log.d("JourneyDataResponse", journeyPair.getOutbound().getJourneys().get(0).getOriginName()
            +" - "+journeyPair.getOutbound().getJourneys().get(0).getDestinationName());
            return journeyPair;
        } else {
            return new JourneyPair(null,null);
        }
    }
}
