/*
 * Supplies DepartStationPaginationModel instances for injection. create returns one shared
 * factory, while get and newInstance construct a fresh model on every call, so each caller of get
 * starts with zero items and page 0.
 */
package com.daltetra.alsa.modules.stations.domain.models;

import dagger.internal.Factory;

public final class DepartStationPaginationModel_Factory implements Factory<DepartStationPaginationModel> {
  public static DepartStationPaginationModel_Factory create() {
    return DepartStationPaginationModel_Factory.InstanceHolder.INSTANCE;
  }

  public static DepartStationPaginationModel newInstance() {
    return new DepartStationPaginationModel();
  }

  @Override
  public DepartStationPaginationModel get() {
    return newInstance();
  }

  /**
   * The holder class builds INSTANCE only when create first reads it, and JVM class initialization
   * guarantees that happens once.
   */
  private static final class InstanceHolder {
    private static final DepartStationPaginationModel_Factory INSTANCE = new DepartStationPaginationModel_Factory();
  }
}
