package confirmation;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;
import app.providers.QuickJourneyRepositoryImpl;
import app.quickbuy.QuickBuyRepository;

/**
 * Exposes QuickJourneyRepositoryImpl as QuickBuyRepository through the module.
 */
public final class PaymentRepositoryFactory implements d_2<QuickBuyRepository> {
  private final ConfirmationModule module;

  private final g_2<QuickJourneyRepositoryImpl> provider;

  private PaymentRepositoryFactory(ConfirmationModule module,
      g_2<QuickJourneyRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public QuickBuyRepository get() {
    // The provider is queried each time, so repeated calls can return different instances.
    return proxyProvide(module, provider.get());
  }

  public static PaymentRepositoryFactory create(ConfirmationModule module, g_2<QuickJourneyRepositoryImpl> provider) {
    return new PaymentRepositoryFactory(module, provider);
  }

  public static QuickBuyRepository proxyProvide(ConfirmationModule instance, QuickJourneyRepositoryImpl repository) {
    return f_2.e(instance.bindPaymentRepository(repository));
  }
}
