/*
 * Lets Dagger supply ObreNixViewHolderFactory from a presenter provider. create captures the
 * provider, and newInstance builds the factory from a presenter already in hand.
 */
package app.presentation.passengers;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.daltetra.alsa.modules.obreNix.presentation.listPassengers.ObreNixPresenter;

/**
 * Dagger factory. Each get() resolves the presenter again and builds a new
 * ObreNixViewHolderFactory, so nothing is cached here.
 */
public final class ObreNixViewHolderFactoryProvider implements Factory<ObreNixViewHolderFactory> {
  private final Provider<ObreNixPresenter> presenterProvider;

  private ObreNixViewHolderFactoryProvider(Provider<ObreNixPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static ObreNixViewHolderFactoryProvider create(Provider<ObreNixPresenter> presenterProvider) {
    return new ObreNixViewHolderFactoryProvider(presenterProvider);
  }

  public static ObreNixViewHolderFactory newInstance(ObreNixPresenter presenter) {
    return new ObreNixViewHolderFactory(presenter);
  }

  @Override
  public ObreNixViewHolderFactory get() {
    // Whether presenters are shared across factories depends on how their provider is scoped,
    // since this method only forwards get().
    return newInstance(presenterProvider.get());
  }
}
