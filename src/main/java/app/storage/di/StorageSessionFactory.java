package app.storage.di;

import app.search.SearchTravelStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StorageSessionFactory implements Factory<FrequentStationsJob> {
  @Override
  public FrequentStationsJob get() {
    // Each get() wraps the store currently supplied by the provider in a new FrequentStationsJob.
    return newInstance(storageProvider.get());
  }

  private final Provider<SearchTravelStore> storageProvider;

  private StorageSessionFactory(Provider<SearchTravelStore> storageProvider) {
    this.storageProvider = storageProvider;
  }

  public static StorageSessionFactory create(Provider<SearchTravelStore> storageProvider) {
    return new StorageSessionFactory(storageProvider);
  }

  /**
   * Usable without a factory instance.
   */
  public static FrequentStationsJob newInstance(SearchTravelStore storage) {
    return new FrequentStationsJob(storage);
  }
}
