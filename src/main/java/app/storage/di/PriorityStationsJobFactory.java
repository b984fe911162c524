/*
 * Builds a PriorityStationsJob from a StationsProvider and an OriginStationsSource, each taken
 * from its own Provider. create is the only way to get a factory.
 */
package app.storage.di;

import dagger.internal.Factory;
import dagger.internal.Provider;
import stations.usecases.OriginStationsSource;
import stations.usecases.StationsProvider;

public final class PriorityStationsJobFactory implements Factory<PriorityStationsJob> {
  @Override
  public PriorityStationsJob get() {
    // The StationsProvider is fetched before the OriginStationsSource, because Java evaluates
    // arguments left to right. Every call returns a new job.
    return newInstance(apiProvider.get(), cacheProvider.get());
  }

  private final Provider<StationsProvider> apiProvider;

  private final Provider<OriginStationsSource> cacheProvider;

  private PriorityStationsJobFactory(Provider<StationsProvider> apiProvider,
      Provider<OriginStationsSource> cacheProvider) {
    this.apiProvider = apiProvider;
    this.cacheProvider = cacheProvider;
  }

  public static PriorityStationsJobFactory create(Provider<StationsProvider> apiProvider,
      Provider<OriginStationsSource> cacheProvider) {
    return new PriorityStationsJobFactory(apiProvider, cacheProvider);
  }

  public static PriorityStationsJob newInstance(StationsProvider apiProvider,
      OriginStationsSource cacheProvider) {
    return new PriorityStationsJob(apiProvider, cacheProvider);
  }
}
