/*
 * Converts an API description of changes to additional services into the domain model. It pairs
 * the converted list of extra services with a seat. The extras go through AdditionalServiceMapper
 * wrapped in a ListMapper, and the seat goes through the seats module's ApiSeatModelMapper.
 */
package app.additionalservices.mappers;

import com.daltetra.alsa.app.domain.models.uid.IntegerUniqueKey;
import com.daltetra.alsa.modules.additionalservices.list.data.datasources.api.models.ApiAdditionalServiceModel;
import com.daltetra.alsa.modules.additionalservices.list.data.datasources.api.models.ApiAdditionalServicesChanges;
import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServiceModel;
import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServicesChangesModel;
import com.daltetra.alsa.modules.additionalservices.seats.data.api.models.ApiSeatModel;
import com.daltetra.alsa.modules.changeseat.domain.models.SeatModel;

import java.util.List;

import mappers.ListMapper;

public class ChangesMapper {

    private final ListMapper<ApiAdditionalServiceModel, AdditionalServiceModel> serviceMapper;
    private final com.daltetra.alsa.modules.additionalservices.seats.data.api.models.mappers.ApiSeatModelMapper seatMapper;

    public ChangesMapper(AdditionalServiceMapper serviceMapper, com.daltetra.alsa.modules.additionalservices.seats.data.api.models.mappers.ApiSeatModelMapper seatMapper) {
        this.serviceMapper = new ListMapper<>(serviceMapper);
        this.seatMapper = seatMapper;
    }

    public AdditionalServicesChangesModel toModel(ApiAdditionalServicesChanges apiAdditionalServicesChanges) {
        List<AdditionalServiceModel> extras = serviceMapper.map(apiAdditionalServicesChanges.extras);
        ApiSeatModel apiSeatModel = apiAdditionalServicesChanges.fareSeat;
        // When the API sends no fare seat, a placeholder SeatModel keyed 0 is used, so the absent
        // case gives a seat object rather than null. A seat that is present is converted by
        // seatMapper.
        SeatModel seatModel = apiSeatModel == null ? new SeatModel(new IntegerUniqueKey(0)) :
                seatMapper.map(apiSeatModel);
        return new AdditionalServicesChangesModel(extras, seatModel);
    }
}
