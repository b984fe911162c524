/*
 * Dagger factory for TypePassengerNetService that combines three providers: the API error mapper,
 * the API service and the passenger-type list mapper. get resolves all three on each call and
 * passes them in that order to newInstance, which must match the order of the service
 * constructor's parameters.
 */
package obtaren;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.apierror.ApiErrorMapper;

import com.daltetra.alsa.app.data.api.AlsaApiService;
import com.daltetra.alsa.modules.obtaren.data.datasources.typepassenger.api.models.mappers.ApiTypePassengerListMapper;

public final class TypePassengerNetServiceFactory implements Factory<TypePassengerNetService> {
  /**
   * Holds the ApiErrorMapper provider; its value becomes the first constructor argument, which the
   * service passes on to its base class.
   */
  private final Provider<ApiErrorMapper> netServiceProvider;

  private final Provider<AlsaApiService> apiServiceProvider;

  private final Provider<ApiTypePassengerListMapper> mapperProvider;

  private TypePassengerNetServiceFactory(Provider<ApiErrorMapper> netServiceProvider,
      Provider<AlsaApiService> apiServiceProvider,
      Provider<ApiTypePassengerListMapper> mapperProvider) {
    this.netServiceProvider = netServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public TypePassengerNetService get() {
    // Each call builds a new service, resolving the three providers in field order.
    return newInstance(netServiceProvider.get(), apiServiceProvider.get(), mapperProvider.get());
  }

  public static TypePassengerNetServiceFactory create(
      Provider<ApiErrorMapper> netServiceProvider, Provider<AlsaApiService> apiServiceProvider,
      Provider<ApiTypePassengerListMapper> mapperProvider) {
    return new TypePassengerNetServiceFactory(netServiceProvider, apiServiceProvider, mapperProvider);
  }

  public static TypePassengerNetService newInstance(ApiErrorMapper apiErrorMapper,
      AlsaApiService apiService, ApiTypePassengerListMapper mapper) {
    return new TypePassengerNetService(apiErrorMapper, apiService, mapper);
  }
}
