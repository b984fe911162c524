/*
 * Supplies the app.search SearchTravelStore for the depart-station screen. get takes the
 * app.stations.data SearchTravelStore from the provider, and DepartStationModule.provideSorter
 * returns it unchanged.
 */
package app.di.stations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.search.SearchTravelStore;

public final class DepartStationSorterFactory implements Factory<SearchTravelStore> {
  private final DepartStationModule module;

  private final Provider<app.stations.data.SearchTravelStore> provider;

  private DepartStationSorterFactory(DepartStationModule module,
      Provider<app.stations.data.SearchTravelStore> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SearchTravelStore get() {
    return provide(module, provider.get());
  }

  public static DepartStationSorterFactory create(DepartStationModule module,
      Provider<app.stations.data.SearchTravelStore> provider) {
    return new DepartStationSorterFactory(module, provider);
  }

  public static SearchTravelStore provide(DepartStationModule module,
      app.stations.data.SearchTravelStore sorter) {
    // Only the provider's value decides the result, since provideSorter returns its argument; a
    // null from the provider becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideSorter(sorter));
  }
}
