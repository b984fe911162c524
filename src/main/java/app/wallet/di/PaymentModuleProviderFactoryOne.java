/*
 * Supplies an AdditionalServicesRepository for Dagger by passing an AdditionalServicesFacade to
 * WalletModule.provideWalletRepository. create() only stores the module and the provider; the
 * facade is requested when get() runs, once per call, and nothing is cached here, so the module
 * method alone decides whether results are new or reused.
 */
package app.wallet.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.additionalservices.repository.AdditionalServicesRepository;

import modules.additionalservices.AdditionalServicesFacade;

public final class PaymentModuleProviderFactoryOne implements Factory<AdditionalServicesRepository> {
  private final WalletModule module;

  private final Provider<AdditionalServicesFacade> additionalServicesFacadeProvider;

  /**
   * Private: instances come only from create().
   */
  private PaymentModuleProviderFactoryOne(WalletModule module,
      Provider<AdditionalServicesFacade> additionalServicesFacadeProvider) {
    this.module = module;
    this.additionalServicesFacadeProvider = additionalServicesFacadeProvider;
  }

  @Override
  public AdditionalServicesRepository get() {
    return newInstance(module, additionalServicesFacadeProvider.get());
  }

  public static PaymentModuleProviderFactoryOne create(WalletModule module,
      Provider<AdditionalServicesFacade> additionalServicesFacadeProvider) {
    return new PaymentModuleProviderFactoryOne(module, additionalServicesFacadeProvider);
  }

  public static AdditionalServicesRepository newInstance(WalletModule instance,
      AdditionalServicesFacade additionalServicesFacade) {
    // Fails with a NullPointerException instead of returning null when provideWalletRepository
    // gives null.
    return Preconditions.checkNotNullFromProvides(instance.provideWalletRepository(additionalServicesFacade));
  }
}
