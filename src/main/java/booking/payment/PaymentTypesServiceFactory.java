/*
 * Supplies PaymentTypesService instances through Dagger's Factory interface. create keeps four
 * providers, and get() reads each of them and passes the values to newInstance. newInstance calls
 * the service constructor directly, so it also works without a factory.
 */
package booking.payment;

import dagger.internal.Factory;
import dagger.internal.Provider;
import app.apierror.ApiErrorMapper;
import app.payment.mapping.PaymentMethodMapper;
import app.payments.PaymentTypeMapper;

import com.daltetra.alsa.app.data.api.AlsaApiService;

public final class PaymentTypesServiceFactory implements Factory<PaymentTypesService> {
  /**
   * Despite its name, this provider yields the ApiErrorMapper that the service forwards to
   * BaseNetService.
   */
  private final Provider<ApiErrorMapper> netServiceProvider;
  private final Provider<AlsaApiService> apiProvider;
  private final Provider<PaymentMethodMapper> paymentMethodMapperProvider;
  private final Provider<PaymentTypeMapper> paymentTypeMapperProvider;

  private PaymentTypesServiceFactory(
      Provider<ApiErrorMapper> netServiceProvider,
      Provider<AlsaApiService> apiProvider,
      Provider<PaymentMethodMapper> paymentMethodMapperProvider,
      Provider<PaymentTypeMapper> paymentTypeMapperProvider) {
    this.netServiceProvider = netServiceProvider;
    this.apiProvider = apiProvider;
    this.paymentMethodMapperProvider = paymentMethodMapperProvider;
    this.paymentTypeMapperProvider = paymentTypeMapperProvider;
  }

  @Override
  public PaymentTypesService get() {
    // Providers are read on every get(), so each call produces a new service; whether its
    // dependencies are shared depends on provider scoping.
    return newInstance(
        netServiceProvider.get(),
        apiProvider.get(),
        paymentMethodMapperProvider.get(),
        paymentTypeMapperProvider.get());
  }

  public static PaymentTypesServiceFactory create(
      Provider<ApiErrorMapper> netServiceProvider,
      Provider<AlsaApiService> apiProvider,
      Provider<PaymentMethodMapper> paymentMethodMapperProvider,
      Provider<PaymentTypeMapper> paymentTypeMapperProvider) {
    return new PaymentTypesServiceFactory(
        netServiceProvider, apiProvider, paymentMethodMapperProvider, paymentTypeMapperProvider);
  }

  public static PaymentTypesService newInstance(
      ApiErrorMapper netService,
      AlsaApiService api,
      PaymentMethodMapper paymentMethodMapper,
      PaymentTypeMapper paymentTypeMapper) {
    // The service wraps the given PaymentMethodMapper in a ListMapper itself.
    return new PaymentTypesService(netService, api, paymentMethodMapper, paymentTypeMapper);
  }
}
