/*
 * Bridges the app.journeys.data InboundJourneyRepository into the BookingRepository binding
 * through ReturnJourneyModule.provideReturnJourneySearch, and checks the result for null.
 */
package app.di.journeys;

import app.journeys.data.InboundJourneyRepository;

import app.journey2.BookingRepository;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import dagger.internal.Provider;

/**
 * Supplies BookingRepository by passing the app.journeys.data InboundJourneyRepository through unchanged;
 * no new object is created.
 */
public final class ReturnJourneySearchFactory implements Factory<BookingRepository> {
  private final ReturnJourneyModule module;

  /**
   * Yields the repository that becomes the BookingRepository. It is asked once per get().
   */
  private final Provider<InboundJourneyRepository> provider;

  private ReturnJourneySearchFactory(ReturnJourneyModule module,
      Provider<InboundJourneyRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ReturnJourneySearchFactory create(ReturnJourneyModule module,
      Provider<InboundJourneyRepository> provider) {
    return new ReturnJourneySearchFactory(module, provider);
  }

  /**
   * The cacheJourney argument goes straight to the module. A null result throws a
   * NullPointerException instead of being returned.
   */
  public static BookingRepository newInstance(ReturnJourneyModule module, InboundJourneyRepository cacheJourney) {
    return Preconditions.checkNotNullFromProvides(module.provideReturnJourneySearch(cacheJourney));
  }

  @Override
  public BookingRepository get() {
    return newInstance(module, provider.get());
  }
}
