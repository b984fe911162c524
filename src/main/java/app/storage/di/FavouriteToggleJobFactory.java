/*
 * Builds a FavouriteToggleJob around the StationAvailability that its Provider gives. The private
 * constructor leaves create as the only way in.
 */
package app.storage.di;

import app.search.StationAvailability;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FavouriteToggleJobFactory implements Factory<FavouriteToggleJob> {
  @Override
  public FavouriteToggleJob get() {
    // Each call looks up the provider again and makes a new job. Nothing is cached here.
    return newInstance(clientProvider.get());
  }

  private final Provider<StationAvailability> clientProvider;

  private FavouriteToggleJobFactory(Provider<StationAvailability> clientProvider) {
    this.clientProvider = clientProvider;
  }

  public static FavouriteToggleJobFactory create(Provider<StationAvailability> clientProvider) {
    return new FavouriteToggleJobFactory(clientProvider);
  }

  /**
   * Direct construction for callers that already hold a StationAvailability.
   */
  public static FavouriteToggleJob newInstance(StationAvailability clientProvider) {
    return new FavouriteToggleJob(clientProvider);
  }
}
