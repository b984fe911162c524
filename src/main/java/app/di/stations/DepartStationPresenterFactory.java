package app.di.stations;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

import adapter.AdapterContract;
import app.stations.DepartStationSelector;

/**
 * AdapterContract is the DepartStationSelector from the provider, returned without wrapping. Each
 * get() yields whatever instance the provider hands out.
 */
public final class DepartStationPresenterFactory implements d_2<AdapterContract> {
  private final DepartStationModule module;

  private final g_2<DepartStationSelector> provider;

  private DepartStationPresenterFactory(DepartStationModule module,
      g_2<DepartStationSelector> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public AdapterContract get() {
    return provide(module, provider.get());
  }

  public static DepartStationPresenterFactory create(DepartStationModule module,
      g_2<DepartStationSelector> provider) {
    return new DepartStationPresenterFactory(module, provider);
  }

  public static AdapterContract provide(DepartStationModule module,
      DepartStationSelector presenter) {
    return f_2.e(module.providePresenter(presenter));
  }
}
