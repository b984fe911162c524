package com.daltetra.alsa.modules.obtaren.data.datasources.typepassenger.api.models.mappers;

import Oe.g_2;
import app.travel.factory.TravelModelFactory;

/**
 * Injection factory that creates ApiTypePassengerMapper and then fills its field.
 */
public final class ApiTypePassengerMapper_Factory implements Oe.d_2<ApiTypePassengerMapper> {
  private final g_2<TravelModelFactory> factoryProvider;

  private ApiTypePassengerMapper_Factory(g_2<TravelModelFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static ApiTypePassengerMapper_Factory create(g_2<TravelModelFactory> factoryProvider) {
    return new ApiTypePassengerMapper_Factory(factoryProvider);
  }

  public static ApiTypePassengerMapper newInstance() {
    return new ApiTypePassengerMapper();
  }

  @Override
  public ApiTypePassengerMapper get() {
    ApiTypePassengerMapper instance = newInstance();
    ApiTypePassengerMapper_MembersInjector.injectFactory(instance, factoryProvider.get());
    return instance;
  }
}
