/*
 * Fetches a booking price summary from the API. A mapper turns the caller's input into an
 * ApiSummaryRequest, which is posted to one of two endpoints. The inherited execute runs the call,
 * and responseMapper turns the ApiSummaryResponse into a SummaryBookingModel. The two public
 * methods differ in the input type and its mapper, and fetchSummary also chooses the endpoint. All
 * collaborators are final and set at construction, and the class keeps no other state between
 * calls.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.summary.api;

import payment.summary.SummaryChangesRequestMapper;
import payment.summary.SummaryRequestMapper;
import payment.summary.SummaryBookingMapper;

import app.apierror.ApiErrorMapper;

import app.bookingpayment.model.SummaryChangesModel;

import com.google.gson.annotations.SerializedName;
import com.daltetra.alsa.app.data.api.BaseNetService;
import com.daltetra.alsa.app.data.api.AlsaApiService;
import com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.summary.api.models.ApiSummaryRequest;
import com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.summary.api.models.ApiSummaryResponse;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.SummaryBookingModel;
import app.bookingpayment.request.SummaryRequest;
import app.net.exception.PaymentException;
import app.net.exception.ValidationFailedException;
import app.net.exception.ConnectionException;

public class ApiSummaryDataStore extends BaseNetService {

    @SerializedName("apiEndPoint") private final AlsaApiService apiEndPoint;
    @SerializedName("mapper") private final SummaryRequestMapper mapper;
    @SerializedName("apiSummaryChangesMapper") private final SummaryChangesRequestMapper apiSummaryChangesMapper;
    @SerializedName("responseMapper") private final SummaryBookingMapper responseMapper;

    /**
     * The error mapper goes only to the superclass. The other four arguments back the final fields
     * that the fetch methods use.
     */
    public ApiSummaryDataStore(AlsaApiService apiEndPoint, ApiErrorMapper errorMapper,
                               SummaryRequestMapper mapper,
                               SummaryChangesRequestMapper apiSummaryChangesMapper,
                               SummaryBookingMapper responseMapper) {
        super(errorMapper);
        this.apiEndPoint = apiEndPoint;
        this.mapper = mapper;
        this.apiSummaryChangesMapper = apiSummaryChangesMapper;
        this.responseMapper = responseMapper;
    }

    public SummaryBookingModel fetchSummaryFromChanges(SummaryChangesModel data)
            throws PaymentException, ValidationFailedException, ConnectionException {

        // Input from changes is always posted to the breakdown endpoint, never to the booking one.
        ApiSummaryRequest request = apiSummaryChangesMapper.map(data);
        ApiSummaryResponse response = execute(apiEndPoint.postBreakdown(request));
        return responseMapper.map(response);
    }

    public SummaryBookingModel fetchSummary(SummaryRequest data, boolean fromBooking)
            throws PaymentException, ValidationFailedException, ConnectionException {

        ApiSummaryRequest request = mapper.map(data);
        // A fromBooking of true posts to postBooking, and false posts to postBreakdown. Both paths
        // use the same request object and the same response mapping.
        ApiSummaryResponse response = execute(fromBooking ?
                apiEndPoint.postBooking(request) :
                apiEndPoint.postBreakdown(request));
        return responseMapper.map(response);
    }

}
