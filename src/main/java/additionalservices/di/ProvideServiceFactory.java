/*
 * Connects a SeatSource Provider to provideService. get fetches the source, the module wraps it in
 * a VisitableAdapter, and checkNotNullFromProvides throws NullPointerException if that adapter is
 * null.
 */
package additionalservices.di;

import adapters.VisitableAdapter;
import app.seats.SeatSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies VisitableAdapter; the module wraps the SeatSource in a new adapter.
 */
public final class ProvideServiceFactory implements Factory<VisitableAdapter> {
  private final AdditionalServicesModule module;

  /**
   * Resolved per get, so separate adapters wrap the same or different sources depending on what
   * this Provider returns.
   */
  private final Provider<SeatSource> serviceProvider;

  private ProvideServiceFactory(AdditionalServicesModule module,
      Provider<SeatSource> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  public static ProvideServiceFactory create(AdditionalServicesModule module,
      Provider<SeatSource> serviceProvider) {
    return new ProvideServiceFactory(module, serviceProvider);
  }

  /**
   * Static route for callers that already hold a SeatSource.
   */
  public static VisitableAdapter proxyProvideService(AdditionalServicesModule instance,
      SeatSource service) {
    return Preconditions.checkNotNullFromProvides(instance.provideService(service));
  }

  /**
   * Every call builds another VisitableAdapter, since the module constructs one per invocation.
   */
  @Override
  public VisitableAdapter get() {
    return proxyProvideService(module, serviceProvider.get());
  }
}
