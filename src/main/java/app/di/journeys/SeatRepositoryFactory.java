/*
 * Produces a SeatRepository. create() captures a JourneyModule and a CachedSeatsRepository
 * provider, and get() fetches a repository. newInstance then passes that repository to
 * provideJourneyFares and checks the return value for null before handing it back.
 */
package app.di.journeys;

import com.daltetra.alsa.modules.journeys.presentation.JourneyActivity;

import app.beldavel.CachedSeatsRepository;

import app.seats.SeatRepository;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import dagger.internal.Provider;

/**
 * Exposes the CachedSeatsRepository as SeatRepository without wrapping. Each get() queries the
 * provider again.
 */
public final class SeatRepositoryFactory<T extends JourneyActivity> implements Factory<SeatRepository> {
  /**
   * The type parameter T only ties this factory to the module's activity type; no method body here
   * uses T itself.
   */
  private final JourneyModule<T> module;

  private final Provider<CachedSeatsRepository> provider;

  private SeatRepositoryFactory(JourneyModule<T> module, Provider<CachedSeatsRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static <T extends JourneyActivity> SeatRepositoryFactory<T> create(JourneyModule<T> module,
      Provider<CachedSeatsRepository> provider) {
    return new SeatRepositoryFactory<T>(module, provider);
  }

  /**
   * A null seats repository makes checkNotNullFromProvides throw NullPointerException.
   */
  public static <T extends JourneyActivity> SeatRepository newInstance(JourneyModule<T> module,
      CachedSeatsRepository seatsRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideJourneyFares(seatsRepository));
  }

  @Override
  public SeatRepository get() {
    // newInstance is always called with the stored module, so every get() goes through the same
    // module instance.
    return newInstance(module, provider.get());
  }
}
