/*
 * Converts between passenger view models and domain models. reverse() wraps a PassengerModel, and
 * map() returns the model that is wrapped.
 */
package app.mapping3;

import mapper.ReversibleMapper;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;
import passenger.item.PassengerViewModel;

public class PassengerMapper implements ReversibleMapper<PassengerViewModel, PassengerModel> {
  public PassengerMapper() {
  }

  @Override
  public PassengerViewModel reverse(final PassengerModel model) {
    return new PassengerViewModel(model);
  }

  @Override
  public PassengerModel map(final PassengerViewModel domain) {
    return domain.getPassenger();
  }
}
