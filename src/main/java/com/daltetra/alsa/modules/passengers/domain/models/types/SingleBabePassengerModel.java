/*
 * Sets type code 11, order 0 and isResponsability false; its code differs from
 * BabePassengerModel's 3, so isEquals keeps them apart.
 */
package com.daltetra.alsa.modules.passengers.domain.models.types;

public final class SingleBabePassengerModel extends TypePassengerModel {

  public static final int typePassenger = 11;
  private static final int orderAge = 0;
  private static final boolean isResponsability = false;

  public SingleBabePassengerModel(String label, int minimumAge, int maximumAge, boolean visible) {
    super(orderAge, typePassenger, isResponsability, label, minimumAge, maximumAge, visible);
  }

}
