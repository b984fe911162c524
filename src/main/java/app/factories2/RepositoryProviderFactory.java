/*
 * Dagger factory that builds a ClientRepository from three injected providers. create only stores
 * the providers. Each get() resolves all three and passes them to newInstance in the order error
 * mapper, API service, register mapper, so every call yields a new repository and nothing is
 * cached here. newInstance lets code that already holds the three dependencies build a repository
 * directly.
 */
package app.factories2;

import app.apierror.ApiErrorMapper;
import dagger.internal.Factory;
import dagger.internal.Provider;

import com.daltetra.alsa.app.data.api.AlsaApiService;

import model.factories.UpdateClientRegisterMapper;

public final class RepositoryProviderFactory implements Factory<ClientRepository> {
  private final Provider<ApiErrorMapper> apiProvider;

  private final Provider<AlsaApiService> clientProvider;

  private final Provider<UpdateClientRegisterMapper> mapperProvider;

  private RepositoryProviderFactory(Provider<ApiErrorMapper> apiProvider,
      Provider<AlsaApiService> clientProvider, Provider<UpdateClientRegisterMapper> mapperProvider) {
    this.apiProvider = apiProvider;
    this.clientProvider = clientProvider;
    this.mapperProvider = mapperProvider;
  }

  public static RepositoryProviderFactory create(Provider<ApiErrorMapper> apiProvider,
      Provider<AlsaApiService> clientProvider,
      Provider<UpdateClientRegisterMapper> mapperProvider) {
    return new RepositoryProviderFactory(apiProvider, clientProvider, mapperProvider);
  }

  public static ClientRepository newInstance(ApiErrorMapper api, AlsaApiService client,
      UpdateClientRegisterMapper mapper) {
    return new ClientRepository(api, client, mapper);
  }

  @Override
  public ClientRepository get() {
    // Arguments are evaluated left to right, so if a provider throws, the providers after it are
    // not called.
    return newInstance(apiProvider.get(), clientProvider.get(), mapperProvider.get());
  }
}
