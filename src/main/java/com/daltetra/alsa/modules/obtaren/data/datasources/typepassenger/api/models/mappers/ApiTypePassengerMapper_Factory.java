/*
 * Dagger factory for ApiTypePassengerMapper. The constructor takes no arguments, so get() builds
 * the mapper first and then injects the TravelModelFactory field. newInstance alone returns a
 * mapper whose field is still null.
 */
package com.daltetra.alsa.modules.obtaren.data.datasources.typepassenger.api.models.mappers;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.travel.factory.TravelModelFactory;

public final class ApiTypePassengerMapper_Factory implements Factory<ApiTypePassengerMapper> {
  private final Provider<TravelModelFactory> factoryProvider;

  private ApiTypePassengerMapper_Factory(Provider<TravelModelFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static ApiTypePassengerMapper_Factory create(Provider<TravelModelFactory> factoryProvider) {
    return new ApiTypePassengerMapper_Factory(factoryProvider);
  }

  public static ApiTypePassengerMapper newInstance() {
    return new ApiTypePassengerMapper();
  }

  @Override
  public ApiTypePassengerMapper get() {
    ApiTypePassengerMapper instance = newInstance();
    // Injection has to follow construction: the field can only be set on an existing instance, and
    // it must be set before the mapper is returned.
    ApiTypePassengerMapper_MembersInjector.injectFactory(instance, factoryProvider.get());
    return instance;
  }
}
