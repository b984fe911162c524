/*
 * Supplies the app.search SearchTravelStore for the arrive-station screen by taking the
 * app.stations.data SearchTravelStore from the provider and returning it unchanged through
 * ArriveStationModule.provideSorter.
 */
package app.di.stations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.search.SearchTravelStore;

public final class ArriveStationSorterFactory implements Factory<SearchTravelStore> {
  private final ArriveStationModule module;

  /**
   * Fully qualified because the imported SearchTravelStore is the app.search type, while the
   * provider yields the data-layer class of the same simple name.
   */
  private final Provider<app.stations.data.SearchTravelStore> provider;

  private ArriveStationSorterFactory(ArriveStationModule module,
      Provider<app.stations.data.SearchTravelStore> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SearchTravelStore get() {
    return provide(module, provider.get());
  }

  public static ArriveStationSorterFactory create(ArriveStationModule module,
      Provider<app.stations.data.SearchTravelStore> provider) {
    return new ArriveStationSorterFactory(module, provider);
  }

  public static SearchTravelStore provide(ArriveStationModule module,
      app.stations.data.SearchTravelStore sorter) {
    return Preconditions.checkNotNullFromProvides(module.provideSorter(sorter));
  }
}
