/*
 * Dagger factory for the dependency-free BenefitsConfigMapper: get and newInstance construct a new
 * mapper per call, and getInstance returns one shared factory.
 */
package app.factory;

import dagger.internal.Factory;

public final class BenefitsConfigMapperProvider implements Factory<BenefitsConfigMapper> {
  @Override
  public BenefitsConfigMapper get() {
    return newInstance();
  }

  public static BenefitsConfigMapperProvider getInstance() {
    return SingletonHolder.instance;
  }

  public static BenefitsConfigMapper newInstance() {
    return new BenefitsConfigMapper();
  }

  /**
   * Initialized by the JVM only when getInstance first reads it.
   */
  private static final class SingletonHolder {
    static final BenefitsConfigMapperProvider instance = new BenefitsConfigMapperProvider();
  }
}
