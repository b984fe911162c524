package app.bus.mapper;

import mapper.Mapper;

import com.daltetra.alsa.modules.additionalservices.bus.domain.models.BusModel;
import com.daltetra.alsa.modules.additionalservices.seats.data.api.models.mappers.ApiRequestBusFreeSeatsModel;
import com.daltetra.alsa.modules.additionalservices.seats.data.api.models.mappers.ApiSeatModelListMapper;

/**
 * Turns a bus into the seats entry of the set-seats request: the seats selected on it.
 */
public class BusMapper<M extends BusModel> implements Mapper<M, ApiRequestBusFreeSeatsModel> {

    private final ApiSeatModelListMapper seatMapper;

    public BusMapper(ApiSeatModelListMapper seatMapper) {
        this.seatMapper = seatMapper;
    }

    @Override
    public ApiRequestBusFreeSeatsModel map(M bus) {
        return new ApiRequestBusFreeSeatsModel(seatMapper.reverseMap(bus.getSelectedSeats()));
    }
}
