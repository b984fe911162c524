/*
 * Builds the ApiDeleteBusSeats body from a bus model's seats by converting domain SeatModels back
 * into ApiSeatModels.
 */
package app.seats.mapping;

import mappers.ListMapper;
import mapper.Mapper;

import com.daltetra.alsa.modules.additionalservices.bus.domain.models.BusModel;
import com.daltetra.alsa.modules.additionalservices.seats.data.api.models.ApiSeatModel;
import com.daltetra.alsa.modules.additionalservices.seats.data.api.models.mappers.ApiSeatModelMapper;
import com.daltetra.alsa.modules.changeseat.data.datasources.api.models.ApiDeleteBusSeats;
import com.daltetra.alsa.modules.changeseat.domain.models.SeatModel;

public class BusSeatsMapper<T extends BusModel> implements Mapper<T, ApiDeleteBusSeats> {

    ListMapper<ApiSeatModel, SeatModel> seatMapper;

    public BusSeatsMapper(ApiSeatModelMapper mapper) {
        // Wraps the single-seat ApiSeatModelMapper in a ListMapper so that a whole seat list
        // converts in one call.
        this.seatMapper = new ListMapper<ApiSeatModel, SeatModel>(mapper);
    }

    /**
     * T lets callers pass any BusModel subtype and get the same request body.
     */
    @Override public ApiDeleteBusSeats map(T busModel) {
        ApiDeleteBusSeats apiDeleteBusSeats=new ApiDeleteBusSeats();
        // Uses reverseMap because the ListMapper's type order runs from ApiSeatModel to SeatModel,
        // while this request needs the opposite direction.
        apiDeleteBusSeats.seats=seatMapper.reverseMap(busModel.getSeats());
        return apiDeleteBusSeats;
    }
}
