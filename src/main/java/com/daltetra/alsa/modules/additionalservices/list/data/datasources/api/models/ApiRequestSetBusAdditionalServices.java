/*
 * Request body for setting extras, holding departure and return bus lists that Gson serializes
 * under departureBuses and returnBuses.
 */
package com.daltetra.alsa.modules.additionalservices.list.data.datasources.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApiRequestSetBusAdditionalServices {
    @SerializedName("departureBuses")
    public List<ApiBusAdditionalServicesModel> outgoingBusExtrasModel;
    @SerializedName("returnBuses")
    public List<ApiBusAdditionalServicesModel> returnBusExtrasModel;
    /**
     * Sent as false unless a caller sets it, because this initializer runs in the implicit
     * constructor.
     */
    @SerializedName("changeTicketOrPax")
    public boolean changeTicketOrPax = false;
}
