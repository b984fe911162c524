/*
 * Supplies a String from the no-argument ApiModule.provideWsBaseUrl.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideStringFactory implements Factory<String> {
  private final ApiModule module;

  private ProvideStringFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideString(module);
  }

  public static ProvideStringFactory create(ApiModule module) {
    return new ProvideStringFactory(module);
  }

  /**
   * Plain String type, so only the wiring places it; a null result raises NullPointerException.
   */
  public static String provideString(ApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideWsBaseUrl());
  }
}
