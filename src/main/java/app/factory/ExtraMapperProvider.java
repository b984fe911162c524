/*
 * Supplies ExtraMapper objects to Dagger, one new mapper per get, from a single factory held in a
 * lazy holder.
 */
package app.factory;

import dagger.internal.Factory;

public final class ExtraMapperProvider implements Factory<ExtraMapper> {
  @Override
  public ExtraMapper get() {
    return newInstance();
  }

  public static ExtraMapperProvider getInstance() {
    return SingletonHolder.instance;
  }

  public static ExtraMapper newInstance() {
    return new ExtraMapper();
  }

  /**
   * The holder class loads, and builds the factory, only on first access.
   */
  private static final class SingletonHolder {
    static final ExtraMapperProvider instance = new ExtraMapperProvider();
  }
}
