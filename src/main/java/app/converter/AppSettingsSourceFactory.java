package app.converter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.factories.AppConfigRepository;
import app.settings.AppSettingsSource;

/**
 * Resolves an AppConfigRepository from the provider on every get() and passes it through the
 * module to expose it as an AppSettingsSource.
 */
public final class AppSettingsSourceFactory implements Factory<AppSettingsSource> {
  private final ConverterModule module;

  private final Provider<AppConfigRepository> sourceProvider;

  private AppSettingsSourceFactory(ConverterModule module, Provider<AppConfigRepository> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public AppSettingsSource get() {
    return provideAppSettingsSource(module, sourceProvider.get());
  }

  public static AppSettingsSourceFactory create(ConverterModule module,
      Provider<AppConfigRepository> sourceProvider) {
    return new AppSettingsSourceFactory(module, sourceProvider);
  }

  public static AppSettingsSource provideAppSettingsSource(ConverterModule instance, AppConfigRepository source) {
    // A null returned by the module method fails here with an exception instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideAppSettingsSource(source));
  }
}
