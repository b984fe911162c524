/*
 * Hands Dagger a fresh ProvinceMapper per request through one shared, stateless factory.
 */
package app.stations.mappers;

import dagger.internal.Factory;

public final class ProvinceMapperFactory implements Factory<ProvinceMapper> {
  @Override
  public ProvinceMapper get() {
    return newInstance();
  }

  public static ProvinceMapperFactory create() {
    // Created lazily on first use; JVM class initialisation makes that thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static ProvinceMapper newInstance() {
    return new ProvinceMapper();
  }

  private static final class InstanceHolder {
    private static final ProvinceMapperFactory INSTANCE = new ProvinceMapperFactory();
  }
}
