/*
 * A Factory whose get() returns the module's api4 base URL. The static proxy rejects a null from
 * provideApi4BaseUrl through checkNotNullFromProvides, and create only stores the module.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Api4BaseUrlFactory implements Factory<String> {
  private final ApiModule module;

  private Api4BaseUrlFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return proxyProvideApi4BaseUrl(module);
  }

  public static Api4BaseUrlFactory create(ApiModule module) {
    return new Api4BaseUrlFactory(module);
  }

  public static String proxyProvideApi4BaseUrl(ApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApi4BaseUrl());
  }
}
