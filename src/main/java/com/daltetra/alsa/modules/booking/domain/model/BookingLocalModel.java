/*
 * Read-only copy of a booking's stations, dates and passengers, taken from the values the
 * BookingModel's getters return at construction time.
 */
package com.daltetra.alsa.modules.booking.domain.model;

import com.daltetra.alsa.modules.stations.domain.models.StationModel;

import java.util.Date;

public class BookingLocalModel {
  private final StationModel arriveTo;
  private final Date departDate;
  private final StationModel departFrom;
  private final PassengerBookingModel passengers;
  private final Date returnDate;

  /**
   * bookingModel must not be null; the fields are final, so later changes to what its getters
   * return do not reach this object.
   */
  public BookingLocalModel(BookingModel bookingModel) {
    departFrom = bookingModel.getDepartFrom();
    arriveTo = bookingModel.getArriveTo();
    departDate = bookingModel.getDepartureDate();
    returnDate = bookingModel.getReturnDate();
    // Only the reference is stored, so this object and the BookingModel share the same
    // PassengerBookingModel.
    passengers = bookingModel.getPassengersBooking();
  }

  public StationModel getArriveTo() {
    return arriveTo;
  }

  public Date getDepartDate() {
    return departDate;
  }

  public StationModel getDepartFrom() {
    return departFrom;
  }

  public PassengerBookingModel getPassengers() {
    return passengers;
  }

  public Date getReturnDate() {
    return returnDate;
  }
}
