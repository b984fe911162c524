/*
 * A Factory whose get() returns the module's api3 base URL. The static proxy rejects a null from
 * provideApi3BaseUrl through checkNotNullFromProvides, and create only stores the module.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Api3BaseUrlFactory implements Factory<String> {
  private final ApiModule module;

  private Api3BaseUrlFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return proxyProvideApi3BaseUrl(module);
  }

  public static Api3BaseUrlFactory create(ApiModule module) {
    return new Api3BaseUrlFactory(module);
  }

  public static String proxyProvideApi3BaseUrl(ApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApi3BaseUrl());
  }
}
