/*
 * Adapter contract that turns one passenger seat selection into an int.
 */
package app.mapping;

import adapter.AdapterContract;

import app.booking.passenger.PassengerSeatSelection;

public interface Converter extends AdapterContract {
  int convert(PassengerSeatSelection passengerSeatSelection);
}
