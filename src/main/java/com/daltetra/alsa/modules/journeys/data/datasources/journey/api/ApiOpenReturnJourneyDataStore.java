/*
 * Loads a single open-return journey by its number from the API and maps it to the domain
 * JourneyModel through JourneyMapper. The error mapper is handed to the BaseNetService parent,
 * which runs the call.
 */
package com.daltetra.alsa.modules.journeys.data.datasources.journey.api;

import app.apierror.ApiErrorMapper;

import app.net.exception.ConnectionException;

import com.google.gson.annotations.SerializedName;
import com.daltetra.alsa.app.data.api.AlsaApiService;
import com.daltetra.alsa.app.data.api.BaseNetService;
import com.daltetra.alsa.modules.journeys.data.datasources.journey.api.models.ApiJourneyModel;
import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel;

import app.journey.mapping.JourneyMapper;

import java.util.List;

import app.net.exception.PaymentException;
import app.net.exception.ValidationFailedException;

public class ApiOpenReturnJourneyDataStore extends BaseNetService {

    @SerializedName("apiEndPoint")
    private final AlsaApiService apiEndPoint;

    /**
     * Converts one ApiJourneyModel into a JourneyModel.
     */
    @SerializedName("apiJourneyMapper")
    private final JourneyMapper apiJourneyMapper;


    public ApiOpenReturnJourneyDataStore(AlsaApiService apiEndPoint, ApiErrorMapper apiErrorMapper,
                               JourneyMapper apiJourneyMapper) {
        super(apiErrorMapper);
        this.apiEndPoint = apiEndPoint;
        this.apiJourneyMapper = apiJourneyMapper;
    }

    /**
     * Only the first list element is mapped, and any others are ignored. A null or empty list returns null.
     */
    public JourneyModel fetchJourney(int journeyNumber) throws PaymentException, ValidationFailedException, ConnectionException {

        // The result is read as a list of ApiJourneyModel. Exceptions from executeForList are not
        // caught here.
        List<ApiJourneyModel> apiResponse = executeForList(apiEndPoint.getOpenReturnExpedition(journeyNumber));
        if (apiResponse != null && !apiResponse.isEmpty()) {
            return apiJourneyMapper.map(apiResponse.get(0));
        } else {
            return null;
        }
    }

}
