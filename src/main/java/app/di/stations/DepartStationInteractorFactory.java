/*
 * Supplies the StationsProvider for the depart-station screen. get obtains a
 * NullSafeStationsProvider from the provider, and DepartStationModule.provideInteractor returns it
 * unchanged as the interface.
 */
package app.di.stations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import stations.usecases.NullSafeStationsProvider;
import stations.usecases.StationsProvider;

public final class DepartStationInteractorFactory implements Factory<StationsProvider> {
  private final DepartStationModule module;

  private final Provider<NullSafeStationsProvider> provider;

  private DepartStationInteractorFactory(DepartStationModule module,
      Provider<NullSafeStationsProvider> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public StationsProvider get() {
    // The provider is asked again on every get; whether callers see one shared interactor or a new
    // one depends on how that provider is scoped.
    return provide(module, provider.get());
  }

  public static DepartStationInteractorFactory create(DepartStationModule module,
      Provider<NullSafeStationsProvider> provider) {
    return new DepartStationInteractorFactory(module, provider);
  }

  public static StationsProvider provide(DepartStationModule module,
      NullSafeStationsProvider interactor) {
    return Preconditions.checkNotNullFromProvides(module.provideInteractor(interactor));
  }
}
