/*
 * Gson-mapped response that adds lists of outgoing and return buses to the ErrorEnvelope fields;
 * the JSON key departureBuses fills the outgoing list.
 */
package com.daltetra.alsa.modules.additionalservices.bus.data.api.models;

import com.google.gson.annotations.SerializedName;
import com.daltetra.alsa.app.data.api.ErrorEnvelope;

import java.util.List;

public class ApiBusDetailsModel extends ErrorEnvelope {
    @SerializedName("departureBuses") public List<OutgoingBusApiModel> outgoingBusModel;
    @SerializedName("returnBuses") public List<ReturnBusApiModel> returnBusModel;

    /**
     * Returns false both when the returnBuses key is absent, which leaves the field null, and when
     * it arrives as an empty array.
     */
    public boolean hasReturnBuses() {
        return returnBusModel != null && !returnBusModel.isEmpty();
    }
}
