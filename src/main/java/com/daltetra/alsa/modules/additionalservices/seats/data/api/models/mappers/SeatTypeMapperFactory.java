/*
 * Dagger factory with a single shared factory instance, held in a lazily loaded holder class, that
 * returns a new stateless SeatTypeMapper on each get().
 */
package com.daltetra.alsa.modules.additionalservices.seats.data.api.models.mappers;

import dagger.internal.Factory;

public final class SeatTypeMapperFactory implements Factory<SeatTypeMapper> {
  @Override
  public SeatTypeMapper get() {
    return createInstance();
  }

  public static SeatTypeMapperFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static SeatTypeMapper createInstance() {
    return new SeatTypeMapper();
  }

  private static final class SingletonHolder {
    static final SeatTypeMapperFactory INSTANCE = new SeatTypeMapperFactory();
  }
}
