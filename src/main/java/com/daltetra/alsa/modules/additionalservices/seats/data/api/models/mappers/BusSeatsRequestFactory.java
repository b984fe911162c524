package com.daltetra.alsa.modules.additionalservices.seats.data.api.models.mappers;

import dagger.internal.Factory;

/**
 * Supplies ApiPassengerFaresMapper, not a request; each get() returns a new mapper from one shared
 * factory.
 */
public final class BusSeatsRequestFactory implements Factory<ApiPassengerFaresMapper> {
  @Override
  public ApiPassengerFaresMapper get() {
    return createInstance();
  }

  public static BusSeatsRequestFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static ApiPassengerFaresMapper createInstance() {
    return new ApiPassengerFaresMapper();
  }

  private static final class SingletonHolder {
    static final BusSeatsRequestFactory INSTANCE = new BusSeatsRequestFactory();
  }
}
