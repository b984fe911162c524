/*
 * Converts between a passenger model and its selector wrapper in both directions. map wraps the
 * model in a new SelectorPassengerModel, and toModel reads it back through getPassengerInfo.
 */
package passengers;

import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;

import mapper.ReversibleMapper;

public class PassengerMapper implements ReversibleMapper<PassengerModel, SelectorPassengerModel> {
    @Override
    public PassengerModel toModel(SelectorPassengerModel dto) {
        return dto.getPassengerInfo();
    }

    @Override
    public SelectorPassengerModel map(final PassengerModel passengerModel) {
        return new SelectorPassengerModel(passengerModel);
    }
}
