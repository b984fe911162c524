package app.journey.mapping;

import com.daltetra.alsa.modules.journeys.data.datasources.journey.api.models.DataModel;

import app.booking.models.PassengerInfo;

import mapper.Mapper;

/**
 * Maps the promotion code info of the search response into the passenger it is bound to.
 */
public class PromotionMapper implements Mapper<DataModel, PassengerInfo> {

    @Override
    public PassengerInfo map(DataModel entity) {
        // A response without promotion code info maps to null.
        if (entity == null) return null;

        return new PassengerInfo(
            entity.getValid(),
            entity.getPassengerFirstName(),
            entity.getPassengerLastName(),
            entity.getPassengerPersonalIdType(),
            entity.getPassengerPersonalId(),
            entity.getPassengerType(),
            entity.isAbleToChangeRedeem(),
            entity.getOnlyNifNie());
    }
}
