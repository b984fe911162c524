/*
 * Dagger factory for ApiTypePassengerListMapper. Each get() asks the provider for an item mapper
 * and builds a new list mapper around it, so instances are not shared unless the provider shares
 * them. newInstance lets callers build one directly from a mapper they already have.
 */
package com.daltetra.alsa.modules.obtaren.data.datasources.typepassenger.api.models.mappers;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ApiTypePassengerListMapper_Factory implements Factory<ApiTypePassengerListMapper> {
  private final Provider<ApiTypePassengerMapper> provider;

  private ApiTypePassengerListMapper_Factory(Provider<ApiTypePassengerMapper> provider) {
    this.provider = provider;
  }

  public static ApiTypePassengerListMapper_Factory create(Provider<ApiTypePassengerMapper> provider) {
    return new ApiTypePassengerListMapper_Factory(provider);
  }

  public static ApiTypePassengerListMapper newInstance(ApiTypePassengerMapper mapper) {
    return new ApiTypePassengerListMapper(mapper);
  }

  @Override
  public ApiTypePassengerListMapper get() {
    return newInstance(provider.get());
  }
}
