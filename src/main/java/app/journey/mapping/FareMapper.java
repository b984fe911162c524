/*
 * Converts an API fare into a FareModel: both price fields become PriceModels, the fare type is
 * passed once resolved through FareModel.buildTypeFare and once raw, and the travellers list is
 * mapped through TravellerMapper into a TravellerCollection.
 */
package app.journey.mapping;

import com.daltetra.alsa.app.domain.models.PriceModel;
import com.daltetra.alsa.modules.journeys.data.datasources.journey.api.models.ApiFaresModel;
import com.daltetra.alsa.modules.journeys.data.datasources.journey.api.models.ApiTravellersModel;
import com.daltetra.alsa.modules.journeys.domain.model.FareModel;
import com.daltetra.alsa.modules.journeys.domain.model.TravellerModel;

import app.booking.models.TravellerCollection;

import mapper.Mapper;
import mapper.PaymentTypeMapper;

public class FareMapper implements Mapper<ApiFaresModel, FareModel> {

    private final PaymentTypeMapper<ApiTravellersModel, TravellerModel> travellerMapper;

    public FareMapper(TravellerMapper travellerMapper) {
        // Wrapping the element mapper in PaymentTypeMapper lets map take the whole travellers list
        // in one call.
        this.travellerMapper = new PaymentTypeMapper<>(travellerMapper);
    }

    @Override
    public FareModel map(ApiFaresModel entity) {
        // A null fare maps to null instead of throwing.
        if (entity == null) return null;

        return new FareModel(new PriceModel(entity.fareTotalPrice),
        	new PriceModel(entity.fareTotalGrossPrice),
            FareModel.buildTypeFare(entity.fareType),
	        entity.fareTypeDescription,
	        entity.fareName,
	        new TravellerCollection(travellerMapper.map(entity.travellers)),
	        entity.fareType);
    }
}
