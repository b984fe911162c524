/*
 * Dagger factory for the QuickBuyRepository binding. get() takes a QuickJourneyRepositoryImpl from
 * the provider and passes it to ConfirmationModule.bindPaymentRepository through proxyProvide.
 */
package confirmation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.providers.QuickJourneyRepositoryImpl;
import app.quickbuy.QuickBuyRepository;

/**
 * Exposes QuickJourneyRepositoryImpl as QuickBuyRepository through the module.
 */
public final class QuickBuyRepositoryFactory implements Factory<QuickBuyRepository> {
  private final ConfirmationModule module;

  private final Provider<QuickJourneyRepositoryImpl> provider;

  /**
   * Private; create is the public way in.
   */
  private QuickBuyRepositoryFactory(ConfirmationModule module,
      Provider<QuickJourneyRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public QuickBuyRepository get() {
    // The provider is queried each time, so repeated calls can return different instances.
    return proxyProvide(module, provider.get());
  }

  public static QuickBuyRepositoryFactory create(ConfirmationModule module, Provider<QuickJourneyRepositoryImpl> provider) {
    return new QuickBuyRepositoryFactory(module, provider);
  }

  /**
   * Usable directly with a repository that is already built, skipping the provider. The module's
   * result is null-checked, and a null from bindPaymentRepository throws instead of being
   * returned.
   */
  public static QuickBuyRepository proxyProvide(ConfirmationModule instance, QuickJourneyRepositoryImpl repository) {
    return Preconditions.checkNotNullFromProvides(instance.bindPaymentRepository(repository));
  }
}
