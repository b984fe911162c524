/*
 * Holds one journey and an optional fare as a value that can be compared with another travel.
 * Price, traveller and fare-compatibility queries read from the fare and fall back to a zero
 * price, null or false when no fare is set. Leg, journey-type and transfer queries go to the
 * journey, and only the transfer count tolerates a null journey.
 */
package com.daltetra.alsa.modules.journeys.domain.model;

import com.daltetra.alsa.app.domain.models.PriceModel;
import com.daltetra.alsa.app.domain.models.ValueModel;

import java.util.List;

public abstract class TravelModel extends ValueModel<TravelModel> {

    private final JourneyModel journeyModel;
    private final FareModel fareModel;

    public TravelModel(JourneyModel journeyModel, FareModel fareModel) {
        this.journeyModel = journeyModel;
        this.fareModel = fareModel;
    }

    public FareModel getFare() {
        return fareModel;
    }

    public JourneyModel getJourney() {
        return journeyModel;
    }

    public JourneyModel.JourneyTravelTypeModel getJourneyTypeModel() {
        return journeyModel.getJourneyTravelTypeModel();
    }

    public List<LegModel> getLegs() {
        return journeyModel.getLegs();
    }

    /**
     * Without a fare this gives a fresh PriceModel of 0.0 instead of null.
     */
    public PriceModel getTotalPrice() {
        if (hasFare())
            return fareModel.getTotalPrice();
        return new PriceModel(0.0);
    }

    public int getTransfers() {

        int transfers = 0;

        if (journeyModel != null) {
            transfers = journeyModel.getTransfers();
        }

        return transfers;
    }

    /**
     * Returns null rather than an empty list when there is no fare or the fare reports no
     * travellers.
     */
    public List<TravellerModel> getTravellers() {
        if (hasFare() && fareModel.hasTravellers())
            return fareModel.getTraveller().getTravellers();
        return null;
    }

    public boolean hasFare() {
        return fareModel != null;
    }

    public boolean hasLegs() {
        return journeyModel.hasLegs();
    }

    public boolean isFareCompatibility(FareModel fareModel) {
        if (this.fareModel != null) {
            return this.fareModel.isFareCompatibility(fareModel);
        }
        return false;
    }

    /**
     * Both journeys must be non-null and match. Fares match when both are null or, if both are
     * set, when their own comparison agrees, so a fare on one side only makes the travels unequal.
     */
    @Override
    public boolean isEquals(TravelModel t) {
        return this.journeyModel.isEquals(t.journeyModel) &&
                (this.fareModel == null || t.fareModel == null
                        ? this.fareModel == t.fareModel
                        : this.fareModel.isEquals(t.fareModel));
    }
}
