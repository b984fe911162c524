/*
 * Dagger factory that builds a DocumentRepositoryImpl from a document verification net service
 * provider. The static create wraps the provider. Each get asks that provider for a service and
 * builds a new repository, so this factory never reuses an instance.
 */
package app.bookingpayment.factories;

import app.document.DocumentVerificationNetService;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * A factory
 * to create a {@link DocumentRepositoryImpl}
 */
public final class PaymentSettingsProviderFactory implements Factory<DocumentRepositoryImpl>  {
  private final Provider<DocumentVerificationNetService> netServiceProvider;

  private PaymentSettingsProviderFactory(Provider<DocumentVerificationNetService> netServiceProvider) {
    this.netServiceProvider = netServiceProvider;
  }

  /**
   * The constructor is private, so this is the only way to obtain the factory.
   */
  public static PaymentSettingsProviderFactory create(Provider<DocumentVerificationNetService> netServiceProvider) {
    return new PaymentSettingsProviderFactory(netServiceProvider);
  }

  public static DocumentRepositoryImpl newInstance(DocumentVerificationNetService netService) {
    return new DocumentRepositoryImpl(netService);
  }

  @Override public DocumentRepositoryImpl get() {
    return newInstance(netServiceProvider.get());
  }
}
