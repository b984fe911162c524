package com.daltetra.alsa.modules.obtaren.data.datasources.typepassenger.api.models.mappers;

import Oe.g_2;

/**
 * Dependency injection factory for ApiTypePassengerListMapper.
 */
public final class ApiTypePassengerListMapper_Factory implements Oe.d_2<ApiTypePassengerListMapper> {
  private final g_2<ApiTypePassengerMapper> provider;

  private ApiTypePassengerListMapper_Factory(g_2<ApiTypePassengerMapper> provider) {
    this.provider = provider;
  }

  public static ApiTypePassengerListMapper_Factory create(g_2<ApiTypePassengerMapper> provider) {
    return new ApiTypePassengerListMapper_Factory(provider);
  }

  /**
   * Builds the mapper directly, without going through a provider.
   */
  public static ApiTypePassengerListMapper newInstance(ApiTypePassengerMapper mapper) {
    return new ApiTypePassengerListMapper(mapper);
  }

  @Override
  public ApiTypePassengerListMapper get() {
    return newInstance(provider.get());
  }
}
