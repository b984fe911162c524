/*
 * Produces an AppSettingsSource by feeding the provider's AppConfigRepository through
 * JourneyModule.provideJourneyFeed. create() pairs a module with a provider, get() pulls a
 * repository and delegates to newInstance, and newInstance can be called directly when a
 * repository is already at hand.
 */
package app.di.journeys;

import com.daltetra.alsa.modules.journeys.presentation.JourneyActivity;

import app.factories.AppConfigRepository;

import app.settings.AppSettingsSource;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import dagger.internal.Provider;

/**
 * Hands out the AppConfigRepository unchanged, typed as AppSettingsSource. Each get() asks the
 * provider again rather than caching.
 */
public final class AppSettingsSourceFactory<T extends JourneyActivity> implements Factory<AppSettingsSource> {
  private final JourneyModule<T> module;

  private final Provider<AppConfigRepository> provider;

  /**
   * Private, so instances come only from create().
   */
  private AppSettingsSourceFactory(JourneyModule<T> module, Provider<AppConfigRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static <T extends JourneyActivity> AppSettingsSourceFactory<T> create(JourneyModule<T> module,
      Provider<AppConfigRepository> provider) {
    return new AppSettingsSourceFactory<T>(module, provider);
  }

  /**
   * A null repository surfaces as NullPointerException from checkNotNullFromProvides.
   */
  public static <T extends JourneyActivity> AppSettingsSource newInstance(JourneyModule<T> module,
      AppConfigRepository appConfigRepository) {
    // The check applies to what the module returns, so a module yielding null fails here instead
    // of at the injection site.
    return Preconditions.checkNotNullFromProvides(module.provideJourneyFeed(appConfigRepository));
  }

  @Override
  public AppSettingsSource get() {
    return newInstance(module, provider.get());
  }
}
