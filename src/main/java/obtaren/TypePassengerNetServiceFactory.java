package obtaren;

import Oe.d_2;
import Oe.g_2;
import app.apierror.ApiErrorMapper;

import com.daltetra.alsa.app.data.api.AlsaApiService;
import com.daltetra.alsa.modules.obtaren.data.datasources.typepassenger.api.models.mappers.ApiTypePassengerListMapper;

/**
 * netServiceProvider supplies the ApiErrorMapper, not a net service. newInstance must keep the
 * constructor order: error mapper, API service, list mapper. Every get() builds a new
 * TypePassengerNetService.
 */
public final class TypePassengerNetServiceFactory implements d_2<TypePassengerNetService> {
  private final g_2<ApiErrorMapper> netServiceProvider;

  private final g_2<AlsaApiService> apiServiceProvider;

  private final g_2<ApiTypePassengerListMapper> mapperProvider;

  private TypePassengerNetServiceFactory(g_2<ApiErrorMapper> netServiceProvider,
      g_2<AlsaApiService> apiServiceProvider,
      g_2<ApiTypePassengerListMapper> mapperProvider) {
    this.netServiceProvider = netServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public TypePassengerNetService get() {
    return newInstance(netServiceProvider.get(), apiServiceProvider.get(), mapperProvider.get());
  }

  public static TypePassengerNetServiceFactory create(
      g_2<ApiErrorMapper> netServiceProvider, g_2<AlsaApiService> apiServiceProvider,
      g_2<ApiTypePassengerListMapper> mapperProvider) {
    return new TypePassengerNetServiceFactory(netServiceProvider, apiServiceProvider, mapperProvider);
  }

  public static TypePassengerNetService newInstance(ApiErrorMapper apiErrorMapper,
      AlsaApiService apiService, ApiTypePassengerListMapper mapper) {
    return new TypePassengerNetService(apiErrorMapper, apiService, mapper);
  }
}
