/*
 * Builds a FavouriteStationsJob from a StationAvailability and a StationsProvider, each taken from
 * its own Provider. create is the only way to get a factory.
 */
package app.storage.di;

import app.search.StationAvailability;
import stations.usecases.StationsProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FavouriteStationsJobFactory implements Factory<FavouriteStationsJob> {
  @Override
  public FavouriteStationsJob get() {
    // Java evaluates arguments left to right, so the availability is fetched before the stations
    // source. Each call makes a new job.
    return newInstance(clientProvider.get(), repositoryProvider.get());
  }

  private final Provider<StationAvailability> clientProvider;

  private final Provider<StationsProvider> repositoryProvider;

  private FavouriteStationsJobFactory(Provider<StationAvailability> clientProvider,
      Provider<StationsProvider> repositoryProvider) {
    this.clientProvider = clientProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static FavouriteStationsJobFactory create(
      Provider<StationAvailability> clientProvider,
      Provider<StationsProvider> repositoryProvider) {
    return new FavouriteStationsJobFactory(clientProvider, repositoryProvider);
  }

  /**
   * Order matters here: the StationAvailability goes first and the StationsProvider second.
   */
  public static FavouriteStationsJob newInstance(StationAvailability clientProvider,
      StationsProvider repositoryProvider) {
    return new FavouriteStationsJob(clientProvider, repositoryProvider);
  }
}
