/*
 * Dagger factory for the mapper: create hands out one shared factory, held in a lazily loaded
 * nested holder class, while get and newInstance build a new mapper on each call.
 */
package com.daltetra.alsa.modules.journeys.domain.model.mappers;

import dagger.internal.Factory;

public final class ApiBusServiceTypeMapper_Factory implements Factory<ApiBusServiceTypeMapper> {
  @Override
  public ApiBusServiceTypeMapper get() {
    return newInstance();
  }

  public static ApiBusServiceTypeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApiBusServiceTypeMapper newInstance() {
    return new ApiBusServiceTypeMapper();
  }

  private static final class InstanceHolder {
    static final ApiBusServiceTypeMapper_Factory INSTANCE = new ApiBusServiceTypeMapper_Factory();
  }
}
