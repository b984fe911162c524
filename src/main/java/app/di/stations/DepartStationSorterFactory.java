package app.di.stations;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

import app.search.SearchTravelStore;

/**
 * Exposes the data-layer SearchTravelStore as the app.search SearchTravelStore. Both types share a
 * simple name, so the data-layer one is fully qualified.
 */
public final class DepartStationSorterFactory implements d_2<SearchTravelStore> {
  private final DepartStationModule module;

  private final g_2<app.stations.data.SearchTravelStore> provider;

  private DepartStationSorterFactory(DepartStationModule module,
      g_2<app.stations.data.SearchTravelStore> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SearchTravelStore get() {
    return provide(module, provider.get());
  }

  public static DepartStationSorterFactory create(DepartStationModule module,
      g_2<app.stations.data.SearchTravelStore> provider) {
    return new DepartStationSorterFactory(module, provider);
  }

  public static SearchTravelStore provide(DepartStationModule module,
      app.stations.data.SearchTravelStore sorter) {
    return f_2.e(module.provideSorter(sorter));
  }
}
