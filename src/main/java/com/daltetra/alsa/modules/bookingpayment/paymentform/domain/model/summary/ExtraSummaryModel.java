package com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary;

import com.daltetra.alsa.app.domain.models.PriceModel;

/**
 * One priced line of a passenger's summary: an extra, a discount, the fare, insurance or seat.
 */
public class ExtraSummaryModel {

    private final PriceModel price;

    private final String name;

    private final String description;

    private final String type;

    public ExtraSummaryModel(PriceModel price, String name, String description, String type) {
        this.price = price;
        this.name = name;
        this.description = description;
        this.type = type;
    }

    public PriceModel getPrice() {
        return price;
    }

    public String getName() {
        return name;
    }
}
