/*
 * Turns a presenter provider into CydaVikSelectorFactory objects for the injector, with
 * newInstance as the direct path when a presenter is already at hand.
 */
package app.cydavik.factory;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.daltetra.alsa.modules.additionalservices.cydavik.presentation.CydaVikPresenter;

/**
 * Dagger factory. Each get() builds a new CydaVikSelectorFactory, so nothing here is cached
 * or shared between calls.
 */
public final class CydaVikSelectorFactoryProvider
    implements Factory<CydaVikSelectorFactory> {
  /**
   * Asked once on every get(), and the presenter it returns becomes the one all selector holders
   * of that factory share.
   */
  private final Provider<CydaVikPresenter> presenterProvider;

  private CydaVikSelectorFactoryProvider(
      Provider<CydaVikPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static CydaVikSelectorFactoryProvider create(
      Provider<CydaVikPresenter> presenterProvider) {
    return new CydaVikSelectorFactoryProvider(presenterProvider);
  }

  /**
   * Static builder that skips the provider.
   */
  public static CydaVikSelectorFactory newInstance(CydaVikPresenter presenter) {
    return new CydaVikSelectorFactory(presenter);
  }

  @Override
  public CydaVikSelectorFactory get() {
    // The presenter is resolved before the factory is built, so a provider failure stops creation
    // here.
    return newInstance(presenterProvider.get());
  }
}
