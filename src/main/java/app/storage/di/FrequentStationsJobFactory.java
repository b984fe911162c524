/*
 * Builds a FrequentStationsJob around the SearchTravelStore that its Provider gives. The private
 * constructor leaves create as the only way in.
 */
package app.storage.di;

import app.search.SearchTravelStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FrequentStationsJobFactory implements Factory<FrequentStationsJob> {
  @Override
  public FrequentStationsJob get() {
    // Looks up the store and makes a new job on each call.
    return newInstance(storageProvider.get());
  }

  private final Provider<SearchTravelStore> storageProvider;

  private FrequentStationsJobFactory(Provider<SearchTravelStore> storageProvider) {
    this.storageProvider = storageProvider;
  }

  public static FrequentStationsJobFactory create(Provider<SearchTravelStore> storageProvider) {
    return new FrequentStationsJobFactory(storageProvider);
  }

  public static FrequentStationsJob newInstance(SearchTravelStore storage) {
    return new FrequentStationsJob(storage);
  }
}
