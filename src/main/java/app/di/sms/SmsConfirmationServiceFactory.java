/*
 * Builds SmsConfirmationService instances for Dagger. create captures three providers. Each get
 * call asks every provider for a value and passes them to the static provide, which calls the
 * service constructor.
 */
package app.di.sms;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.apierror.ApiErrorMapper;

import com.daltetra.alsa.app.data.api.AlsaApiService;
import com.daltetra.alsa.modules.confirmation.data.datasources.model.ApiRequestSmsPostPurchase;

public final class SmsConfirmationServiceFactory implements Factory<SmsConfirmationService> {
  private final Provider<ApiErrorMapper> netService;

  private final Provider<AlsaApiService> api;

  private final Provider<ApiRequestSmsPostPurchase> purchaseRequest;

  private SmsConfirmationServiceFactory(
      Provider<ApiErrorMapper> netService,
      Provider<AlsaApiService> api,
      Provider<ApiRequestSmsPostPurchase> purchaseRequest) {
    this.netService = netService;
    this.api = api;
    this.purchaseRequest = purchaseRequest;
  }

  @Override
  public SmsConfirmationService get() {
    // The providers are queried in constructor-argument order on every call, so each get may build
    // a new service. Whether the error mapper, API and request object are shared depends on how
    // those providers are scoped.
    return provide(netService.get(), api.get(), purchaseRequest.get());
  }

  public static SmsConfirmationServiceFactory create(Provider<ApiErrorMapper> netService,
      Provider<AlsaApiService> api,
      Provider<ApiRequestSmsPostPurchase> purchaseRequest) {
    return new SmsConfirmationServiceFactory(netService, api, purchaseRequest);
  }

  public static SmsConfirmationService provide(ApiErrorMapper netService, AlsaApiService api,
      ApiRequestSmsPostPurchase purchaseRequest) {
    return new SmsConfirmationService(netService, api, purchaseRequest);
  }
}
