/*
 * Supplies an ItinerarySource to Dagger: get() resolves an ItineraryRepository and passes it, with
 * the stored BookingModule, to bindPriceFormatter, whose result becomes the ItinerarySource.
 */
package app.booking.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.passengers.sources.ItinerarySource;

import app.passengers.data.ItineraryRepository;

public final class ProvideTypePassengerRepositoryFactory implements Factory<ItinerarySource> {
  private final BookingModule module;

  private final Provider<ItineraryRepository> itineraryRepositoryProvider;

  private ProvideTypePassengerRepositoryFactory(BookingModule module,
      Provider<ItineraryRepository> itineraryRepositoryProvider) {
    this.module = module;
    this.itineraryRepositoryProvider = itineraryRepositoryProvider;
  }

  @Override
  public ItinerarySource get() {
    // Each call resolves the repository and builds a new result; this factory holds no cached
    // instance.
    return provide(module, itineraryRepositoryProvider.get());
  }

  public static ProvideTypePassengerRepositoryFactory create(BookingModule module,
      Provider<ItineraryRepository> itineraryRepositoryProvider) {
    return new ProvideTypePassengerRepositoryFactory(module, itineraryRepositoryProvider);
  }

  public static ItinerarySource provide(BookingModule instance,
      ItineraryRepository itineraryRepository) {
    // checkNotNullFromProvides turns a null return from bindPriceFormatter into a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.bindPriceFormatter(itineraryRepository));
  }
}
