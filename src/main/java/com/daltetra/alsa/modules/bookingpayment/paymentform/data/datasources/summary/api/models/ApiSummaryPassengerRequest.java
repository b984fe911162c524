/*
 * Passenger entry of the summary request, serialized by Gson under the annotated keys. Identity
 * fields and discounts are fixed in the constructor, while the two fare packages and two fare
 * codes are set later through setters and remain null until then. Only the fare codes are stored,
 * not the FareModel objects.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.summary.api.models;

import com.daltetra.alsa.modules.journeys.domain.model.FareModel;
import com.daltetra.alsa.modules.passengersdiscounts.data.datasources.discounts.api.models.ApiDiscountRequest;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One passenger of the summary request body, with the fare packages assigned to it, if any, and
 * the fare chosen for each leg (a quick buy's fare has no package).
 */
public class ApiSummaryPassengerRequest {

    @SerializedName("id") private final int id;
    @SerializedName("type") private final int type;
    @SerializedName("name") private final String name;
    @SerializedName("surname") private final String surname;
    @SerializedName("email") private final String email;
    @SerializedName("document") private final String document;
    /**
     * Stored as given, not copied, so later changes to the caller's list show up in the request.
     */
    @SerializedName("discounts") private final List<ApiDiscountRequest> discounts;
    @SerializedName("outboundFarePackage") private ApiSummaryFarePackageRequest outboundFarePackage;
    @SerializedName("returnFarePackage") private ApiSummaryFarePackageRequest returnFarePackage;
    @SerializedName("outboundFare") private String outboundFare;
    @SerializedName("returnFare") private String returnFare;

    public ApiSummaryPassengerRequest(int id, int type, String name, String surname, String email,
                                      String document, List<ApiDiscountRequest> discounts) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.surname = surname;
        this.email = email;
        this.document = document;
        this.discounts = discounts;
    }

    public int getType() {
        return type;
    }

    /**
     * Replaces any package set earlier; passing null clears it.
     */
    public void setOutboundFarePackage(ApiSummaryFarePackageRequest outboundFarePackage) {
        this.outboundFarePackage = outboundFarePackage;
    }

    public void setReturnFarePackage(ApiSummaryFarePackageRequest returnFarePackage) {
        this.returnFarePackage = returnFarePackage;
    }

    /**
     * Turns each leg's fare into its code, and a null fare leaves that leg null: setFares(out,
     * null) on a one-way trip sets only outboundFare. Each call overwrites both codes.
     */
    public void setFares(FareModel outboundFare, FareModel returnFare) {
        this.outboundFare = outboundFare == null ? null : outboundFare.getCode();
        this.returnFare = returnFare == null ? null : returnFare.getCode();
    }
}
