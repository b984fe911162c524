package app.booking.di;

import app.journey2.BookingRepository;
import app.journeys.data.CachedJourneyRepository;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

/**
 * Supplies app.journey2.BookingRepository backed by CachedJourneyRepository. This is not the
 * app.booking.domain type from SessionRepositoryFactory.
 */
public final class CabinRepositoryFactory implements d_2<BookingRepository> {
  private final BookingModule module;
  private final g_2<CachedJourneyRepository> cabinRepositoryProvider;

  private CabinRepositoryFactory(BookingModule module,
      g_2<CachedJourneyRepository> cabinRepositoryProvider) {
    this.module = module;
    this.cabinRepositoryProvider = cabinRepositoryProvider;
  }

  public static CabinRepositoryFactory create(BookingModule module,
      g_2<CachedJourneyRepository> cabinRepositoryProvider) {
    return new CabinRepositoryFactory(module, cabinRepositoryProvider);
  }

  public static BookingRepository provideInstance(BookingModule module,
      CachedJourneyRepository cabinRepository) {
    return f_2.e(module.bindCabinRepository(cabinRepository));
  }

  @Override
  public BookingRepository get() {
    // The repository comes from its provider each time.
    return provideInstance(module, cabinRepositoryProvider.get());
  }
}
