package passengers;

import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;

import mapper.ReversibleMapper;
import passengeritems.PassengerItem;

/**
 * Two-way mapping between PassengerModel and PassengerItem.
 */
public class PassengerMapper implements ReversibleMapper<PassengerModel, PassengerItem> {
    @Override
    public PassengerModel toModel(PassengerItem dto) {
        // A null dto throws NullPointerException here.
        return dto.getPassenger();
    }

    @Override
    public PassengerItem map(final PassengerModel passengerModel) {
        return new PassengerItem(passengerModel);
    }
}
