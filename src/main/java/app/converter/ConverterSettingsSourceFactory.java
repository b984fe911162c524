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
public final class ConverterSettingsSourceFactory implements Factory<AppSettingsSource> {
  private final ConverterModule module;

  private final Provider<AppConfigRepository> sourceProvider;

  private ConverterSettingsSourceFactory(ConverterModule module, Provider<AppConfigRepository> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public AppSettingsSource get() {
    return provideAppSettingsSource(module, sourceProvider.get());
  }

  public static ConverterSettingsSourceFactory create(ConverterModule module,
      Provider<AppConfigRepository> sourceProvider) {
    return new ConverterSettingsSourceFactory(module, sourceProvider);
  }

  public static AppSettingsSource provideAppSettingsSource(ConverterModule instance, AppConfigRepository source) {
    // A null returned by the module method fails here with an exception instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideAppSettingsSource(source));
  }
}
