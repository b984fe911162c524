/*
 * Mutable pair of a departure station and an arrival station.
 */
package com.daltetra.alsa.modules.booking.domain.model;

import com.daltetra.alsa.modules.stations.domain.models.StationModel;

public class OriginDestinationModel {
  private StationModel arriveTo;
  private StationModel departFrom;

  /**
   * The arguments come in departure-then-arrival order, the reverse of the field declarations, so
   * swapping them at a call site reverses the route.
   */
  public OriginDestinationModel(StationModel departFrom, StationModel arriveTo) {
    this.departFrom = departFrom;
    this.arriveTo = arriveTo;
  }

  public StationModel getArriveTo() {
    return arriveTo;
  }

  public StationModel getDepartFrom() {
    return departFrom;
  }

  public void setArriveTo(StationModel arriveTo) {
    this.arriveTo = arriveTo;
  }

  public void setDepartFrom(StationModel departFrom) {
    this.departFrom = departFrom;
  }
}
