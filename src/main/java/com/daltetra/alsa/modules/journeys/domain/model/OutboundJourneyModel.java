/*
 * Outbound journey with its chosen fare, both passed straight to TravelModel.
 */
package com.daltetra.alsa.modules.journeys.domain.model;

public class OutboundJourneyModel extends TravelModel {

    public OutboundJourneyModel(JourneyModel journey, FareModel selectedFare) {
        super(journey, selectedFare);
    }

}
