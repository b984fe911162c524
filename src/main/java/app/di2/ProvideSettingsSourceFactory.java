/*
 * Produces a SettingsSource by passing a SettingsProvider to AppModule.provideRequestLogger. get()
 * resolves the SettingsProvider and the static method calls the module, rejecting a null result.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import settings.SettingsProvider;
import settings.SettingsSource;

public final class ProvideSettingsSourceFactory implements Factory<SettingsSource> {
  private final AppModule component;

  /**
   * Supplies the SettingsProvider handed to provideRequestLogger.
   */
  private final Provider<SettingsProvider> settingsProvider;

  private ProvideSettingsSourceFactory(AppModule component,
      Provider<SettingsProvider> settingsProvider) {
    this.component = component;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public SettingsSource get() {
    // Resolves the SettingsProvider on every call and keeps no result.
    return provideSettingsSource(component, settingsProvider.get());
  }

  public static ProvideSettingsSourceFactory create(AppModule component,
      Provider<SettingsProvider> settingsProvider) {
    return new ProvideSettingsSourceFactory(component, settingsProvider);
  }

  public static SettingsSource provideSettingsSource(AppModule instance,
      SettingsProvider settingsProvider) {
    // Its type matches the settingsSourceProvider slot of ProvideConverterFactory; a null here
    // raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRequestLogger(settingsProvider));
  }
}
