/*
 * Resolves AdditionalServiceResolver by taking an AdditionalServicesFacade from its Provider and
 * returning it unchanged through provideCartView, after a non-null check. ProvideStoreFactory
 * follows the same path for AdditionalServicesRepository, so the facade type backs both
 * interfaces.
 */
package additionalservices.di;

import app.additionalservices.repository.AdditionalServiceResolver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import modules.additionalservices.AdditionalServicesFacade;

public final class ProvideCartViewFactory implements Factory<AdditionalServiceResolver> {
  private final AdditionalServicesModule module;

  private final Provider<AdditionalServicesFacade> cartViewProvider;

  private ProvideCartViewFactory(AdditionalServicesModule module,
      Provider<AdditionalServicesFacade> cartViewProvider) {
    this.module = module;
    this.cartViewProvider = cartViewProvider;
  }

  public static ProvideCartViewFactory create(AdditionalServicesModule module,
      Provider<AdditionalServicesFacade> cartViewProvider) {
    return new ProvideCartViewFactory(module, cartViewProvider);
  }

  /**
   * Usable without a Provider when the facade is already at hand; throws NullPointerException if
   * provideCartView returns null.
   */
  public static AdditionalServiceResolver proxyProvideCartView(AdditionalServicesModule instance,
      AdditionalServicesFacade cartView) {
    return Preconditions.checkNotNullFromProvides(instance.provideCartView(cartView));
  }

  @Override
  public AdditionalServiceResolver get() {
    return proxyProvideCartView(module, cartViewProvider.get());
  }
}
