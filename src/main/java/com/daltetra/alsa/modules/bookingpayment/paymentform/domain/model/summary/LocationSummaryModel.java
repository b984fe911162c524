/*
 * Wraps a single place name, which SummaryBookingModel reads for departure and arrival labels.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary;

public class LocationSummaryModel {

    private final String name;

    public LocationSummaryModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
