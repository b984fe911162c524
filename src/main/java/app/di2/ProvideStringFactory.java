package app.di2;

import Oe.d_2;
import Oe.f_2;

/**
 * Supplies the String from ApiModule.provideWsBaseUrl(). It needs no inputs besides the module.
 */
public final class ProvideStringFactory implements d_2<String> {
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

  public static String provideString(ApiModule instance) {
    return f_2.e(instance.provideWsBaseUrl());
  }
}
