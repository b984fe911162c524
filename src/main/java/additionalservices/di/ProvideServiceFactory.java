package additionalservices.di;

import adapters.BaseAdapter2;
import app.seats.SeatSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies BaseAdapter2; the module wraps the SeatSource in a new adapter.
 */
public final class ProvideServiceFactory implements Factory<BaseAdapter2> {
  private final AdditionalServicesModule module;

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
   * Null from provideService is rejected with NullPointerException.
   */
  public static BaseAdapter2 proxyProvideService(AdditionalServicesModule instance,
      SeatSource service) {
    return Preconditions.checkNotNullFromProvides(instance.provideService(service));
  }

  /**
   * Every call builds another BaseAdapter2, since the module constructs one per invocation.
   */
  @Override
  public BaseAdapter2 get() {
    return proxyProvideService(module, serviceProvider.get());
  }
}
