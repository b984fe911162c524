/*
 * Sets type code 10, order 1 and isResponsability false; it shares ChildPassengerModel's order but
 * not CHILDREN_TYPE's code 2.
 */
package com.daltetra.alsa.modules.passengers.domain.models.types;

public final class SingleChildPassengerModel extends TypePassengerModel {

  public static final int typePassenger = 10;
  private static final int orderAge = 1;
  private static final boolean isResponsability = false;

  public SingleChildPassengerModel(String label, int minimumAge, int maximumAge, boolean visible) {
    super(orderAge,typePassenger, isResponsability, label, minimumAge, maximumAge, visible);
  }

}
