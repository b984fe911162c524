/*
 * Immutable value object describing a passenger type by numeric code, order, isResponsability
 * flag, label, age bounds and visibility. Each subclass hard-codes the code, order and flag, and
 * leaves the rest to the caller of its constructor. Equality rests on the code alone.
 */
package com.daltetra.alsa.modules.passengers.domain.models.types;

import com.daltetra.alsa.app.domain.models.ValueModel;

public class TypePassengerModel extends ValueModel<TypePassengerModel> {

  /**
   * Same value as ChildPassengerModel.typePassenger, so comparing getType() with it matches
   * ChildPassengerModel but not SingleChildPassengerModel's 10.
   */
  public final static int CHILDREN_TYPE = 2;

  private final int typePassenger;
  private final int orderAge;
  private final boolean isResponsability;
  private final String label;
  private final int minimumAge;
  private final int maximumAge;
  private final boolean visible;

  public TypePassengerModel(int orderAge, int typePassenger, boolean isResponsability, String label, int minimumAge, int maximumAge, boolean visible) {
    this.orderAge = orderAge;
    this.typePassenger = typePassenger;
    this.isResponsability = isResponsability;
    this.label = label;
    this.minimumAge = minimumAge;
    this.maximumAge = maximumAge;
    this.visible = visible;
  }

  /**
   * Compares only the code: two AdultPassengerModel instances with different labels or age bounds
   * are equal, while a Babe and a BabeNoDiscount instance never are.
   */
  @Override
  public boolean isEquals(TypePassengerModel typePassengerModel) {
    return typePassenger == typePassengerModel.typePassenger;
  }

  public int getType() {
    return typePassenger;
  }

  public String getLabel() {
    return label;
  }

  public boolean isResponsability() {
    return isResponsability;
  }

  public int getOrderAge() {
    return orderAge;
  }

  public int getMinimumAge() {
    return minimumAge;
  }

  public int getMaximumAge() {
    return maximumAge;
  }

  public boolean isVisible() {
    return visible;
  }

  @Override
  public String toString() {
    return "TypePassengerModel{" +
        "typePassenger=" + typePassenger +
        ", orderAge=" + orderAge +
        ", isResponsability=" + isResponsability +
        ", label='" + label + '\'' +
        ", minimumAge=" + minimumAge +
        ", maximumAge=" + maximumAge +
        ", visible=" + visible +
        '}';
  }
}
