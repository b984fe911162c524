package app.di2;

import okhttp3.logging.HttpLoggingInterceptor;
import settings.SettingsSource;
import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

/**
 * Supplies the HttpLoggingInterceptor from ApiModule.provideHttpLoggingInterceptor, built from a
 * SettingsSource.
 */
public final class ProvideConverterFactory implements d_2<HttpLoggingInterceptor> {
  private final ApiModule module;

  private final g_2<SettingsSource> settingsSourceProvider;

  private ProvideConverterFactory(ApiModule module,
      g_2<SettingsSource> settingsSourceProvider) {
    this.module = module;
    this.settingsSourceProvider = settingsSourceProvider;
  }

  /**
   * The SettingsSource provider is read on every call, before the module method runs.
   */
  @Override
  public HttpLoggingInterceptor get() {
    return provideConverter(module, settingsSourceProvider.get());
  }

  public static ProvideConverterFactory create(ApiModule module,
      g_2<SettingsSource> settingsSourceProvider) {
    return new ProvideConverterFactory(module, settingsSourceProvider);
  }

  public static HttpLoggingInterceptor provideConverter(ApiModule instance, SettingsSource settingsSource) {
    return f_2.e(instance.provideHttpLoggingInterceptor(settingsSource));
  }
}
