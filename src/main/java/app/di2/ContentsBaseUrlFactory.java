/*
 * A Factory whose get() returns the module's contents base URL. The static proxy rejects a null
 * from provideContentsBaseUrl through checkNotNullFromProvides, and create only stores the module.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentsBaseUrlFactory implements Factory<String> {
  private final ApiModule module;

  private ContentsBaseUrlFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return proxyProvideContentsBaseUrl(module);
  }

  public static ContentsBaseUrlFactory create(ApiModule module) {
    return new ContentsBaseUrlFactory(module);
  }

  public static String proxyProvideContentsBaseUrl(ApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideContentsBaseUrl());
  }
}
