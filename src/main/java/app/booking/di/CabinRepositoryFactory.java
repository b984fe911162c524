/*
 * Dagger factory for the app.journey2 BookingRepository: get reads a CachedJourneyRepository from
 * its provider and passes it through BookingModule.bindCabinRepository, which returns it
 * unchanged.
 */
package app.booking.di;

import app.journey2.BookingRepository;
import app.journeys.data.CachedJourneyRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CabinRepositoryFactory implements Factory<BookingRepository> {
  private final BookingModule module;
  private final Provider<CachedJourneyRepository> cabinRepositoryProvider;

  private CabinRepositoryFactory(BookingModule module,
      Provider<CachedJourneyRepository> cabinRepositoryProvider) {
    this.module = module;
    this.cabinRepositoryProvider = cabinRepositoryProvider;
  }

  public static CabinRepositoryFactory create(BookingModule module,
      Provider<CachedJourneyRepository> cabinRepositoryProvider) {
    return new CabinRepositoryFactory(module, cabinRepositoryProvider);
  }

  public static BookingRepository provideInstance(BookingModule module,
      CachedJourneyRepository cabinRepository) {
    // The null check throws NullPointerException if the module method returns null, which with the
    // current binding happens only if the provider supplied null.
    return Preconditions.checkNotNullFromProvides(module.bindCabinRepository(cabinRepository));
  }

  @Override
  public BookingRepository get() {
    return provideInstance(module, cabinRepositoryProvider.get());
  }
}
