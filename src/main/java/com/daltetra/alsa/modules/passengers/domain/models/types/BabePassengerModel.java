/*
 * Sets type code 3, order 0 and isResponsability false, sharing order 0 with both other baby types
 * but not their codes.
 */
package com.daltetra.alsa.modules.passengers.domain.models.types;

public final class BabePassengerModel extends TypePassengerModel {

  public static final int typePassenger = 3;
  private static final int orderAge = 0;
  private static final boolean isResponsability = false;

  public BabePassengerModel(String label, int minimumAge, int maximumAge, boolean visible) {
    super(orderAge, typePassenger, isResponsability, label, minimumAge, maximumAge, visible);
  }

}
