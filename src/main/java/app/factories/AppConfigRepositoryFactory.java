/*
 * Dagger factory that builds an AppConfigRepository from three providers. create() stores the
 * providers, and get() reads each one and passes the values to newInstance, which calls the
 * constructor.
 */
package app.factories;

import dagger.internal.Factory;
import dagger.internal.Provider;

import preferences.PreferencesStore;

import app.data.config.ConfigApiService;
import app.factory2.ClientFactory;

/**
 * Produces a new AppConfigRepository on every get(), since nothing is cached here.
 */
public final class AppConfigRepositoryFactory implements Factory<AppConfigRepository> {
  private final Provider<ClientFactory> segmentProvider;

  private final Provider<PreferencesStore> dateProvider;

  private final Provider<ConfigApiService> passengerProvider;

  /**
   * Private, so instances come only through create().
   */
  private AppConfigRepositoryFactory(Provider<ClientFactory> segmentProvider,
      Provider<PreferencesStore> dateProvider, Provider<ConfigApiService> passengerProvider) {
    this.segmentProvider = segmentProvider;
    this.dateProvider = dateProvider;
    this.passengerProvider = passengerProvider;
  }

  @Override
  public AppConfigRepository get() {
    // All three providers are read again on every call, ClientFactory first, then
    // PreferencesStore, then ConfigApiService.
    return newInstance(segmentProvider.get(), dateProvider.get(), passengerProvider.get());
  }

  public static AppConfigRepositoryFactory create(Provider<ClientFactory> segmentProvider,
      Provider<PreferencesStore> dateProvider, Provider<ConfigApiService> passengerProvider) {
    return new AppConfigRepositoryFactory(segmentProvider, dateProvider, passengerProvider);
  }

  /**
   * Arguments are the ClientFactory, PreferencesStore and ConfigApiService, in the same order
   * get() reads the providers.
   */
  public static AppConfigRepository newInstance(ClientFactory feature, PreferencesStore context,
      ConfigApiService cache) {
    // A constructor call cannot yield null, so unlike the module-backed factories no
    // checkNotNullFromProvides wrapper is needed here.
    return new AppConfigRepository(feature, context, cache);
  }
}
