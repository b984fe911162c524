/*
 * Hands Dagger a new YoungDiscountMapper on each get; getInstance always returns the one factory
 * held in the lazy holder below.
 */
package app.factory;

import dagger.internal.Factory;

public final class YoungDiscountMapperProvider implements Factory<YoungDiscountMapper> {
  @Override
  public YoungDiscountMapper get() {
    return newInstance();
  }

  public static YoungDiscountMapperProvider getInstance() {
    return SingletonHolder.instance;
  }

  public static YoungDiscountMapper newInstance() {
    return new YoungDiscountMapper();
  }

  /**
   * The JVM creates this factory once, the first time getInstance reads it.
   */
  private static final class SingletonHolder {
    static final YoungDiscountMapperProvider instance = new YoungDiscountMapperProvider();
  }
}
