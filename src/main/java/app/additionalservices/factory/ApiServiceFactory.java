/*
 * Supplies AdditionalServicesService to a Dagger graph by constructing it from a ServiceGenerator,
 * with no module method or null check involved.
 */
package app.additionalservices.factory;

import app.network.ServiceGenerator;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ApiServiceFactory implements Factory<AdditionalServicesService> {
  private final Provider<ServiceGenerator> generatorProvider;

  private ApiServiceFactory(Provider<ServiceGenerator> generatorProvider) {
    this.generatorProvider = generatorProvider;
  }

  public static ApiServiceFactory create(Provider<ServiceGenerator> generatorProvider) {
    return new ApiServiceFactory(generatorProvider);
  }

  public static AdditionalServicesService provideInstance(
      ServiceGenerator generator) {
    return new AdditionalServicesService(generator);
  }

  @Override
  public AdditionalServicesService get() {
    // Each call reads the generator provider again and builds a fresh service.
    return provideInstance(generatorProvider.get());
  }
}
