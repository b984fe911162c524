/*
 * Dagger factory for MaintenanceMapper; since the mapper has no constructor arguments, get simply
 * calls newInstance, which builds a fresh mapper each time.
 */
package app.factory;

import dagger.internal.Factory;

public final class MaintenanceMapperProvider implements Factory<MaintenanceMapper> {
  @Override
  public MaintenanceMapper get() {
    return newInstance();
  }

  public static MaintenanceMapperProvider getInstance() {
    return SingletonHolder.instance;
  }

  public static MaintenanceMapper newInstance() {
    return new MaintenanceMapper();
  }

  /**
   * Holds the single factory returned by getInstance, built on first use.
   */
  private static final class SingletonHolder {
    static final MaintenanceMapperProvider instance = new MaintenanceMapperProvider();
  }
}
