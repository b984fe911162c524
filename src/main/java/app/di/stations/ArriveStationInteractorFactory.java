package app.di.stations;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

import stations.usecases.NullSafeStationsProvider;
import stations.usecases.StationsProvider;

/**
 * Binds StationsProvider to the NullSafeStationsProvider from the provider. The module returns
 * that same instance, so this factory adds no wrapping of its own.
 */
public final class ArriveStationInteractorFactory implements d_2<StationsProvider> {
  private final ArriveStationModule module;

  private final g_2<NullSafeStationsProvider> provider;

  private ArriveStationInteractorFactory(ArriveStationModule module,
      g_2<NullSafeStationsProvider> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public StationsProvider get() {
    return provide(module, provider.get());
  }

  public static ArriveStationInteractorFactory create(ArriveStationModule module,
      g_2<NullSafeStationsProvider> provider) {
    return new ArriveStationInteractorFactory(module, provider);
  }

  public static StationsProvider provide(ArriveStationModule module,
      NullSafeStationsProvider interactor) {
    return f_2.e(module.provideInteractor(interactor));
  }
}
