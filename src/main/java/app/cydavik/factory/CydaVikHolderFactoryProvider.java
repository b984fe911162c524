/*
 * Turns a presenter provider into CydaVikHolderFactory objects for the injector, with newInstance
 * as the direct path when a presenter is already at hand.
 */
package app.cydavik.factory;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.daltetra.alsa.modules.additionalservices.cydavik.presentation.CydaVikPresenter;

/**
 * Dagger factory. Each get() builds a new CydaVikHolderFactory, so nothing here is cached or
 * shared between calls.
 */
public final class CydaVikHolderFactoryProvider
    implements Factory<CydaVikHolderFactory> {
  /**
   * Asked once on every get(), and the presenter it returns becomes the one all holders of that
   * factory share.
   */
  private final Provider<CydaVikPresenter> presenterProvider;

  private CydaVikHolderFactoryProvider(
      Provider<CydaVikPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static CydaVikHolderFactoryProvider create(
      Provider<CydaVikPresenter> presenterProvider) {
    return new CydaVikHolderFactoryProvider(presenterProvider);
  }

  /**
   * Static builder that skips the provider.
   */
  public static CydaVikHolderFactory newInstance(CydaVikPresenter presenter) {
    return new CydaVikHolderFactory(presenter);
  }

  @Override
  public CydaVikHolderFactory get() {
    // The presenter is resolved before the factory is built, so a provider failure stops creation
    // here.
    return newInstance(presenterProvider.get());
  }
}
