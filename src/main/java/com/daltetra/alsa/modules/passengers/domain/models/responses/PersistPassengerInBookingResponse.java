/*
 * Immutable result holding one flag that tells whether persisting the passenger in the booking
 * changed that passenger.
 */
package com.daltetra.alsa.modules.passengers.domain.models.responses;

public class PersistPassengerInBookingResponse {

  public final boolean hasBeenModifiedPassenger;

  public PersistPassengerInBookingResponse(boolean hasBeenModifiedPassenger) {
    this.hasBeenModifiedPassenger = hasBeenModifiedPassenger;
  }
}
