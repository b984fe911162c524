package app.storage.di;

import app.search.StationAvailability;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ClientStoreFactory implements Factory<FavouriteToggleJob> {
  @Override
  public FavouriteToggleJob get() {
    // Each get() builds a new FavouriteToggleJob from the StationAvailability the provider
    // supplies at that time.
    return newInstance(clientProvider.get());
  }

  private final Provider<StationAvailability> clientProvider;

  private ClientStoreFactory(Provider<StationAvailability> clientProvider) {
    this.clientProvider = clientProvider;
  }

  public static ClientStoreFactory create(Provider<StationAvailability> clientProvider) {
    return new ClientStoreFactory(clientProvider);
  }

  /**
   * Usable without a factory instance.
   */
  public static FavouriteToggleJob newInstance(StationAvailability clientProvider) {
    return new FavouriteToggleJob(clientProvider);
  }
}
