/*
 * Builds an ArriveStationsSearch from the OriginStationsSource that its Provider gives.
 */
package app.storage.di;

import dagger.internal.Factory;
import dagger.internal.Provider;
import stations.usecases.OriginStationsSource;

public final class ArriveStationsSearchFactory implements Factory<ArriveStationsSearch> {
  @Override
  public ArriveStationsSearch get() {
    // Each call asks the provider again and constructs a new search object. The factory caches
    // nothing.
    return newInstance(provider.get());
  }

  private final Provider<OriginStationsSource> provider;

  private ArriveStationsSearchFactory(Provider<OriginStationsSource> provider) {
    this.provider = provider;
  }

  public static ArriveStationsSearchFactory create(Provider<OriginStationsSource> provider) {
    return new ArriveStationsSearchFactory(provider);
  }

  /**
   * Direct construction for callers that already hold a source.
   */
  public static ArriveStationsSearch newInstance(OriginStationsSource provider) {
    return new ArriveStationsSearch(provider);
  }
}
