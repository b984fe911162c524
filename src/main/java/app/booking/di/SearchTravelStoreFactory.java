/*
 * Converts an app.stations.data.SearchTravelStore into the app.search.SearchTravelStore binding
 * via BookingModule.bindSeatMap. create stores the module and the source-store provider, and get()
 * fetches a source store and calls the static provideInstance, which makes the module call.
 */
package app.booking.di;

import app.search.SearchTravelStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies app.search.SearchTravelStore from app.stations.data.SearchTravelStore. The full name is
 * kept because the two simple names clash.
 */
public final class SearchTravelStoreFactory implements Factory<SearchTravelStore> {
  /**
   * Fixed at creation and reused by every get().
   */
  private final BookingModule module;
  private final Provider<app.stations.data.SearchTravelStore> seatMapRepositoryProvider;

  private SearchTravelStoreFactory(BookingModule module,
      Provider<app.stations.data.SearchTravelStore> seatMapRepositoryProvider) {
    this.module = module;
    this.seatMapRepositoryProvider = seatMapRepositoryProvider;
  }

  public static SearchTravelStoreFactory create(BookingModule module,
      Provider<app.stations.data.SearchTravelStore> seatMapRepositoryProvider) {
    return new SearchTravelStoreFactory(module, seatMapRepositoryProvider);
  }

  /**
   * Static, so callers holding a module and a source store can skip the factory;
   * checkNotNullFromProvides throws a NullPointerException if bindSeatMap returns null.
   */
  public static SearchTravelStore provideInstance(BookingModule module,
      app.stations.data.SearchTravelStore seatMapRepository) {
    return Preconditions.checkNotNullFromProvides(module.bindSeatMap(seatMapRepository));
  }

  @Override
  public SearchTravelStore get() {
    // The store comes from its provider on every call.
    return provideInstance(module, seatMapRepositoryProvider.get());
  }
}
