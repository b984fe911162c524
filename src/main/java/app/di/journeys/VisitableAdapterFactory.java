/*
 * Supplies a VisitableAdapter for the journey screen by handing an OutboundJourneyCoordinator to
 * the module's provideJourneyPassengers; create stores the module and provider, and get() resolves
 * the coordinator and delegates to newInstance.
 */
package app.di.journeys;

import com.daltetra.alsa.modules.journeys.presentation.JourneyActivity;

import adapters.VisitableAdapter;

import coordination.OutboundJourneyCoordinator;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import dagger.internal.Provider;

/**
 * Each get() builds a new VisitableAdapter around the OutboundJourneyCoordinator from the provider, so
 * this factory never shares adapters.
 */
public final class VisitableAdapterFactory<T extends JourneyActivity> implements Factory<VisitableAdapter> {
  /**
   * The JourneyModule whose provideJourneyPassengers builds the adapter; it is fixed at creation
   * and used by every get().
   */
  private final JourneyModule<T> module;

  private final Provider<OutboundJourneyCoordinator> provider;

  private VisitableAdapterFactory(JourneyModule<T> module,
      Provider<OutboundJourneyCoordinator> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static <T extends JourneyActivity> VisitableAdapterFactory<T> create(JourneyModule<T> module,
      Provider<OutboundJourneyCoordinator> provider) {
    return new VisitableAdapterFactory<T>(module, provider);
  }

  public static <T extends JourneyActivity> VisitableAdapter newInstance(JourneyModule<T> module,
      OutboundJourneyCoordinator outboundJourneyCoordinator) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // returned adapter is never null.
    return Preconditions.checkNotNullFromProvides(module.provideJourneyPassengers(outboundJourneyCoordinator));
  }

  @Override
  public VisitableAdapter get() {
    return newInstance(module, provider.get());
  }
}
