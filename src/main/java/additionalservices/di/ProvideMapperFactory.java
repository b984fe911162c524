/*
 * Turns a CachedSeatsRepository into the SeatRepository that consumers ask for. get fetches it
 * from the Provider, provideMapper returns it as is, and a null value triggers
 * NullPointerException.
 */
package additionalservices.di;

import app.seats.SeatRepository;
import app.beldavel.CachedSeatsRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProvideMapperFactory implements Factory<SeatRepository> {
  private final AdditionalServicesModule module;

  /**
   * Consulted on every get; this class keeps no seat repository instance of its own.
   */
  private final Provider<CachedSeatsRepository> mapperProvider;

  private ProvideMapperFactory(AdditionalServicesModule module,
      Provider<CachedSeatsRepository> mapperProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
  }

  public static ProvideMapperFactory create(AdditionalServicesModule module,
      Provider<CachedSeatsRepository> mapperProvider) {
    return new ProvideMapperFactory(module, mapperProvider);
  }

  public static SeatRepository proxyProvideMapper(AdditionalServicesModule instance,
      CachedSeatsRepository mapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideMapper(mapper));
  }

  @Override
  public SeatRepository get() {
    return proxyProvideMapper(module, mapperProvider.get());
  }
}
