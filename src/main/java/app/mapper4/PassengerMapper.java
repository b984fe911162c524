/*
 * Maps a PassengerModel to a PassengerViewModel by passing the whole model to the view model
 * constructor.
 */
package app.mapper4;

import mapper.Mapper;
import app.passengers.model.PassengerViewModel;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;

public class PassengerMapper implements Mapper<PassengerModel, PassengerViewModel> {

    @Override public PassengerViewModel map(PassengerModel model) {
        return new PassengerViewModel(model);
    }
}
