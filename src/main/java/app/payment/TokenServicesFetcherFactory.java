/*
 * Supplies TokenServicesFetcher instances. create keeps the two providers, and get() resolves both
 * and hands them to newInstance, the one place where the fetcher is constructed.
 */
package app.payment;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.payment.repository.PaymentMethodsRepository;
import app.session.SessionRepository;

/**
 * Field names differ from the types they carry; go by type. newInstance takes the
 * PaymentMethodsRepository first and the SessionRepository second. Every get() builds a new
 * TokenServicesFetcher.
 */
public final class TokenServicesFetcherFactory implements Factory<TokenServicesFetcher> {
  private final Provider<PaymentMethodsRepository> configProvider;

  private final Provider<SessionRepository> dataSourceProvider;

  private TokenServicesFetcherFactory(Provider<PaymentMethodsRepository> configProvider,
      Provider<SessionRepository> dataSourceProvider) {
    this.configProvider = configProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public TokenServicesFetcher get() {
    // The payment methods provider is resolved before the session provider each time get() runs.
    return newInstance(configProvider.get(), dataSourceProvider.get());
  }

  public static TokenServicesFetcherFactory create(Provider<PaymentMethodsRepository> configProvider,
      Provider<SessionRepository> dataSourceProvider) {
    return new TokenServicesFetcherFactory(configProvider, dataSourceProvider);
  }

  /**
   * Public and static, so a fetcher can also be built from repositories obtained without going
   * through the providers.
   */
  public static TokenServicesFetcher newInstance(PaymentMethodsRepository paymentMethodsRepository,
      SessionRepository userRepository) {
    return new TokenServicesFetcher(paymentMethodsRepository, userRepository);
  }
}
