/*
 * Dagger factory for ClearStorageCommand. get() resolves the SearchTravelStore anew each time and
 * wraps it in a new command through newInstance.
 */
package app.storage.di;

import app.search.SearchTravelStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ClearStorageCommandFactory implements Factory<ClearStorageCommand> {
  @Override
  public ClearStorageCommand get() {
    return newInstance(storageProvider.get());
  }

  private final Provider<SearchTravelStore> storageProvider;

  private ClearStorageCommandFactory(Provider<SearchTravelStore> storageProvider) {
    this.storageProvider = storageProvider;
  }

  public static ClearStorageCommandFactory create(Provider<SearchTravelStore> storageProvider) {
    return new ClearStorageCommandFactory(storageProvider);
  }

  /**
   * Builds a command from a ready store, bypassing the provider; create() is the only way to
   * obtain a factory.
   */
  public static ClearStorageCommand newInstance(SearchTravelStore storage) {
    return new ClearStorageCommand(storage);
  }
}
