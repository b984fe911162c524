/*
 * Dagger factory that builds a new ApiPassengerFaresListMapper on every get(), fetching an
 * ApiPassengerFaresMapper from the injected provider each time. create() wraps a provider.
 * createInstance() builds the mapper directly from an instance already in hand.
 */
package com.daltetra.alsa.modules.additionalservices.seats.data.api.models.mappers;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ApiPassengerFaresListMapperFactory implements Factory<ApiPassengerFaresListMapper> {
  private final Provider<ApiPassengerFaresMapper> mapperProvider;

  private ApiPassengerFaresListMapperFactory(Provider<ApiPassengerFaresMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ApiPassengerFaresListMapper get() {
    // The provider is asked again on each call, so whether mappers share the inner mapper depends
    // on that provider's scoping.
    return createInstance(mapperProvider.get());
  }

  public static ApiPassengerFaresListMapperFactory create(Provider<ApiPassengerFaresMapper> mapperProvider) {
    return new ApiPassengerFaresListMapperFactory(mapperProvider);
  }

  public static ApiPassengerFaresListMapper createInstance(ApiPassengerFaresMapper mapper) {
    return new ApiPassengerFaresListMapper(mapper);
  }
}
