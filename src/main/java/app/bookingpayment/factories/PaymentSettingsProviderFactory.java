package app.bookingpayment.factories;

import app.document.DocumentVerificationNetService;

/**
 * A factory
 * to create a {@link DocumentRepositoryImpl}
 */
public final class PaymentSettingsProviderFactory implements Oe.d_2<DocumentRepositoryImpl>  {
  /**
   * Resolved on every get(), so each get() builds a separate DocumentRepositoryImpl.
   */
  private final Oe.g_2<DocumentVerificationNetService> netServiceProvider;

  private PaymentSettingsProviderFactory(Oe.g_2<DocumentVerificationNetService> netServiceProvider) {
    this.netServiceProvider = netServiceProvider;
  }

  public static PaymentSettingsProviderFactory create(Oe.g_2<DocumentVerificationNetService> netServiceProvider) {
    return new PaymentSettingsProviderFactory(netServiceProvider);
  }

  /**
   * Builds the repository directly from a ready service, without the stored field.
   */
  public static DocumentRepositoryImpl newInstance(DocumentVerificationNetService netService) {
    return new DocumentRepositoryImpl(netService);
  }

  @Override public DocumentRepositoryImpl get() {
    return newInstance(netServiceProvider.get());
  }
}
