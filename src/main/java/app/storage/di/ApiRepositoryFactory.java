package app.storage.di;

import dagger.internal.Factory;
import dagger.internal.Provider;
import stations.usecases.StationsProvider;

public final class ApiRepositoryFactory implements Factory<DepartStationsSearch> {
  @Override
  public DepartStationsSearch get() {
    // Each get() builds a new DepartStationsSearch around the StationsProvider supplied at that
    // time.
    return newInstance(provider.get());
  }

  private final Provider<StationsProvider> provider;

  private ApiRepositoryFactory(Provider<StationsProvider> provider) {
    this.provider = provider;
  }

  public static ApiRepositoryFactory create(Provider<StationsProvider> provider) {
    return new ApiRepositoryFactory(provider);
  }

  /**
   * Usable without a factory instance.
   */
  public static DepartStationsSearch newInstance(StationsProvider provider) {
    return new DepartStationsSearch(provider);
  }
}
