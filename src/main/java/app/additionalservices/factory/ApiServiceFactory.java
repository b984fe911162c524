package app.additionalservices.factory;

import app.network.ServiceGenerator;

import Oe.d_2;
import Oe.g_2;

/**
 * Supplies AdditionalServicesService. provideInstance always calls new, so every get() builds a
 * fresh service around the generator from the provider.
 */
public final class ApiServiceFactory implements d_2<AdditionalServicesService> {
  private final g_2<ServiceGenerator> generatorProvider;

  private ApiServiceFactory(g_2<ServiceGenerator> generatorProvider) {
    this.generatorProvider = generatorProvider;
  }

  public static ApiServiceFactory create(g_2<ServiceGenerator> generatorProvider) {
    return new ApiServiceFactory(generatorProvider);
  }

  public static AdditionalServicesService provideInstance(
      ServiceGenerator generator) {
    return new AdditionalServicesService(generator);
  }

  @Override
  public AdditionalServicesService get() {
    return provideInstance(generatorProvider.get());
  }
}
