/*
 * Builds an outgoing domain bus by creating it under an integer key made from the API id, then
 * copying its fields through the static fill, which the return-bus mapper in this package also
 * calls. The seat map and the selected seats both go through one list mapper, so both come out as
 * the same seat model.
 */
package app.bus.mapper;

import mapper.Mapper;

import com.daltetra.alsa.app.domain.models.uid.IntegerUniqueKey;
import com.daltetra.alsa.modules.additionalservices.bus.data.api.models.ApiBusModel;
import com.daltetra.alsa.modules.additionalservices.bus.data.api.models.OutgoingBusApiModel;
import com.daltetra.alsa.modules.additionalservices.bus.domain.models.BusModel;
import com.daltetra.alsa.modules.additionalservices.bus.domain.models.OutgoingBusModel;
import com.daltetra.alsa.modules.additionalservices.seats.data.api.models.mappers.ApiSeatModelListMapper;

/**
 * Maps an outgoing bus of the bus details reply, keyed by its bus number, with its seat map and
 * the seats already chosen on it.
 */
public class SeatsMapper implements Mapper<OutgoingBusApiModel, OutgoingBusModel> {

    private final ApiSeatModelListMapper seatMapper;

    public SeatsMapper(ApiSeatModelListMapper seatMapper) {
        this.seatMapper = seatMapper;
    }

    @Override
    public OutgoingBusModel map(OutgoingBusApiModel api) {
        return fill(new OutgoingBusModel(new IntegerUniqueKey(api.id)), api, seatMapper);
    }

    /**
     * Package-private and generic so either bus subtype comes back as its own type; it changes and
     * returns the same bus it was given.
     */
    static <B extends BusModel> B fill(B bus, ApiBusModel api, ApiSeatModelListMapper seatMapper) {
        bus.setOriginName(api.originName);
        bus.setDestinationName(api.destinationName);
        bus.setMinPrice(api.minPrice);
        bus.setDescInfo(api.descInfo);
        bus.setRealCoach(api.realCoach);
        bus.setTicketCoach(api.ticketCoach);
        bus.setNumering(api.numering);
        bus.setSeats(seatMapper.map(api.seats));
        bus.setSeatsSelected(seatMapper.map(api.seatsSelected));
        return bus;
    }
}
