package app.bus.mapper;

import mapper.Mapper;

import com.daltetra.alsa.app.domain.models.uid.IntegerUniqueKey;
import com.daltetra.alsa.modules.additionalservices.bus.data.api.models.ReturnBusApiModel;
import com.daltetra.alsa.modules.additionalservices.bus.domain.models.ReturnBusModel;
import com.daltetra.alsa.modules.additionalservices.seats.data.api.models.mappers.ApiSeatModelListMapper;

/**
 * Maps a return bus of the bus details reply the same way SeatsMapper maps an outgoing one.
 */
public class CacheMapper implements Mapper<ReturnBusApiModel, ReturnBusModel> {

    private final ApiSeatModelListMapper seatMapper;

    public CacheMapper(ApiSeatModelListMapper seatMapper) {
        this.seatMapper = seatMapper;
    }

    @Override
    public ReturnBusModel map(ReturnBusApiModel api) {
        return SeatsMapper.fill(new ReturnBusModel(new IntegerUniqueKey(api.id)), api, seatMapper);
    }
}
