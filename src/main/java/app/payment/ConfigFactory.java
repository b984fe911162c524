package app.payment;

import Oe.d_2;
import Oe.g_2;
import app.payment.repository.PaymentMethodsRepository;
import app.session.SessionRepository;

/**
 * Field names differ from the types they carry; go by type. newInstance takes the
 * PaymentMethodsRepository first and the SessionRepository second. Every get() builds a new
 * TokenServicesFetcher.
 */
public final class ConfigFactory implements d_2<TokenServicesFetcher> {
  private final g_2<PaymentMethodsRepository> configProvider;

  private final g_2<SessionRepository> dataSourceProvider;

  private ConfigFactory(g_2<PaymentMethodsRepository> configProvider,
      g_2<SessionRepository> dataSourceProvider) {
    this.configProvider = configProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public TokenServicesFetcher get() {
    return newInstance(configProvider.get(), dataSourceProvider.get());
  }

  public static ConfigFactory create(g_2<PaymentMethodsRepository> configProvider,
      g_2<SessionRepository> dataSourceProvider) {
    return new ConfigFactory(configProvider, dataSourceProvider);
  }

  public static TokenServicesFetcher newInstance(PaymentMethodsRepository paymentMethodsRepository,
      SessionRepository userRepository) {
    return new TokenServicesFetcher(paymentMethodsRepository, userRepository);
  }
}
