package app.di2;

public final class Api3BaseUrlFactory implements Oe.d_2<String> {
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

  /**
   * Returns the fixed string from ApiModule.provideApi3BaseUrl; the module instance serves only
   * that call.
   */
  public static String proxyProvideApi3BaseUrl(ApiModule instance) {
    return Oe.f_2.e(instance.provideApi3BaseUrl());
  }
}
