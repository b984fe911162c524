/*
 * Supplies a TravelModelFactory straight from the module's provideJourneyHelper, which takes no
 * inputs, so this factory holds only the module and has no providers to resolve.
 */
package app.di.journeys;

import com.daltetra.alsa.modules.journeys.presentation.JourneyActivity;

import app.travel.factory.TravelModelFactory;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class TravelModelFactoryFactory<T extends JourneyActivity> implements Factory<TravelModelFactory> {
  private final JourneyModule<T> module;

  private TravelModelFactoryFactory(JourneyModule<T> module) {
    this.module = module;
  }

  public static <T extends JourneyActivity> TravelModelFactoryFactory<T> create(JourneyModule<T> module) {
    return new TravelModelFactoryFactory<T>(module);
  }

  public static <T extends JourneyActivity> TravelModelFactory newInstance(JourneyModule<T> module) {
    // Throws a NullPointerException through checkNotNullFromProvides if provideJourneyHelper
    // returns null.
    return Preconditions.checkNotNullFromProvides(module.provideJourneyHelper());
  }

  @Override
  public TravelModelFactory get() {
    return newInstance(module);
  }
}
