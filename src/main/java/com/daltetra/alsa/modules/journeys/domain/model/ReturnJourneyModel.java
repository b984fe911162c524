/*
 * Travel that pairs a journey with a fare and also keeps an open-return flag, set once when built.
 */
package com.daltetra.alsa.modules.journeys.domain.model;

public class ReturnJourneyModel extends TravelModel {

    private boolean openReturn;

    public ReturnJourneyModel(JourneyModel journeyModel, FareModel fareModel, boolean openReturn) {
        super(journeyModel, fareModel);
        this.openReturn = openReturn;
    }
}
