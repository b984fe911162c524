/*
 * Supplies an ItinerarySource from a JourneyModule and a provider of ItineraryRepository. create()
 * only stores both references. Each get() resolves the repository and passes it to the static
 * newInstance, which calls provideJourneyTheme and rejects a null result.
 */
package app.di.journeys;

import com.daltetra.alsa.modules.journeys.presentation.JourneyActivity;

import app.passengers.sources.ItinerarySource;

import app.passengers.data.ItineraryRepository;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import dagger.internal.Provider;

/**
 * Exposes the ItineraryRepository as ItinerarySource, returned unchanged, so every get()
 * yields the provider's instance.
 */
public final class ItinerarySourceFactory<T extends JourneyActivity> implements Factory<ItinerarySource> {
  private final JourneyModule<T> module;

  private final Provider<ItineraryRepository> provider;

  private ItinerarySourceFactory(JourneyModule<T> module, Provider<ItineraryRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static <T extends JourneyActivity> ItinerarySourceFactory<T> create(JourneyModule<T> module,
      Provider<ItineraryRepository> provider) {
    return new ItinerarySourceFactory<T>(module, provider);
  }

  /**
   * Throws NullPointerException if the itinerary repository is null.
   */
  public static <T extends JourneyActivity> ItinerarySource newInstance(JourneyModule<T> module,
      ItineraryRepository itineraryRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideJourneyTheme(itineraryRepository));
  }

  @Override
  public ItinerarySource get() {
    // The provider is resolved before newInstance runs, so an exception thrown by the provider
    // surfaces here before the module is called.
    return newInstance(module, provider.get());
  }
}
