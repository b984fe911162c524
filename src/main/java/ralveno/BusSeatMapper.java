package ralveno;

import mapper.Mapper;
import mapper.PaymentTypeMapper;
import app.booking.passenger.PassengerSeatSelection;
import cart.ItemsSummary;
import bellaro.SeatModelMapper;

import com.daltetra.alsa.modules.additionalservices.bus.domain.models.BusModel;
import com.daltetra.alsa.modules.changeseat.domain.models.SeatModel;

/**
 * Marks each seat as changed when its label differs from the preselected seat at the same index.
 * It then builds an items summary from the mapped selected seats and the numbering flag. Mapping
 * therefore mutates the model passed in.
 */
public class BusSeatMapper<M extends BusModel> implements Mapper<M, ItemsSummary> {

    private final PaymentTypeMapper<SeatModel, PassengerSeatSelection> seatMapper;

    public BusSeatMapper(SeatModelMapper seatMapper) {

        this.seatMapper = new PaymentTypeMapper<>(seatMapper);
    }

    @Override
    public ItemsSummary map(BusModel model) {
        // Requires seatsPreSelected to hold at least as many entries as seats, with non-null
        // labels on seats. For example, labels 12A against 12A leave changed false, while 12A
        // against 14C set it true.
        for (int i = 0; i < model.getSeats().size(); i++) {
            model.getSeats().get(i).setChanged(!model.getSeats().get(i).getLabelNumber().equals(model.getSeatsPreSelected().get(i).getLabelNumber()));
        }
        return new ItemsSummary(
                seatMapper.map(model.getSelectedSeats()),
                model.isNumering());
    }
}
