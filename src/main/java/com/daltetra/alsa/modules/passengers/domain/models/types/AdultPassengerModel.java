/*
 * Sets type code 1, order 3 and isResponsability true; the caller supplies the label, age bounds
 * and visibility.
 */
package com.daltetra.alsa.modules.passengers.domain.models.types;

public final class AdultPassengerModel extends TypePassengerModel {

  public static final int typePassenger = 1;
  private static final int orderAge = 3;
  private static final boolean isResponsability = true;

  public AdultPassengerModel(String label, int minimumAge, int maximumAge, boolean visible) {
    super(orderAge, typePassenger, isResponsability, label, minimumAge, maximumAge, visible);
  }

}
