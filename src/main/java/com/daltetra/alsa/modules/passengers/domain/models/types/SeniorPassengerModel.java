/*
 * Sets type code 5 and order 4, the highest order among these types, with isResponsability true;
 * the other values come from the caller.
 */
package com.daltetra.alsa.modules.passengers.domain.models.types;

public final class SeniorPassengerModel extends TypePassengerModel {

  public static final int typePassenger = 5;
  private static final int orderAge = 4;
  private static final  boolean isResponsability = true;

  public SeniorPassengerModel(String label, int minimumAge, int maximumAge, boolean visible) {
    super(orderAge,typePassenger, isResponsability, label, minimumAge, maximumAge, visible);
  }

}
