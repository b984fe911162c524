package app.additionalservices.selector;

import Oe.d_2;
import Oe.g_2;

import com.daltetra.alsa.modules.additionalservices.dalvador.presentation.SelectorPassengerPresenter;

/**
 * Each get() builds a new delegate; only the presenter comes from the provider.
 */
public final class SelectorPassengerDelegateFactory implements d_2<SelectorPassengerDelegate> {
  private final g_2<SelectorPassengerPresenter> presenterProvider;

  private SelectorPassengerDelegateFactory(g_2<SelectorPassengerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static SelectorPassengerDelegateFactory create(
      g_2<SelectorPassengerPresenter> presenterProvider) {
    return new SelectorPassengerDelegateFactory(presenterProvider);
  }

  public static SelectorPassengerDelegate newInstance(SelectorPassengerPresenter presenter) {
    return new SelectorPassengerDelegate(presenter);
  }

  @Override
  public SelectorPassengerDelegate get() {
    // The provider is read on every call, so the presenter's lifetime is decided by the provider,
    // not here.
    return newInstance(presenterProvider.get());
  }
}
