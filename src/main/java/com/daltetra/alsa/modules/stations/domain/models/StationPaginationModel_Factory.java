/*
 * Supplies StationPaginationModel instances to Dagger. get and newInstance each build a fresh
 * model, while create returns one shared factory, held in a nested class that is loaded only on
 * first use.
 */
package com.daltetra.alsa.modules.stations.domain.models;

import dagger.internal.Factory;

public final class StationPaginationModel_Factory implements Factory<StationPaginationModel> {
  @Override
  public StationPaginationModel get() {
    return newInstance();
  }

  public static StationPaginationModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StationPaginationModel newInstance() {
    return new StationPaginationModel();
  }

  private static final class InstanceHolder {
    private static final StationPaginationModel_Factory INSTANCE = new StationPaginationModel_Factory();
  }
}
