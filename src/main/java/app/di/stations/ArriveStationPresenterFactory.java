package app.di.stations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import adapters.BaseAdapter2;
import app.stations.arrive.ArriveStationSelector;

/**
 * Each get() asks the selector provider again and wraps the result in a new BaseAdapter2, so
 * repeated calls give distinct adapters.
 */
public final class ArriveStationPresenterFactory implements Factory<BaseAdapter2> {
  private final ArriveStationModule module;

  private final Provider<ArriveStationSelector> provider;

  private ArriveStationPresenterFactory(ArriveStationModule module,
      Provider<ArriveStationSelector> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public BaseAdapter2 get() {
    return provide(module, provider.get());
  }

  public static ArriveStationPresenterFactory create(ArriveStationModule module,
      Provider<ArriveStationSelector> provider) {
    return new ArriveStationPresenterFactory(module, provider);
  }

  public static BaseAdapter2 provide(ArriveStationModule module, ArriveStationSelector selector) {
    return Preconditions.checkNotNullFromProvides(module.providePresenter(selector));
  }
}
