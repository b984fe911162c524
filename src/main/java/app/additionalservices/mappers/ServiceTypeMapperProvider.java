/*
 * Dagger factory for ServiceTypeMapper, which has no dependencies. instance returns one shared
 * factory that a nested holder class creates on first use, and get builds a new mapper on every
 * call.
 */
package app.additionalservices.mappers;

import dagger.internal.Factory;

public final class ServiceTypeMapperProvider implements Factory<ServiceTypeMapper> {
  @Override
  public ServiceTypeMapper get() {
    return newInstance();
  }

  public static ServiceTypeMapperProvider instance() {
    return INSTANCE.instance;
  }

  public static ServiceTypeMapper newInstance() {
    return new ServiceTypeMapper();
  }

  private static final class INSTANCE {
    static final ServiceTypeMapperProvider instance = new ServiceTypeMapperProvider();
  }
}
