/*
 * Builds ConfigAccessor instances from two injected providers, one for the Context and one for the
 * SettingsSource. The constructor is private, so create() is the way to obtain the factory.
 */
package app.config;

import android.content.Context;

import app.source.SettingsSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConfigAccessorFactory implements Factory<ConfigAccessor> {
  private final Provider<Context> contextProvider;

  private final Provider<SettingsSource> configProvider;

  private ConfigAccessorFactory(Provider<Context> contextProvider,
      Provider<SettingsSource> configProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ConfigAccessor get() {
    // Each call asks both providers again and returns a new ConfigAccessor, so two calls never
    // hand back the same instance.
    return provideInstance(contextProvider.get(), configProvider.get());
  }

  public static ConfigAccessorFactory create(Provider<Context> contextProvider,
      Provider<SettingsSource> configProvider) {
    return new ConfigAccessorFactory(contextProvider, configProvider);
  }

  public static ConfigAccessor provideInstance(Context context, SettingsSource config) {
    return new ConfigAccessor(context, config);
  }
}
