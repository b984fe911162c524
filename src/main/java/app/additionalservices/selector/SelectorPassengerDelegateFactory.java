/*
 * Dagger factory for SelectorPassengerDelegate. create keeps a presenter provider, and each get
 * call asks that provider for a presenter and passes it to newInstance. So every get returns a new
 * delegate. newInstance lets code build a delegate straight from a presenter without a provider.
 */
package app.additionalservices.selector;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.daltetra.alsa.modules.additionalservices.dalvador.presentation.SelectorPassengerPresenter;

public final class SelectorPassengerDelegateFactory implements Factory<SelectorPassengerDelegate> {
  private final Provider<SelectorPassengerPresenter> presenterProvider;

  private SelectorPassengerDelegateFactory(Provider<SelectorPassengerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static SelectorPassengerDelegateFactory create(
      Provider<SelectorPassengerPresenter> presenterProvider) {
    return new SelectorPassengerDelegateFactory(presenterProvider);
  }

  public static SelectorPassengerDelegate newInstance(SelectorPassengerPresenter presenter) {
    return new SelectorPassengerDelegate(presenter);
  }

  @Override
  public SelectorPassengerDelegate get() {
    return newInstance(presenterProvider.get());
  }
}
