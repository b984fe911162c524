/*
 * Builds ClientService instances for Dagger from four providers: the API error mapper, the API
 * service and two model mappers. create only captures the providers and defers resolving them to
 * get(). get() then hands the four resolved values to newInstance in the same order as the
 * ClientService constructor. Code that already has the dependencies can call newInstance directly
 * and skip the providers.
 */
package app.factories2;

import app.apierror.ApiErrorMapper;
import dagger.internal.Factory;
import dagger.internal.Provider;

import com.daltetra.alsa.app.data.api.AlsaApiService;

import model.factories.JalraVikRegisterMapper;
import model.factories.DiallingCodesMapper;

/**
 * Dagger factory for ClientService. cacheProvider supplies the JalraVikRegisterMapper and
 * storeProvider the DiallingCodesMapper. Each get() builds a new service.
 */
public final class ServiceProviderFactory implements Factory<ClientService> {
  private final Provider<ApiErrorMapper> apiProvider;

  private final Provider<AlsaApiService> clientProvider;

  private final Provider<JalraVikRegisterMapper> cacheProvider;

  private final Provider<DiallingCodesMapper> storeProvider;

  private ServiceProviderFactory(Provider<ApiErrorMapper> apiProvider,
      Provider<AlsaApiService> clientProvider, Provider<JalraVikRegisterMapper> cacheProvider,
      Provider<DiallingCodesMapper> storeProvider) {
    this.apiProvider = apiProvider;
    this.clientProvider = clientProvider;
    this.cacheProvider = cacheProvider;
    this.storeProvider = storeProvider;
  }

  public static ServiceProviderFactory create(Provider<ApiErrorMapper> apiProvider,
      Provider<AlsaApiService> clientProvider, Provider<JalraVikRegisterMapper> cacheProvider,
      Provider<DiallingCodesMapper> storeProvider) {
    return new ServiceProviderFactory(apiProvider, clientProvider, cacheProvider, storeProvider);
  }

  public static ClientService newInstance(ApiErrorMapper api, AlsaApiService client,
      JalraVikRegisterMapper cache, DiallingCodesMapper store) {
    return new ClientService(api, client, cache, store);
  }

  @Override
  public ClientService get() {
    // The providers are called in argument order on every call, so an unscoped provider hands over
    // a fresh value each time.
    return newInstance(apiProvider.get(), clientProvider.get(), cacheProvider.get(), storeProvider.get());
  }
}
