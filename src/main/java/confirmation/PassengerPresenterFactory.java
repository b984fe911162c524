/*
 * Dagger factory for the bus travel adapter. Each get pulls an adapter factory from its provider
 * and has the module wrap it in a new BusTravelAdapter, so every call yields a distinct adapter.
 */
package confirmation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import adapters.bustravel.BusTravelAdapter;
import adapters.bustravel.BusTravelAdapterFactory;

public final class PassengerPresenterFactory implements Factory<BusTravelAdapter> {
  private final ConfirmationModule module;

  private final Provider<BusTravelAdapterFactory> provider;

  private PassengerPresenterFactory(ConfirmationModule module, Provider<BusTravelAdapterFactory> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public BusTravelAdapter get() {
    return proxyProvide(module, provider.get());
  }

  public static PassengerPresenterFactory create(ConfirmationModule module, Provider<BusTravelAdapterFactory> provider) {
    return new PassengerPresenterFactory(module, provider);
  }

  public static BusTravelAdapter proxyProvide(ConfirmationModule instance, BusTravelAdapterFactory busTravelAdapterFactory) {
    // The module returns a freshly constructed adapter, which is never null, so this check passes
    // for any factory given.
    return Preconditions.checkNotNullFromProvides(instance.createPassengerPresenter(busTravelAdapterFactory));
  }
}
