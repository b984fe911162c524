/*
 * Dagger factory that builds a new ApiSeatModelListMapper on every get(), taking an
 * ApiSeatModelMapper from the injected provider. createInstance() builds one directly from a
 * mapper already in hand.
 */
package com.daltetra.alsa.modules.additionalservices.seats.data.api.models.mappers;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ApiSeatModelListMapperFactory implements Factory<ApiSeatModelListMapper> {
  private final Provider<ApiSeatModelMapper> seatMapperProvider;

  private ApiSeatModelListMapperFactory(Provider<ApiSeatModelMapper> seatMapperProvider) {
    this.seatMapperProvider = seatMapperProvider;
  }

  @Override
  public ApiSeatModelListMapper get() {
    // The seat mapper is fetched anew per call, so sharing depends on how the provider is scoped.
    return createInstance(seatMapperProvider.get());
  }

  public static ApiSeatModelListMapperFactory create(Provider<ApiSeatModelMapper> seatMapperProvider) {
    return new ApiSeatModelListMapperFactory(seatMapperProvider);
  }

  public static ApiSeatModelListMapper createInstance(ApiSeatModelMapper seatMapper) {
    return new ApiSeatModelListMapper(seatMapper);
  }
}
