/*
 * Supplies ArriveStationPaginationModel instances for injection. create hands out one shared
 * factory object, while get and newInstance build a new model on every call, so no pagination
 * state is shared through the factory.
 */
package com.daltetra.alsa.modules.stations.domain.models;

import dagger.internal.Factory;

public final class ArriveStationPaginationModel_Factory implements Factory<ArriveStationPaginationModel> {
  public static ArriveStationPaginationModel_Factory create() {
    return ArriveStationPaginationModel_Factory.InstanceHolder.INSTANCE;
  }

  public static ArriveStationPaginationModel newInstance() {
    return new ArriveStationPaginationModel();
  }

  @Override
  public ArriveStationPaginationModel get() {
    return newInstance();
  }

  /**
   * The holder class defers building INSTANCE until create first touches it, and JVM class
   * initialization runs that only once.
   */
  private static final class InstanceHolder {
    private static final ArriveStationPaginationModel_Factory INSTANCE = new ArriveStationPaginationModel_Factory();
  }
}
