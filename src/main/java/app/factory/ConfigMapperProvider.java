/*
 * Builds a new ConfigMapper on every get; the mapper takes no dependencies, so one factory object
 * is shared.
 */
package app.factory;

import dagger.internal.Factory;

public final class ConfigMapperProvider implements Factory<ConfigMapper> {
  @Override
  public ConfigMapper get() {
    return newInstance();
  }

  public static ConfigMapperProvider getInstance() {
    return SingletonHolder.instance;
  }

  public static ConfigMapper newInstance() {
    return new ConfigMapper();
  }

  /**
   * Created on the first getInstance call and reused after that.
   */
  private static final class SingletonHolder {
    static final ConfigMapperProvider instance = new ConfigMapperProvider();
  }
}
