/*
 * Supplies the PaymentMethodsRepository through the module's provideGatewayRepository, which takes
 * a GatewayRepository and returns the payment methods repository. get() delegates to newInstance,
 * so both ways of getting a repository pass the same null check.
 */
package app.paymentmethods.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.payment.repository.PaymentMethodsRepository;

import app.notification.factories.GatewayRepository;

/**
 * Holds one module instance for its lifetime. Each get() resolves the gateway repository provider
 * again before asking the module.
 */
public final class PaymentMethodsRepositoryFactory implements Factory<PaymentMethodsRepository> {

  private final PaymentMethodsModule instance;

  private final Provider<GatewayRepository> provider;

  private PaymentMethodsRepositoryFactory(PaymentMethodsModule instance,
      Provider<GatewayRepository> provider) {
    this.instance = instance;
    this.provider = provider;
  }

  public static PaymentMethodsRepositoryFactory create(PaymentMethodsModule instance,
      Provider<GatewayRepository> provider) {
    return new PaymentMethodsRepositoryFactory(instance, provider);
  }

  public static PaymentMethodsRepository newInstance(PaymentMethodsModule instance,
      GatewayRepository gatewayRepository) {
    // Throws NullPointerException if provideGatewayRepository returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGatewayRepository(gatewayRepository));
  }

  @Override
  public PaymentMethodsRepository get() {
    // Whether repeated calls give the same repository depends on the module and the provider, not
    // on this class.
    return newInstance(instance, provider.get());
  }
}
