/*
 * Supplies a BonusesSource by passing a JourneyBonusRepositoryImpl from its provider to the
 * module's provideJourneyAvailability; each get() resolves the provider and calls the module
 * again, with no caching here.
 */
package app.di.journeys;

import com.daltetra.alsa.modules.journeys.presentation.JourneyActivity;

import app.journeys.data.JourneyBonusRepositoryImpl;

import app.journey2.BonusesSource;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import dagger.internal.Provider;

public final class BonusesSourceFactory<T extends JourneyActivity> implements Factory<BonusesSource> {
  private final JourneyModule<T> module;

  private final Provider<JourneyBonusRepositoryImpl> provider;

  private BonusesSourceFactory(JourneyModule<T> module,
      Provider<JourneyBonusRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static <T extends JourneyActivity> BonusesSourceFactory<T> create(JourneyModule<T> module,
      Provider<JourneyBonusRepositoryImpl> provider) {
    return new BonusesSourceFactory<T>(module, provider);
  }

  /**
   * Static entry lets a caller that already holds a module and repository build the source without
   * a factory instance; a null from the module ends in a NullPointerException from
   * checkNotNullFromProvides.
   */
  public static <T extends JourneyActivity> BonusesSource newInstance(JourneyModule<T> module,
      JourneyBonusRepositoryImpl bonusRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideJourneyAvailability(bonusRepository));
  }

  @Override
  public BonusesSource get() {
    return newInstance(module, provider.get());
  }
}
