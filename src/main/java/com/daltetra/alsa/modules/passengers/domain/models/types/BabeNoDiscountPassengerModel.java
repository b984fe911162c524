/*
 * Sets type code 12, order 0 and isResponsability false; base isEquals keeps it distinct from
 * BabePassengerModel's code 3.
 */
package com.daltetra.alsa.modules.passengers.domain.models.types;

public class BabeNoDiscountPassengerModel extends TypePassengerModel {

  public static final int typePassenger = 12;
  private static final int orderAge = 0;
  private static final boolean isResponsability = false;

  public BabeNoDiscountPassengerModel(String label, int minimumAge, int maximumAge, boolean visible) {
    super(orderAge, typePassenger, isResponsability, label, minimumAge, maximumAge, visible);
  }
}
