package app.di.stations;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

import adapters.VisitableAdapter;
import app.stations.arrive.ArriveStationSelector;

/**
 * Each get() asks the selector provider again and wraps the result in a new VisitableAdapter, so
 * repeated calls give distinct adapters.
 */
public final class ArriveStationPresenterFactory implements d_2<VisitableAdapter> {
  private final ArriveStationModule module;

  private final g_2<ArriveStationSelector> provider;

  private ArriveStationPresenterFactory(ArriveStationModule module,
      g_2<ArriveStationSelector> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public VisitableAdapter get() {
    return provide(module, provider.get());
  }

  public static ArriveStationPresenterFactory create(ArriveStationModule module,
      g_2<ArriveStationSelector> provider) {
    return new ArriveStationPresenterFactory(module, provider);
  }

  public static VisitableAdapter provide(ArriveStationModule module, ArriveStationSelector selector) {
    return f_2.e(module.providePresenter(selector));
  }
}
