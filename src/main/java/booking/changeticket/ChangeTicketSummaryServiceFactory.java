/*
 * Supplies ChangeTicketSummaryService instances through Dagger's Factory interface. create stores
 * four providers, and each get() takes one value from each of them and passes the four to
 * newInstance. newInstance calls the service constructor directly, so it can also build a service
 * without a factory.
 */
package booking.changeticket;

import changeticketmapping.ChangeTicketSummaryRequestMapper;
import changeticketmapping.ChangeTicketSummaryResponseMapper;
import dagger.internal.Factory;
import dagger.internal.Provider;
import app.apierror.ApiErrorMapper;

import com.daltetra.alsa.app.data.api.AlsaApiService;

public final class ChangeTicketSummaryServiceFactory implements Factory<ChangeTicketSummaryService> {
  /**
   * Despite its name, this provider yields the ApiErrorMapper that becomes the service's first
   * constructor argument, which the service hands on to BaseNetService.
   */
  private final Provider<ApiErrorMapper> netServiceProvider;
  private final Provider<AlsaApiService> apiProvider;
  private final Provider<ChangeTicketSummaryRequestMapper> requestMapperProvider;
  private final Provider<ChangeTicketSummaryResponseMapper> responseMapperProvider;

  private ChangeTicketSummaryServiceFactory(
      Provider<ApiErrorMapper> netServiceProvider,
      Provider<AlsaApiService> apiProvider,
      Provider<ChangeTicketSummaryRequestMapper> requestMapperProvider,
      Provider<ChangeTicketSummaryResponseMapper> responseMapperProvider) {
    this.netServiceProvider = netServiceProvider;
    this.apiProvider = apiProvider;
    this.requestMapperProvider = requestMapperProvider;
    this.responseMapperProvider = responseMapperProvider;
  }

  @Override
  public ChangeTicketSummaryService get() {
    // Every provider is queried on each get(), so each call builds a new service; whether the
    // dependencies inside it are shared depends on how each provider is scoped.
    return newInstance(
        netServiceProvider.get(),
        apiProvider.get(),
        requestMapperProvider.get(),
        responseMapperProvider.get());
  }

  public static ChangeTicketSummaryServiceFactory create(
      Provider<ApiErrorMapper> netServiceProvider,
      Provider<AlsaApiService> apiProvider,
      Provider<ChangeTicketSummaryRequestMapper> requestMapperProvider,
      Provider<ChangeTicketSummaryResponseMapper> responseMapperProvider) {
    return new ChangeTicketSummaryServiceFactory(
        netServiceProvider, apiProvider, requestMapperProvider, responseMapperProvider);
  }

  public static ChangeTicketSummaryService newInstance(
      ApiErrorMapper netService,
      AlsaApiService api,
      ChangeTicketSummaryRequestMapper requestMapper,
      ChangeTicketSummaryResponseMapper responseMapper) {
    // Arguments follow the service constructor's order: error mapper, API, request mapper, then
    // response mapper.
    return new ChangeTicketSummaryService(netService, api, requestMapper, responseMapper);
  }
}
