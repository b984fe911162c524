package app.di.stations;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

import stations.usecases.NullSafeStationsProvider;
import stations.usecases.StationsProvider;

/**
 * StationsProvider resolves to the NullSafeStationsProvider instance. The module returns it
 * unchanged rather than building a new one.
 */
public final class DepartStationInteractorFactory implements d_2<StationsProvider> {
  private final DepartStationModule module;

  private final g_2<NullSafeStationsProvider> provider;

  private DepartStationInteractorFactory(DepartStationModule module,
      g_2<NullSafeStationsProvider> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public StationsProvider get() {
    return provide(module, provider.get());
  }

  public static DepartStationInteractorFactory create(DepartStationModule module,
      g_2<NullSafeStationsProvider> provider) {
    return new DepartStationInteractorFactory(module, provider);
  }

  public static StationsProvider provide(DepartStationModule module,
      NullSafeStationsProvider interactor) {
    return f_2.e(module.provideInteractor(interactor));
  }
}
