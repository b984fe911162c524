package app.di2;

public final class ContentsBaseUrlFactory implements Oe.d_2<String> {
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

  /**
   * Returns the contents base URL from ApiModule; its trailing slash must survive any change.
   */
  public static String proxyProvideContentsBaseUrl(ApiModule instance) {
    return Oe.f_2.e(instance.provideContentsBaseUrl());
  }
}
