package passengers;

import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;

import mapper.ReversibleMapper;

/**
 * Two-way mapping between PassengerModel and PassengerItem.
 */
public class PassengerMapper implements ReversibleMapper<PassengerModel, PassengerModel2> {
    @Override
    public PassengerModel toModel(PassengerModel2 dto) {
        // A null dto throws NullPointerException here.
        return dto.getPassengerInfo();
    }

    @Override
    public PassengerModel2 map(final PassengerModel passengerModel) {
        return new PassengerModel2(passengerModel);
    }
}
