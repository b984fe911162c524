/*
 * Converts between PassengerModel and PassengerVisitable: map wraps a model in a new visitable,
 * and toModel unwraps the model a visitable holds.
 */
package app.passenger;

import mapper.ReversibleMapper;

import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;

import passenger.visit.PassengerVisitable;

public class PassengerMapper implements ReversibleMapper<PassengerModel, PassengerVisitable> {

  @Override
  public PassengerModel toModel(final PassengerVisitable passenger) {
    return passenger.getPassenger();
  }

  @Override
  public PassengerVisitable map(PassengerModel passenger) {
    return new PassengerVisitable(passenger);
  }
}
