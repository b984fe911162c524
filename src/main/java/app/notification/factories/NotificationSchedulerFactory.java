package app.notification.factories;

import Oe.d_2;
import Oe.g_2;

import payment.tokens.PaymentTokenService;

/**
 * Each get() builds a new GatewayRepository around the service read from the provider.
 */
public final class NotificationSchedulerFactory implements d_2<GatewayRepository> {
  private final g_2<PaymentTokenService> provider;

  private NotificationSchedulerFactory(g_2<PaymentTokenService> provider) {
    this.provider = provider;
  }

  public static NotificationSchedulerFactory create(g_2<PaymentTokenService> provider) {
    return new NotificationSchedulerFactory(provider);
  }

  public static GatewayRepository newInstance(PaymentTokenService tokenNetService) {
    return new GatewayRepository(tokenNetService);
  }

  @Override
  public GatewayRepository get() {
    // The provider is read on every call, so instances are not shared.
    return newInstance(provider.get());
  }
}
