/*
 * Sets type code -1 and order -1, below every other type's order here, with isResponsability
 * false; the label and bounds still come from the caller.
 */
package com.daltetra.alsa.modules.passengers.domain.models.types;

public final class UnknowPassengerModel extends TypePassengerModel {

  public static final int typePassenger = -1;
  private static final int orderAge = -1;
  private static final boolean isResponsability = false;

  public UnknowPassengerModel(String label, int minimumAge, int maximumAge, boolean visible) {
    super(orderAge, typePassenger, isResponsability, label, minimumAge, maximumAge, visible);
  }

}
