package app.di.stations;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

import app.search.SearchTravelStore;

/**
 * Maps the data-layer SearchTravelStore to the app.search SearchTravelStore of the same simple
 * name. The object is passed through unchanged.
 */
public final class ArriveStationSorterFactory implements d_2<SearchTravelStore> {
  private final ArriveStationModule module;

  private final g_2<app.stations.data.SearchTravelStore> provider;

  private ArriveStationSorterFactory(ArriveStationModule module,
      g_2<app.stations.data.SearchTravelStore> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SearchTravelStore get() {
    return provide(module, provider.get());
  }

  public static ArriveStationSorterFactory create(ArriveStationModule module,
      g_2<app.stations.data.SearchTravelStore> provider) {
    return new ArriveStationSorterFactory(module, provider);
  }

  public static SearchTravelStore provide(ArriveStationModule module,
      app.stations.data.SearchTravelStore sorter) {
    return f_2.e(module.provideSorter(sorter));
  }
}
