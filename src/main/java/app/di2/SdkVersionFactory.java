package app.di2;

import dagger.internal.Factory;

public final class SdkVersionFactory implements Factory<Integer> {
  private final AppModule module;

  private SdkVersionFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return proxyProvideSdkVersion(module);
  }

  public static SdkVersionFactory create(AppModule module) {
    return new SdkVersionFactory(module);
  }

  /**
   * Returns a primitive int that get() boxes to Integer; unlike the other proxies, there is no
   * checkNotNullFromProvides step.
   */
  public static int proxyProvideSdkVersion(AppModule instance) {
    return instance.provideSdkVersion();
  }
}
