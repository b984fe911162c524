/*
 * Immutable value model that holds a unit insurance price and a number of insurances, and it
 * derives their total.
 */
package com.daltetra.alsa.modules.additionalservices.travelinsurance.domain.models;

import com.daltetra.alsa.app.domain.models.PriceModel;
import com.daltetra.alsa.app.domain.models.ValueModel;

public class TravelInsuranceModel extends ValueModel <TravelInsuranceModel>{
    private final PriceModel priceForTravelInsurance;
    private final int totalTravelInsurance;

    public TravelInsuranceModel(PriceModel priceForTravelInsurance, int totalTravelInsurance){
        this.priceForTravelInsurance = priceForTravelInsurance;
        this.totalTravelInsurance = totalTravelInsurance;
    }

    public PriceModel getPriceForTravelInsurance(){
        return priceForTravelInsurance;
    }

    public PriceModel getTotalPrice(){
        // Builds a new PriceModel rather than changing the stored one; for example, a unit price
        // of 5 with 3 insurances gives 15, and a count of 0 gives 0.
        return new PriceModel(priceForTravelInsurance.getPrice() * totalTravelInsurance);
    }

    public int getTotalTravelInsurance() {
        return totalTravelInsurance;
    }

    @Override
    public boolean isEquals(TravelInsuranceModel model) {
        // Two models are equal only when their prices match through PriceModel.isEquals and their
        // counts are the same; model must not be null.
        return (priceForTravelInsurance.isEquals(model.priceForTravelInsurance) && totalTravelInsurance == model.totalTravelInsurance);
    }
}
