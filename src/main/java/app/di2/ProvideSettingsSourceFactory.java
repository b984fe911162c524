package app.di2;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

import settings.SettingsProvider;
import settings.SettingsSource;

/**
 * Supplies the SettingsSource from AppModule.provideRequestLogger, built from a SettingsProvider.
 * ProvideConverterFactory takes a SettingsSource provider as input.
 */
public final class ProvideSettingsSourceFactory implements d_2<SettingsSource> {
  private final AppModule component;

  private final g_2<SettingsProvider> settingsProvider;

  private ProvideSettingsSourceFactory(AppModule component,
      g_2<SettingsProvider> settingsProvider) {
    this.component = component;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public SettingsSource get() {
    return provideSettingsSource(component, settingsProvider.get());
  }

  public static ProvideSettingsSourceFactory create(AppModule component,
      g_2<SettingsProvider> settingsProvider) {
    return new ProvideSettingsSourceFactory(component, settingsProvider);
  }

  public static SettingsSource provideSettingsSource(AppModule instance,
      SettingsProvider settingsProvider) {
    return f_2.e(instance.provideRequestLogger(settingsProvider));
  }
}
