/*
 * Sets type code 4, order 2 and isResponsability true, ranking between ChildPassengerModel's order
 * 1 and AdultPassengerModel's order 3.
 */
package com.daltetra.alsa.modules.passengers.domain.models.types;

public final class YoungPassengerModel extends TypePassengerModel {

  public static final int typePassenger = 4;
  private static final int orderAge = 2;

  private static final boolean isResponsability = true;

  public YoungPassengerModel(String label, int minimumAge, int maximumAge, boolean visible) {
    super(orderAge, typePassenger, isResponsability, label, minimumAge, maximumAge, visible);
  }

}
