/*
 * Immutable holder that pairs a passenger's id and person data with a seat location and an
 * assigned flag, and hands itself to a Converter visitor for conversion.
 */
package app.booking.passenger;

import adapter.Visitable;
import app.mapping.Converter;

import com.daltetra.alsa.modules.additionalservices.seats.domain.models.SeatLocation;
import com.daltetra.alsa.modules.passengers.domain.models.PersonModel;

public class PassengerSeatSelection implements Visitable<Converter> {

  public final String passengerId;
  public final SeatLocation seatLocation;
  public final PersonModel passenger;
  private final boolean assigned;

  public PassengerSeatSelection(String passengerId, SeatLocation seatLocation, PersonModel passenger, boolean assigned) {
    this.passengerId = passengerId;
    this.seatLocation = seatLocation;
    this.passenger = passenger;
    this.assigned = assigned;
  }

  public String getPassengerId() {
    return passengerId;
  }

  /**
   * Passes this object to the visitor's convert and returns its int result unchanged, so the
   * visitor decides how the conversion works.
   */
  @Override public int accept(Converter visitor) {
    return visitor.convert(this);
  }
}
