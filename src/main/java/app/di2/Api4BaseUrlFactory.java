package app.di2;

public final class Api4BaseUrlFactory implements Oe.d_2<String> {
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

  /**
   * Returns the fixed string from ApiModule.provideApi4BaseUrl on each get().
   */
  public static String proxyProvideApi4BaseUrl(ApiModule instance) {
    return Oe.f_2.e(instance.provideApi4BaseUrl());
  }
}
