package confirmation;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;
import adapters.bustravel.BusTravelAdapter;
import adapters.bustravel.BusTravelAdapterFactory;

/**
 * Produces a new BusTravelAdapter per get(), since the module method constructs one each time.
 */
public final class PassengerPresenterFactory implements d_2<BusTravelAdapter> {
  private final ConfirmationModule module;

  private final g_2<BusTravelAdapterFactory> provider;

  private PassengerPresenterFactory(ConfirmationModule module, g_2<BusTravelAdapterFactory> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public BusTravelAdapter get() {
    // The adapter factory is fetched from its provider on every call.
    return proxyProvide(module, provider.get());
  }

  public static PassengerPresenterFactory create(ConfirmationModule module, g_2<BusTravelAdapterFactory> provider) {
    return new PassengerPresenterFactory(module, provider);
  }

  public static BusTravelAdapter proxyProvide(ConfirmationModule instance, BusTravelAdapterFactory busTravelAdapterFactory) {
    return f_2.e(instance.createPassengerPresenter(busTravelAdapterFactory));
  }
}
