package app.booking.di;

import app.search.SearchTravelStore;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

/**
 * Supplies app.search.SearchTravelStore from app.stations.data.SearchTravelStore. The full name is
 * kept because the two simple names clash.
 */
public final class SeatMapFactory implements d_2<SearchTravelStore> {
  private final BookingModule module;
  private final g_2<app.stations.data.SearchTravelStore> seatMapRepositoryProvider;

  private SeatMapFactory(BookingModule module,
      g_2<app.stations.data.SearchTravelStore> seatMapRepositoryProvider) {
    this.module = module;
    this.seatMapRepositoryProvider = seatMapRepositoryProvider;
  }

  public static SeatMapFactory create(BookingModule module,
      g_2<app.stations.data.SearchTravelStore> seatMapRepositoryProvider) {
    return new SeatMapFactory(module, seatMapRepositoryProvider);
  }

  public static SearchTravelStore provideInstance(BookingModule module,
      app.stations.data.SearchTravelStore seatMapRepository) {
    return f_2.e(module.bindSeatMap(seatMapRepository));
  }

  @Override
  public SearchTravelStore get() {
    // The store comes from its provider on every call.
    return provideInstance(module, seatMapRepositoryProvider.get());
  }
}
