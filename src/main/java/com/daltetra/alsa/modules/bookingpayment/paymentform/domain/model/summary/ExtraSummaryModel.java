/*
 * Price, description and type are fixed at construction; the name can be replaced later and
 * observations attached afterwards.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary;

import com.daltetra.alsa.app.domain.models.PriceModel;
import com.daltetra.alsa.modules.journeys.domain.model.PackageObservationModel;

import java.util.List;

/**
 * One priced line of a passenger's summary: an extra, a discount, the fare, insurance or seat.
 */
public class ExtraSummaryModel {

    private final PriceModel price;

    private String name;

    private final String description;

    private final String type;

    /**
     * Null until setObservations is called, so readers must handle a null list.
     */
    private List<PackageObservationModel> observations;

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

    /**
     * name is the only constructor value that can change, so a later step can relabel the line
     * without rebuilding it.
     */
    public void setName(String name) {
        this.name = name;
    }

    public List<PackageObservationModel> getObservations() {
        return observations;
    }

    public void setObservations(List<PackageObservationModel> observations) {
        this.observations = observations;
    }
}
