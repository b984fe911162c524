/*
 * Builds GatewayRepository objects from a PaymentTokenService provider. get fetches the service on
 * each call, and newInstance passes it to the repository constructor.
 */
package app.notification.factories;

import dagger.internal.Factory;
import javax.inject.Provider;

import payment.tokens.PaymentTokenService;

public final class GatewayRepositoryFactory implements Factory<GatewayRepository> {
  private final Provider<PaymentTokenService> provider;

  private GatewayRepositoryFactory(Provider<PaymentTokenService> provider) {
    this.provider = provider;
  }

  public static GatewayRepositoryFactory create(Provider<PaymentTokenService> provider) {
    return new GatewayRepositoryFactory(provider);
  }

  public static GatewayRepository newInstance(PaymentTokenService tokenNetService) {
    return new GatewayRepository(tokenNetService);
  }

  @Override
  public GatewayRepository get() {
    // Each call makes a new repository; nothing here caches it.
    return newInstance(provider.get());
  }
}
