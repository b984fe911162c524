/*
 * Builds the HttpLoggingInterceptor that ProvideRepositoryFactory takes as its converter argument.
 * get() resolves a SettingsSource and the static method passes it to the module, rejecting a null
 * result.
 */
package app.di2;

import okhttp3.logging.HttpLoggingInterceptor;
import settings.SettingsSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the HttpLoggingInterceptor from ApiModule.provideHttpLoggingInterceptor, built from a
 * SettingsSource.
 */
public final class ProvideConverterFactory implements Factory<HttpLoggingInterceptor> {
  private final ApiModule module;

  /**
   * Its type matches what ProvideSettingsSourceFactory supplies.
   */
  private final Provider<SettingsSource> settingsSourceProvider;

  private ProvideConverterFactory(ApiModule module,
      Provider<SettingsSource> settingsSourceProvider) {
    this.module = module;
    this.settingsSourceProvider = settingsSourceProvider;
  }

  @Override
  public HttpLoggingInterceptor get() {
    // The SettingsSource is resolved anew on each call, and no interceptor is kept between calls.
    return provideConverter(module, settingsSourceProvider.get());
  }

  public static ProvideConverterFactory create(ApiModule module,
      Provider<SettingsSource> settingsSourceProvider) {
    return new ProvideConverterFactory(module, settingsSourceProvider);
  }

  public static HttpLoggingInterceptor provideConverter(ApiModule instance, SettingsSource settingsSource) {
    // A null interceptor from the module method raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideHttpLoggingInterceptor(settingsSource));
  }
}
