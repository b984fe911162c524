/*
 * Builds a DepartStationsSearch from the StationsProvider that its Provider gives. The private
 * constructor leaves create as the only way in.
 */
package app.storage.di;

import dagger.internal.Factory;
import dagger.internal.Provider;
import stations.usecases.StationsProvider;

public final class DepartStationsSearchFactory implements Factory<DepartStationsSearch> {
  @Override
  public DepartStationsSearch get() {
    // Asks the provider anew and returns a fresh search object on every call.
    return newInstance(provider.get());
  }

  private final Provider<StationsProvider> provider;

  private DepartStationsSearchFactory(Provider<StationsProvider> provider) {
    this.provider = provider;
  }

  public static DepartStationsSearchFactory create(Provider<StationsProvider> provider) {
    return new DepartStationsSearchFactory(provider);
  }

  public static DepartStationsSearch newInstance(StationsProvider provider) {
    return new DepartStationsSearch(provider);
  }
}
