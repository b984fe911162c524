/*
 * Dagger factory for ApiPassengerFaresMapper, which takes no dependencies. The factory itself is a
 * single shared instance, but each get() still returns a new mapper.
 */
package com.daltetra.alsa.modules.additionalservices.seats.data.api.models.mappers;

import dagger.internal.Factory;

public final class ApiPassengerFaresMapperFactory implements Factory<ApiPassengerFaresMapper> {
  @Override
  public ApiPassengerFaresMapper get() {
    return createInstance();
  }

  public static ApiPassengerFaresMapperFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static ApiPassengerFaresMapper createInstance() {
    return new ApiPassengerFaresMapper();
  }

  /**
   * The holder class delays creating INSTANCE until getInstance() first touches it, and JVM class
   * initialisation makes that creation happen once.
   */
  private static final class SingletonHolder {
    static final ApiPassengerFaresMapperFactory INSTANCE = new ApiPassengerFaresMapperFactory();
  }
}
