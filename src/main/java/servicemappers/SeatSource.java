/*
 * Maps a booking's seat selections into a ChangeSeatService. The outgoing and return bus lists
 * each go through their own list mapper, and the two summary lists, together with the app
 * resources, are passed to the service constructor.
 */
package servicemappers;

import additionalservice.AppComponent;
import app.additionalservices.model.ChangeSeatService;
import bellaro.SeatModelMapper;
import cart.ItemsSummary;
import mapper.Mapper;
import mapper.PaymentTypeMapper;
import ralveno.BusSeatMapper;

import com.daltetra.alsa.modules.additionalservices.bus.domain.models.OutgoingBusModel;
import com.daltetra.alsa.modules.additionalservices.bus.domain.models.ReturnBusModel;
import com.daltetra.alsa.modules.additionalservices.seats.domain.models.BusesSeatsSelectedForPassengerModel;

import java.util.List;

/**
 * Builds the seat-change row of the extras list from the seats held on the outgoing and return
 * buses: one ItemsSummary per bus, in bus order.
 */
public class SeatSource implements Mapper<BusesSeatsSelectedForPassengerModel, ChangeSeatService> {

    private final AppComponent resources;
    private final PaymentTypeMapper<OutgoingBusModel, ItemsSummary> outgoingMapper;
    private final PaymentTypeMapper<ReturnBusModel, ItemsSummary> returnMapper;

    /**
     * Both mappers wrap a BusSeatMapper built on the same SeatModelMapper; they are typed
     * separately so each accepts its own bus model class.
     */
    public SeatSource(AppComponent resources, SeatModelMapper seatMapper) {
        this.resources = resources;
        this.outgoingMapper = new PaymentTypeMapper<>(new BusSeatMapper<OutgoingBusModel>(seatMapper));
        this.returnMapper = new PaymentTypeMapper<>(new BusSeatMapper<ReturnBusModel>(seatMapper));
    }

    @Override
    public ChangeSeatService map(BusesSeatsSelectedForPassengerModel buses) {
        // The two directions are mapped separately and never merged, so the service tells outgoing
        // summaries from return ones by argument position.
        List<ItemsSummary> goingSeats = outgoingMapper.map(buses.getOutgoingBuses());
        List<ItemsSummary> returnSeats = returnMapper.map(buses.getReturnBuses());
        return new ChangeSeatService(resources, goingSeats, returnSeats);
    }
}
