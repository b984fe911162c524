/*
 * Supplies the StationsProvider for the arrive-station screen. get obtains a
 * NullSafeStationsProvider from the provider, and ArriveStationModule.provideInteractor returns it
 * unchanged, so consumers asking for the interface get that implementation.
 */
package app.di.stations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import stations.usecases.NullSafeStationsProvider;
import stations.usecases.StationsProvider;

public final class ArriveStationInteractorFactory implements Factory<StationsProvider> {
  private final ArriveStationModule module;

  private final Provider<NullSafeStationsProvider> provider;

  private ArriveStationInteractorFactory(ArriveStationModule module,
      Provider<NullSafeStationsProvider> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public StationsProvider get() {
    return provide(module, provider.get());
  }

  public static ArriveStationInteractorFactory create(ArriveStationModule module,
      Provider<NullSafeStationsProvider> provider) {
    return new ArriveStationInteractorFactory(module, provider);
  }

  public static StationsProvider provide(ArriveStationModule module,
      NullSafeStationsProvider interactor) {
    // provideInteractor adds no wrapping, so the null check here only catches a null coming from
    // the provider.
    return Preconditions.checkNotNullFromProvides(module.provideInteractor(interactor));
  }
}
