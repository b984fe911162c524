/*
 * Dagger factory for AdditionalServicesResponseMapper. create keeps the provider of the service
 * mapper. Each get call fetches a service mapper from that provider and builds a new response
 * mapper through newInstance, which callers can also use directly.
 */
package app.additionalservices.mappers;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AdditionalServicesResponseMapperProvider implements Factory<AdditionalServicesResponseMapper> {
  private final Provider<AdditionalServiceMapper> serviceMapperProvider;

  /**
   * Private, so instances come only from create.
   */
  private AdditionalServicesResponseMapperProvider(
      Provider<AdditionalServiceMapper> serviceMapperProvider) {
    this.serviceMapperProvider = serviceMapperProvider;
  }

  @Override
  public AdditionalServicesResponseMapper get() {
    return newInstance(serviceMapperProvider.get());
  }

  public static AdditionalServicesResponseMapperProvider create(
      Provider<AdditionalServiceMapper> serviceMapperProvider) {
    return new AdditionalServicesResponseMapperProvider(serviceMapperProvider);
  }

  public static AdditionalServicesResponseMapper newInstance(AdditionalServiceMapper serviceMapper) {
    return new AdditionalServicesResponseMapper(serviceMapper);
  }
}
