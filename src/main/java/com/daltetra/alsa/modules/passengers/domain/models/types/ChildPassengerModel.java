/*
 * Sets type code 2, which is the value TypePassengerModel.CHILDREN_TYPE holds, with order 1 and
 * isResponsability false.
 */
package com.daltetra.alsa.modules.passengers.domain.models.types;

public final class ChildPassengerModel extends TypePassengerModel {

  public static final int typePassenger = 2;
  private static final int orderAge = 1;
  private static final boolean isResponsability = false;

  public ChildPassengerModel(String label, int minimumAge, int maximumAge, boolean visible) {
    super(orderAge,typePassenger, isResponsability, label, minimumAge, maximumAge, visible);
  }

}
