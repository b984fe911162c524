/*
 * Defers obtaining the SearchTravelStore until get(): create() keeps only the provider, and get()
 * resolves it and builds a new task through newInstance().
 */
package app.tasks;

import app.search.SearchTravelStore;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger factory that produces a TravelSearchSaveTask from the SearchTravelStore provider. Each
 * get() builds a new task.
 */
public final class TravelSearchSaveTaskFactory implements Factory<TravelSearchSaveTask> {
  private final Provider<SearchTravelStore> provider;

  private TravelSearchSaveTaskFactory(Provider<SearchTravelStore> provider) {
    this.provider = provider;
  }

  public static TravelSearchSaveTaskFactory create(Provider<SearchTravelStore> provider) {
    return new TravelSearchSaveTaskFactory(provider);
  }

  /**
   * Used by get() and also callable directly with a store already in hand; each call returns a
   * separate task.
   */
  public static TravelSearchSaveTask newInstance(SearchTravelStore gateway) {
    return new TravelSearchSaveTask(gateway);
  }

  @Override
  public TravelSearchSaveTask get() {
    return newInstance(provider.get());
  }
}
