/*
 * Dagger factory that builds QuickJourneyRepositoryImpl instances. get reads a LocalDataStore and
 * a BookmarkService from their providers on each call and passes both to createInstance, which
 * calls the repository constructor, so each get returns a new repository. The constructor is
 * private, so factories are obtained only through create.
 */
package app.providers;

import dagger.internal.Factory;
import javax.inject.Provider;
import storage.LocalDataStore;
import bookmarks.BookmarkService;

public final class StationMapperProvider implements Factory<QuickJourneyRepositoryImpl> {
  private final Provider<LocalDataStore> localDataStoreProvider;

  private final Provider<BookmarkService> bookmarkServiceProvider;

  private StationMapperProvider(Provider<LocalDataStore> localDataStoreProvider,
      Provider<BookmarkService> bookmarkServiceProvider) {
    this.localDataStoreProvider = localDataStoreProvider;
    this.bookmarkServiceProvider = bookmarkServiceProvider;
  }

  public static StationMapperProvider create(Provider<LocalDataStore> localDataStoreProvider,
      Provider<BookmarkService> bookmarkServiceProvider) {
    return new StationMapperProvider(localDataStoreProvider, bookmarkServiceProvider);
  }

  public static QuickJourneyRepositoryImpl createInstance(LocalDataStore localDataStore,
      BookmarkService bookmarkService) {
    return new QuickJourneyRepositoryImpl(localDataStore, bookmarkService);
  }

  @Override
  public QuickJourneyRepositoryImpl get() {
    // Providers are read in argument order, the local data store first and then the bookmark
    // service.
    return createInstance(localDataStoreProvider.get(), bookmarkServiceProvider.get());
  }
}
