/*
 * Provides AdapterContract from a DepartStationSelector. get() pulls a selector from the
 * javax.inject provider and passes it, with the stored DepartStationModule, to provide().
 * provide() calls providePresenter and null-checks the result.
 */
package app.di.stations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import adapter.AdapterContract;
import app.stations.DepartStationSelector;

/**
 * AdapterContract is the DepartStationSelector from the provider, returned without wrapping. Each
 * get() yields whatever instance the provider hands out.
 */
public final class AdapterContractFactory implements Factory<AdapterContract> {
  private final DepartStationModule module;

  private final Provider<DepartStationSelector> provider;

  private AdapterContractFactory(DepartStationModule module,
      Provider<DepartStationSelector> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public AdapterContract get() {
    return provide(module, provider.get());
  }

  public static AdapterContractFactory create(DepartStationModule module,
      Provider<DepartStationSelector> provider) {
    return new AdapterContractFactory(module, provider);
  }

  /**
   * The selector arrives under the parameter name presenter. Code that already holds a selector
   * and a module can call provide() directly.
   */
  public static AdapterContract provide(DepartStationModule module,
      DepartStationSelector presenter) {
    return Preconditions.checkNotNullFromProvides(module.providePresenter(presenter));
  }
}
