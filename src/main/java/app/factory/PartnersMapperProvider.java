/*
 * Dagger factory that returns a new PartnersMapper on each get; getInstance gives back the same
 * factory every time.
 */
package app.factory;

import dagger.internal.Factory;

public final class PartnersMapperProvider implements Factory<PartnersMapper> {
  @Override
  public PartnersMapper get() {
    return newInstance();
  }

  public static PartnersMapperProvider getInstance() {
    return SingletonHolder.instance;
  }

  public static PartnersMapper newInstance() {
    return new PartnersMapper();
  }

  /**
   * The JVM builds this instance once, when getInstance first touches the holder.
   */
  private static final class SingletonHolder {
    static final PartnersMapperProvider instance = new PartnersMapperProvider();
  }
}
