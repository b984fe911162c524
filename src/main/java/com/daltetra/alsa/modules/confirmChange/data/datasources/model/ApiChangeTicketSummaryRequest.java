/*
 * Builds the summary request for changing an existing booking by reusing the general summary
 * request and adding the booking locator and an open-outgoing flag. The constructor fixes the
 * superclass's other options at false and zero, so only the passenger list and the delivery flag
 * vary between calls.
 */
package com.daltetra.alsa.modules.confirmChange.data.datasources.model;

import com.google.gson.annotations.SerializedName;
import com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.summary.api.models.ApiSummaryPassengerRequest;
import com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.summary.api.models.ApiSummaryRequest;

import java.util.List;

public class ApiChangeTicketSummaryRequest extends ApiSummaryRequest {

    @SerializedName("openOutgoing")
    public boolean openOutgoing;

    /**
     * Serialized under the key locator, not under the Java field name.
     */
    @SerializedName("locator")
    public String locatorForChanges;

    public ApiChangeTicketSummaryRequest(List<ApiSummaryPassengerRequest> passengerRequestList
            , boolean openOutgoing
            , String locatorForChanges
            , boolean withDelivery
    ) {
        super(passengerRequestList, false, false, 0, false, withDelivery);
        this.locatorForChanges = locatorForChanges;
        this.openOutgoing = openOutgoing;
    }
}
