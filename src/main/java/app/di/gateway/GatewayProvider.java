/*
 * Dagger factory that answers requests for TicketApi with a StationsNetService built from an
 * AlsaApiService, a DataSource and an ApiErrorMapper, each drawn from its provider on every get.
 */
package app.di.gateway;

import dagger.internal.Factory;
import dagger.internal.Provider;
import app.apierror.ApiErrorMapper;
import com.daltetra.alsa.app.data.api.AlsaApiService;
import data.DataSource;
import data.stations.StationsNetService;

public final class GatewayProvider implements Factory<TicketApi> {
  private final Provider<AlsaApiService> apiProvider;

  private final Provider<DataSource> dataProvider;

  /**
   * Supplies the ApiErrorMapper passed as the third constructor argument.
   */
  private final Provider<ApiErrorMapper> serviceProvider;

  private GatewayProvider(Provider<AlsaApiService> apiProvider,
      Provider<DataSource> dataProvider, Provider<ApiErrorMapper> serviceProvider) {
    this.apiProvider = apiProvider;
    this.dataProvider = dataProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public TicketApi get() {
    return newInstance(apiProvider.get(), dataProvider.get(), serviceProvider.get());
  }

  public static GatewayProvider create(Provider<AlsaApiService> apiProvider,
      Provider<DataSource> dataProvider, Provider<ApiErrorMapper> serviceProvider) {
    return new GatewayProvider(apiProvider, dataProvider, serviceProvider);
  }

  /**
   * The declared return type is TicketApi while the object built is a StationsNetService, so that
   * class must implement or extend TicketApi; callers see only the TicketApi type.
   */
  public static TicketApi newInstance(AlsaApiService alsaApiService, DataSource dataSource,
      ApiErrorMapper apiErrorMapper) {
    return new StationsNetService(alsaApiService, dataSource, apiErrorMapper);
  }
}
