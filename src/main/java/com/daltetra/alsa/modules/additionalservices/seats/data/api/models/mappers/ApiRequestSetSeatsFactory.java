/*
 * Dagger factory with a single shared factory instance that returns a new, empty
 * ApiRequestSetSeats on each get(), so separate injections never share one request object.
 */
package com.daltetra.alsa.modules.additionalservices.seats.data.api.models.mappers;

import dagger.internal.Factory;

public final class ApiRequestSetSeatsFactory implements Factory<ApiRequestSetSeats> {
  @Override
  public ApiRequestSetSeats get() {
    return createInstance();
  }

  public static ApiRequestSetSeatsFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static ApiRequestSetSeats createInstance() {
    return new ApiRequestSetSeats();
  }

  private static final class SingletonHolder {
    static final ApiRequestSetSeatsFactory INSTANCE = new ApiRequestSetSeatsFactory();
  }
}
