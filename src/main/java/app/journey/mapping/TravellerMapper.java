/*
 * Converts an API traveller into a TravellerModel, wrapping netPrice in a PriceModel and building
 * the passenger type from the nested passenger model's type and label through
 * TypePassengerFactory; a null traveller maps to null.
 */
package app.journey.mapping;

import com.daltetra.alsa.app.domain.models.PriceModel;
import com.daltetra.alsa.modules.journeys.data.datasources.journey.api.models.ApiTravellersModel;
import com.daltetra.alsa.modules.journeys.domain.model.TravellerModel;

import app.common.id.TypePassengerFactory;

import mapper.Mapper;

public class TravellerMapper implements Mapper<ApiTravellersModel, TravellerModel> {

    @Override
    public TravellerModel map(ApiTravellersModel entity) {
        if (entity!=null) {
            // For a non-null traveller, apiPassengerModel must also be non-null, because its
            // number, type and label are read directly.
            return new TravellerModel(new PriceModel(entity.netPrice),
            entity.isOutboundJourney,
                entity.promotionDescription,
                entity.promotionCode,
                entity.apiPassengerModel.number,
                TypePassengerFactory.createType(entity.apiPassengerModel.type, entity.apiPassengerModel.label,
                        0, 0, true));
        } else {
            return null;
        }
    }

}
