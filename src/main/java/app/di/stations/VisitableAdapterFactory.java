/*
 * Supplies a VisitableAdapter from an ArriveStationSelector. create() keeps the
 * ArriveStationModule and the selector provider, and get() resolves the selector. provide() hands
 * the selector to providePresenter and throws NullPointerException if that returns null.
 */
package app.di.stations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import adapters.VisitableAdapter;
import app.stations.arrive.ArriveStationSelector;

/**
 * Each get() asks the selector provider again and wraps the result in a new VisitableAdapter, so
 * repeated calls give distinct adapters.
 */
public final class VisitableAdapterFactory implements Factory<VisitableAdapter> {
  private final ArriveStationModule module;

  private final Provider<ArriveStationSelector> provider;

  private VisitableAdapterFactory(ArriveStationModule module,
      Provider<ArriveStationSelector> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public VisitableAdapter get() {
    return provide(module, provider.get());
  }

  public static VisitableAdapterFactory create(ArriveStationModule module,
      Provider<ArriveStationSelector> provider) {
    return new VisitableAdapterFactory(module, provider);
  }

  public static VisitableAdapter provide(ArriveStationModule module, ArriveStationSelector selector) {
    // AdapterContractFactory calls a module method of the same name, providePresenter, on
    // DepartStationModule. Here the method belongs to ArriveStationModule and takes the arrive
    // selector.
    return Preconditions.checkNotNullFromProvides(module.providePresenter(selector));
  }
}
